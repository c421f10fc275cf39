/*
 * Shows bookmarked news items as news_list rows in a RecyclerView. Each bind fills the heading,
 * the days-ago text and the category from a NewsList, and loads its image with Picasso. Every row
 * gets the fixed label "Bookmarked". A tap opens NewsDetailsActivity with the item's id under the
 * "id" extra. The constructor stores the caller's list reference, so later edits show only after
 * the caller notifies the adapter.
 */
package com.zalsato.media.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.activity.NewsDetailsActivity;
import com.zalsato.media.content.NewsList;

import java.util.ArrayList;

public class BookmarkNewsListAdapter extends RecyclerView.Adapter<BookmarkNewsListAdapter.ViewHolder>{
    /**
     * Items in display order; getItemCount and every bind read this list directly.
     */
    ArrayList<NewsList> newsListArrayList;
    Context mContext;
    /**
     * Reassigned on each tap with the tapped item's id just before it is sent, so it only ever
     * holds the last tapped id.
     */
    String id;
    String deviceID;

    public BookmarkNewsListAdapter(Context mContext, ArrayList<NewsList> newsList){
        this.mContext=mContext;
        this.newsListArrayList=newsList;
    }

    /**
     * Each holder resolves its child views once in its constructor, so binding only sets values.
     */
    @NonNull
    @Override
    public BookmarkNewsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list, parent, false);
        BookmarkNewsListAdapter.ViewHolder viewHolder=new BookmarkNewsListAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkNewsListAdapter.ViewHolder holder, int position) {
        holder.newsTitle.setText(newsListArrayList.get(position).getNews_heading());
        holder.time.setText(newsListArrayList.get(position).getDays_ago());
        holder.newsCategory.setText(newsListArrayList.get(position).getCategory());

        // getImage must not be null. An empty string loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder, so a recycled row drops its earlier picture.
        if (!newsListArrayList.get(position).getImage().isEmpty())
            Picasso.with(mContext).load(newsListArrayList.get(position).getImage()).into(holder.image);
        else
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);

        // The same text is set on every bind; the item's own data is not consulted for it.
        holder.bookMarkText.setText("Bookmarked");

        // The lambda captures the position at bind time. If the list changes without a rebind, a
        // tap reads whatever item is then at that index, or throws if the list has shrunk below
        // it.
        holder.parentLayout.setOnClickListener(view -> {
            id=newsListArrayList.get(position).getId();
            mContext.startActivity(new Intent(mContext, NewsDetailsActivity.class).putExtra("id", id));
        });
    }

    @Override
    public int getItemCount() {
        return newsListArrayList.size();
    }

    /**
     * findViewById returns null for any id missing from the inflated layout; bind would then throw
     * on the fields it uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView newsTitle;
        TextView time;
        LinearLayout parentLayout;
        TextView newsType;
        TextView newsCategory;

        LinearLayout addBookmark;
        LinearLayout shareNews;

        TextView bookMarkText;
        TextView sharenewsText;

        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.imageNews);
            newsTitle=itemView.findViewById(R.id.newsName);
            time=itemView.findViewById(R.id.time);
            parentLayout=itemView.findViewById(R.id.parentLayout);
            newsType=itemView.findViewById(R.id.newsType);
            newsCategory=itemView.findViewById(R.id.newsCategory);
            addBookmark=itemView.findViewById(R.id.addBookmark);
            shareNews=itemView.findViewById(R.id.shareNews);
            bookMarkText=itemView.findViewById(R.id.bookMarkText);
            sharenewsText=itemView.findViewById(R.id.shareNewsText);

        }
    }

    /**
     * Parses the string as HTML into styled spans and selects the view, which lets a
     * marquee-ellipsized TextView scroll; null input leaves the view untouched.
     */
    public void setEncodedText(TextView textView, String encodedText) {
        if (encodedText != null) {
            textView.setText(Html.fromHtml(encodedText), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}

/*
 * Shows NewsList items as recent_news_list rows in a RecyclerView and opens NewsDetailsActivity
 * for the tapped item. RecyclerView inflates a row through onCreateViewHolder, which caches its
 * views in ViewHolder. It then fills the row in onBindViewHolder with the heading, age text,
 * category and image of the item at that position. getItemCount reads the same ArrayList. The
 * adapter keeps the caller's list, so changes to that list need a notify call before they show.
 */
package com.zalsato.media.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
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

public class RecentNewsAdapter extends RecyclerView.Adapter<RecentNewsAdapter.ViewHolder> {

    Context mContext;
    ArrayList<NewsList> newsListArrayList;
    /**
     * These fields are shared by all rows, and each bind overwrites them with the values of the
     * row just bound.
     */
    String id,  deviceID;

    public RecentNewsAdapter(Context mContext, ArrayList<NewsList> newsListArrayList) {
        this.mContext = mContext;
        this.newsListArrayList = newsListArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_news_list, parent,false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.newsTitle.setText(newsListArrayList.get(position).getNews_heading());
        holder.time.setText(newsListArrayList.get(position).getDays_ago());
        holder.category.setText(newsListArrayList.get(position).getCategory());
        id = newsListArrayList.get(position).getId();
        // This is read again from the device's secure settings on each bind.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getImage() must not return null. An empty URL loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder.
        if (!(newsListArrayList.get(position).getImage().isEmpty())){
            // The placeholder shows while the download is in progress.
            Picasso.with(mContext).load(newsListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);
        }

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again when clicked, because by then the shared id field may
                // belong to another row. The position used is the one captured at bind time.
                id = newsListArrayList.get(position).getId();
                mContext.startActivity(new Intent(mContext, NewsDetailsActivity.class).putExtra("id", id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // This counts the same list that binds index into, so an empty list shows no rows.
        return newsListArrayList.size();
    }

    /**
     * Renders value as HTML into content, and null leaves the text as it is. Selecting the view
     * lets a marquee ellipsize scroll, if the layout sets one.
     */
    @SuppressLint("SetTextI18n")
    public void setEncodedText(TextView content, String value) {
        if (value != null) {
            content.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            content.setSelected(true);
        }
    }

    /**
     * Finds each child view once per inflated row so binds reuse the references. A missing id
     * leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView newsTitle, time, newsType, bookMarkText, sharenewsText, category;
        LinearLayout parentLayout,addBookmark, shareNews;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageNews);
            newsTitle = itemView.findViewById(R.id.newsName);
            time = itemView.findViewById(R.id.time);
            category = itemView.findViewById(R.id.category);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            newsType = itemView.findViewById(R.id.newsType);
            addBookmark = itemView.findViewById(R.id.addBookmark);
            shareNews = itemView.findViewById(R.id.shareNews);
            bookMarkText = itemView.findViewById(R.id.bookMarkText);
            sharenewsText = itemView.findViewById(R.id.shareNewsText);

        }
    }
}

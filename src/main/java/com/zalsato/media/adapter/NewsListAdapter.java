/*
 * Shows NewsList items in a paged list. Binding the last row asks an OnLoadMoreListener for the
 * next page. isLoading stops that request from repeating while a page is in flight. The caller
 * appends the new items to the list and then calls notifyDataChanged, which refreshes the rows and
 * clears isLoading so the next last-row bind can ask again. setMoreDataAvailable(false) stops
 * further requests. onCreateViewHolder picks a news layout or a progress-bar layout by view type,
 * and both share one ViewHolder class.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.activity.NewsDetailsActivity;
import com.zalsato.media.content.NewsList;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<NewsList> newsListArrayList;
    String id, deviceID;
    /**
     * These view type codes are compared in onCreateViewHolder and onBindViewHolder. TYPE_NEWS
     * inflates news_list, and any other value inflates item_progressbar.
     */
    public final int TYPE_NEWS = 0;
    public final int TYPE_LOAD = 1;
    OnLoadMoreListener loadMoreListener;
    /**
     * isLoading is true from a load-more request until notifyDataChanged runs. isMoreDataAvailable
     * starts true so that the first last-row bind may request a page.
     */
    boolean isLoading = false, isMoreDataAvailable = true;

    public NewsListAdapter(Context mContext, ArrayList<NewsList> newsListArrayList) {
        this.mContext = mContext;
        this.newsListArrayList = newsListArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_NEWS){
            return new NewsListAdapter.ViewHolder(inflater.inflate(R.layout.news_list, parent,false));
        }else {
            return new NewsListAdapter.ViewHolder(inflater.inflate(R.layout.item_progressbar, parent,false));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Request the next page once the last item is bound
        if (position >= getItemCount()-1 && isMoreDataAvailable && !isLoading && loadMoreListener != null){
            // This is set before calling the listener so later binds cannot request the same page
            // again. For example, with 20 items, binding position 19 sets isLoading and calls
            // onLoadMore once. Later binds of position 19 do nothing until notifyDataChanged runs.
            isLoading = true;
            loadMoreListener.onLoadMore();
        }

        if (getItemViewType(position) == TYPE_NEWS){
            holder.newsTitle.setText(newsListArrayList.get(position).getNews_heading());
            holder.time.setText(newsListArrayList.get(position).getDays_ago());
            holder.newsCategory.setText(newsListArrayList.get(position).getCategory());
            id = newsListArrayList.get(position).getId();
        }
        // These steps sit outside the view-type check, so they run for every row and read the item
        // at the same position.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getImage() must not return null. An empty URL loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder.
        if (!(newsListArrayList.get(position).getImage().isEmpty())){
            Picasso.with(mContext).load(newsListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);
        }

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again at click time because the shared id field holds whichever
                // row was bound last.
                id = newsListArrayList.get(position).getId();
                Intent intent = new Intent(mContext, NewsDetailsActivity.class).putExtra("id", id);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // This counts list items only, with no extra loading row. So the last-row check above
        // fires on the final news item.
        return newsListArrayList.size();
    }

    /**
     * Passing false makes onBindViewHolder stop asking for pages. Passing true lets the next
     * last-row bind ask again.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable){
        isMoreDataAvailable = moreDataAvailable;
    }

    /**
     * Call this after the requested page has been appended to the list. Until then, isLoading
     * stays true and no further page is requested.
     */
    public  void notifyDataChanged(){
        notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Implemented by the screen that fetches pages. onLoadMore runs inside the bind that reaches
     * the last row, with isLoading already set.
     */
    public interface OnLoadMoreListener{
        void onLoadMore();
    }

    /**
     * Without a listener, the last-row check never fires and the list keeps its current size.
     */
    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @SuppressLint("SetTextI18n")
    public void setEncodedText(TextView content, String value) {
        if (value != null) {
            content.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            content.setSelected(true);
        }
    }

    static class LoadHolder extends RecyclerView.ViewHolder {

        public LoadHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * This class serves both view types. Any field whose id is absent from the inflated layout
     * stays null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView newsTitle, time, newsType, bookMarkText, sharenewsText, newsCategory;
        LinearLayout parentLayout,addBookmark, shareNews;
        ProgressBar progressBar;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageNews);
            newsTitle = itemView.findViewById(R.id.newsName);
            time = itemView.findViewById(R.id.time);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            newsType = itemView.findViewById(R.id.newsType);
            newsCategory = itemView.findViewById(R.id.newsCategory);
            addBookmark = itemView.findViewById(R.id.addBookmark);
            shareNews = itemView.findViewById(R.id.shareNews);
            bookMarkText = itemView.findViewById(R.id.bookMarkText);
            sharenewsText = itemView.findViewById(R.id.shareNewsText);
            progressBar = itemView.findViewById(R.id.itemProgressbar);
        }
    }
}

/*
 * Shows a list of VideoList items in a RecyclerView, one video_list row each, and opens
 * VideoDetailsActivity for the tapped item. RecyclerView calls onCreateViewHolder to inflate a row
 * and cache its child views in a ViewHolder, then onBindViewHolder to fill the title, age text and
 * image from the item at that position. getItemCount sizes the list from the same ArrayList. The
 * adapter keeps a reference to the caller's list, so the caller must notify the adapter after
 * changing it.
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
import com.zalsato.media.activity.VideoDetailsActivity;
import com.zalsato.media.content.VideoList;

import java.util.ArrayList;

public class MustWatchAdapter extends RecyclerView.Adapter<MustWatchAdapter.ViewHolder> {

    Context mContext;
    ArrayList<VideoList> videoListArrayList;
    /**
     * These fields are shared by every row. Each bind overwrites them, so they hold the values of
     * whichever row was bound last.
     */
    String id, deviceID;

    public MustWatchAdapter(Context mContext, ArrayList<VideoList> videoListArrayList) {
        this.mContext = mContext;
        this.videoListArrayList = videoListArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself. The parent is still passed
        // so the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.newsTitle.setText(videoListArrayList.get(position).getNews_heading());
        holder.time.setText(videoListArrayList.get(position).getDays_ago());
        id = videoListArrayList.get(position).getId();
        // This is read again on every bind and stored in the shared field.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getImage() must not return null. An empty URL loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder.
        if (!(videoListArrayList.get(position).getImage().isEmpty())){
            // The placeholder shows while the download is in progress.
            Picasso.with(mContext).load(videoListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);
        }

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again at click time because the shared id field may by now hold
                // another row's id. The position used is the one captured when this listener was
                // set.
                id = videoListArrayList.get(position).getId();
                mContext.startActivity(new Intent(mContext, VideoDetailsActivity.class).putExtra("id", id));
            }
        });

    }

    @Override
    public int getItemCount() {
        // This counts the same list that the binds index into, so an empty list binds no rows.
        return videoListArrayList.size();
    }


    /**
     * Renders value as HTML into content, and a null value leaves the current text as it is.
     * Selecting the view lets a marquee ellipsize scroll, if the layout sets one.
     */
    @SuppressLint("SetTextI18n")
    public void setEncodedText(TextView content, String value) {
        if (value != null) {
            content.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            content.setSelected(true);
        }
    }

    /**
     * Looks up each child view once per inflated row, so each bind reuses the references. Any id
     * missing from the layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView newsTitle, time, newsType, bookMarkText, sharenewsText;
        LinearLayout parentLayout, addBookmark, shareNews;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageNews);
            newsTitle = itemView.findViewById(R.id.newsName);
            time = itemView.findViewById(R.id.time);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            newsType = itemView.findViewById(R.id.newsType);
            addBookmark = itemView.findViewById(R.id.addBookmark);
            shareNews = itemView.findViewById(R.id.shareNews);
            bookMarkText = itemView.findViewById(R.id.bookMarkText);
            sharenewsText = itemView.findViewById(R.id.shareNewsText);

        }
    }
}

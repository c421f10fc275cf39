/*
 * Lists events in the news_list row layout, reusing its slots. The title goes in the heading,
 * date_from in the time view and the location in the category view. Each bind loads the event
 * image with Picasso behind a placeholder, records the item id and reads the device's ANDROID_ID
 * into deviceID. A tap opens EventDetailsActivity with the event's id under the "id" extra. The
 * constructor keeps the caller's list reference, so row count and contents follow that list once
 * the adapter is notified.
 */
package com.zalsato.media.adapter;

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
import com.zalsato.media.activity.EventDetailsActivity;
import com.zalsato.media.content.EventList;

import java.util.ArrayList;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder>{
    /**
     * Events in display order; getItemCount returns its size.
     */
    ArrayList<EventList> eventListArrayList;
    Context mContext;
    String id;
    /**
     * Overwritten with the device's ANDROID_ID on each bind.
     */
    String deviceID;

    public EventListAdapter(Context mContext, ArrayList<EventList> eventListArrayList){
        this.mContext=mContext;
        this.eventListArrayList=eventListArrayList;
    }

    /**
     * Uses the news layout rather than an event layout, so the holder's field names follow the
     * news views.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list, parent, false);
        ViewHolder viewHolder=new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.newsTitle.setText(eventListArrayList.get(position).getTitle());
        holder.time.setText(eventListArrayList.get(position).getDate_from());
        holder.newsCategory.setText(eventListArrayList.get(position).getLocation());

        // Holds the last bound row's id after a bind pass; the tap handler sets it again to the
        // tapped row's id.
        id=eventListArrayList.get(position).getId();

        // The value does not vary by row, so each bind stores the same string again.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);


        // getImage must not be null, or isEmpty throws. An empty value makes no request: Picasso
        // cancels the holder's pending load and shows the placeholder. Otherwise the placeholder
        // shows while loading.
        if (!eventListArrayList.get(position).getImage().isEmpty())
            Picasso.with(mContext).load(eventListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        else
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);

        // The click reads the item at the position captured when this holder was bound; a later
        // change to the list without a rebind makes that index point elsewhere.
        holder.parentLayout.setOnClickListener(view -> {
            id=eventListArrayList.get(position).getId();
            mContext.startActivity(new Intent(mContext, EventDetailsActivity.class).putExtra("id", id));
        });
    }

    @Override
    public int getItemCount() {
        return eventListArrayList.size();
    }

    /**
     * Resolves the news_list views once per holder; newsType, addBookmark, shareNews, bookMarkText
     * and sharenewsText are looked up but not set during bind.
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
     * Turns HTML text into spans and selects the view for marquee scrolling; null leaves the view
     * as it was.
     */
    public void setEncodedText(TextView textView, String encodedText) {
        if (encodedText != null) {
            textView.setText(Html.fromHtml(encodedText), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}

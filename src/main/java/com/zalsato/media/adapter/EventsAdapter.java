/*
 * Lists events in cards of the event_list layout. Each card shows the title, the date_from text
 * and the location, and its image is loaded with Picasso behind a placeholder. Each bind records
 * the item's id and reads the device's ANDROID_ID into deviceID. A tap opens EventDetailsActivity
 * with the event's id under the "id" extra. Rows come straight from the list passed to the
 * constructor.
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

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder>{
    /**
     * Events in display order; getItemCount returns its size.
     */
    ArrayList<EventList> eventListArrayList;
    Context mContext;
    String id;
    String deviceID;

    public EventsAdapter(Context mContext, ArrayList<EventList> eventListArrayList){
        this.mContext=mContext;
        this.eventListArrayList=eventListArrayList;
    }

    @NonNull
    @Override
    public EventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list, parent, false);
        EventsAdapter.ViewHolder viewHolder=new EventsAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EventsAdapter.ViewHolder holder, int position) {
        holder.newsTitle.setText(eventListArrayList.get(position).getTitle());
        holder.date.setText(eventListArrayList.get(position).getDate_from());
        holder.location.setText(eventListArrayList.get(position).getLocation());

        // After several binds this is the id of the last bound card, not of any tapped one.
        id=eventListArrayList.get(position).getId();

        // The same device value is stored again on every bind.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);


        // getImage must not be null. An empty string loads nothing: Picasso cancels the card's
        // pending load and shows the placeholder in place of an earlier event's image.
        if (!eventListArrayList.get(position).getImage().isEmpty())
            Picasso.with(mContext).load(eventListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        else
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);

        // Reads the event at the bind-time position when tapped, then passes its id under the "id"
        // extra.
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
     * Holds only the five views this layout binds, each found once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView newsTitle;
        TextView date;
        LinearLayout parentLayout;
        TextView location;



        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.imageNews);
            newsTitle=itemView.findViewById(R.id.newsName);
            date=itemView.findViewById(R.id.date);
            parentLayout=itemView.findViewById(R.id.parentLayout);
            location=itemView.findViewById(R.id.location);

        }
    }

    /**
     * Parses the string as HTML into styled text and selects the view so a marquee can scroll;
     * null is ignored.
     */
    public void setEncodedText(TextView textView, String encodedText) {
        if (encodedText != null) {
            textView.setText(Html.fromHtml(encodedText), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}

/*
 * Lists the user's EventList items in my_news_list rows, with three actions per row. Tapping the
 * row opens MyEventDetailsActivity, the edit icon opens EditMyEventActivity, and the delete icon
 * sends a delete request. Each action reads the item id from the list at the row's position. It
 * passes that id on either as the "id" extra or to PostDeleteEvent. Binding fills in the title,
 * start date, location and image. The delete path runs through deleteEvent, which reads the shared
 * id field, so the click handler must set that field first.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.activity.EditMyEventActivity;
import com.zalsato.media.activity.MyEventDetailsActivity;
import com.zalsato.media.activity.MyProfileActivity;
import com.zalsato.media.apicalls.PostDeleteEvent;
import com.zalsato.media.content.EventList;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

public class MyEventListAdapter extends RecyclerView.Adapter<MyEventListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<EventList> eventListArrayList;
    /**
     * These fields are shared across all rows and overwritten by each bind or click. id is also
     * the channel that carries the chosen row into deleteEvent.
     */
    String id, deviceID;

    public MyEventListAdapter(Context mContext, ArrayList<EventList> eventListArrayList) {
        this.mContext = mContext;
        this.eventListArrayList = eventListArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached here, because RecyclerView adds it to parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_news_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.newsTitle.setText(eventListArrayList.get(position).getTitle());
        // getDate_from is shown exactly as returned, with no date formatting here.
        holder.time.setText(eventListArrayList.get(position).getDate_from());
        holder.location.setText(eventListArrayList.get(position).getLocation());
        id = eventListArrayList.get(position).getId();
        // This is read again on every bind and kept in the shared field.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getImage() must not return null. An empty URL loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder.
        if (!(eventListArrayList.get(position).getImage().isEmpty())){
            Picasso.with(mContext).load(eventListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);
        }


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again at click time because the shared id field may hold a
                // later-bound row's id.
                id = eventListArrayList.get(position).getId();
                mContext.startActivity(new Intent(mContext, MyEventDetailsActivity.class).putExtra("id", id));
            }
        });

        holder.editNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = eventListArrayList.get(position).getId();
                mContext.startActivity(new Intent(mContext, EditMyEventActivity.class).putExtra("id", id));
            }
        });

        holder.deleteNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This must run before deleteEvent(), which takes the id from this field rather
                // than from a parameter. Without it, the request would carry whichever id was
                // stored last.
                id = eventListArrayList.get(position).getId();
                deleteEvent();
            }
        });

    }

    /**
     * Sends the delete request for the current id asynchronously, and acts only inside the
     * completion callback.
     */
    private void deleteEvent(){
        new PostDeleteEvent(this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostDeleteEvent>() {
            @Override
            public void onComplete(PostDeleteEvent result) {
                // Only a response code of "200" counts as success. Any other code ends silently,
                // with no message and the list unchanged.
                if (result.getResponseCode().equalsIgnoreCase("200")){
                    Toast.makeText(mContext, "Event Deleted Successfully", Toast.LENGTH_SHORT).show();
                    // Opening MyProfileActivity is the only follow-up after a delete. This
                    // adapter's list is not edited and no notify call is made here.
                    mContext.startActivity(new Intent(mContext, MyProfileActivity.class));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows, so no click handlers exist.
        return eventListArrayList.size();
    }


    /**
     * Renders value as HTML into content, and null leaves the text unchanged. Selecting the view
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
     * Caches the row's views once per inflation. An id absent from my_news_list leaves its field
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, editNews, deleteNews;
        TextView newsTitle, location, time, status;
        LinearLayout parentLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageNews);
            newsTitle = itemView.findViewById(R.id.newsName);
            location = itemView.findViewById(R.id.location);
            time = itemView.findViewById(R.id.time);
            status = itemView.findViewById(R.id.status);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            editNews = itemView.findViewById(R.id.editNews);
            deleteNews = itemView.findViewById(R.id.deleteNews);

        }
    }
}

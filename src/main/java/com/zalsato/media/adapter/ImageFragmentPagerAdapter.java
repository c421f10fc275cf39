/*
 * Shows news items as swipe_fragment pages, each with a heading, a days-ago text and a picture.
 * The picture name is appended to a fixed gallery upload path and loaded with Picasso, with the
 * logo as placeholder. Pages get no click handler. The static newInstance builds a Home object
 * whose arguments bundle carries a position under "position"; it is separate from the binding
 * path.
 */
package com.zalsato.media.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.activity.Home;
import com.zalsato.media.content.NewsList;

import java.util.ArrayList;

public class ImageFragmentPagerAdapter extends RecyclerView.Adapter<ImageFragmentPagerAdapter.ViewHolder>{
    ArrayList<NewsList> newsListArrayList;
    Context mContext;
    /**
     * Ends up holding the id of the most recently bound page.
     */
    String id;

    public ImageFragmentPagerAdapter(Context mContext, ArrayList<NewsList> newsListArrayList){
        this.mContext=mContext;
        this.newsListArrayList=newsListArrayList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.swipe_fragment, parent, false);
        ViewHolder viewHolder=new ViewHolder(contactView);
        return viewHolder;
    }
    /**
     * Package-private and static, so it needs no adapter instance. Example: newInstance(2) returns
     * a Home whose arguments map "position" to 2.
     */
    static Home newInstance(int position) {
        Home f = new Home();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }
    @Override
    public void onBindViewHolder(@NonNull ImageFragmentPagerAdapter.ViewHolder holder, int position) {
        holder.newsTitle.setText(newsListArrayList.get(position).getNews_heading());
        holder.time.setText(newsListArrayList.get(position).getDays_ago());
        // Stored but not used elsewhere in bind, since pages have no tap handler.
        id=newsListArrayList.get(position).getId();
        // Here getImage is a bare file name, so it is appended to the gallery upload path. An
        // empty name loads nothing and shows the logo, cancelling the page's pending load. The
        // logo shows while the image loads.
        if (!newsListArrayList.get(position).getImage().isEmpty())
            Picasso.with(mContext).load("https://www.news-portal.example/uploads/newspicgallery/"+newsListArrayList.get(position).getImage()).placeholder(R.drawable.logo).into(holder.image);
        else
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.logo).into(holder.image);

    }
    @Override
    public int getItemCount() {
        return newsListArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView newsTitle;
        TextView time;
        /**
         * The constructor never assigns this field, so it is null in every holder.
         */
        RelativeLayout parentLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.imageNews);
            newsTitle=itemView.findViewById(R.id.newsName);
            time=itemView.findViewById(R.id.time);

        }
    }
    /**
     * Renders HTML markup as spannable text and selects the view for marquee scrolling; null
     * leaves it unchanged.
     */
    public void setEncodedText(TextView textView, String encodedText) {
        if (encodedText != null) {
            textView.setText(Html.fromHtml(encodedText), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}

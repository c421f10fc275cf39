/*
 * Shows BottomAd entries as image-only rows built from the news_list layout. Each bind loads the
 * ad's image with Picasso behind a placeholder. It also attaches a tap handler that opens
 * EventDetailsActivity with the ad's id under the "id" extra. The row's text views are looked up
 * but never filled, so they keep whatever text the layout defines. Each bind also reads the
 * device's ANDROID_ID into deviceID. The list from the constructor is used as given.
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
import com.zalsato.media.content.BottomAd;

import java.util.ArrayList;

public class BottomAdAdapter extends RecyclerView.Adapter<BottomAdAdapter.ViewHolder>{
    /**
     * Ads in display order; its size is the row count.
     */
    ArrayList<BottomAd> bottomAds;
    Context mContext;
    String id;
    String deviceID;

    public BottomAdAdapter(Context mContext, ArrayList<BottomAd> bottomAds){
        this.mContext=mContext;
        this.bottomAds=bottomAds;
    }

    @NonNull
    @Override
    public BottomAdAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list, parent, false);
        BottomAdAdapter.ViewHolder viewHolder=new BottomAdAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BottomAdAdapter.ViewHolder holder, int position) {
        // After a pass of binds this holds the id of the most recently bound row, not the tapped
        // one; the click handler reassigns it before use.
        id=bottomAds.get(position).getId();

        // Read again on every bind; the value is the same across rows, so repeated reads only
        // overwrite the field with an equal string.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);


        // getImage must not be null. An empty value loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder. Otherwise the placeholder shows until Picasso
        // delivers the image.
        if (!bottomAds.get(position).getImage().isEmpty())
            Picasso.with(mContext).load(bottomAds.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        else
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);

        // Uses the position captured when the row was bound, so a list changed without notifying
        // the adapter can yield the wrong ad or an index error.
        holder.parentLayout.setOnClickListener(view -> {
            id=bottomAds.get(position).getId();
            mContext.startActivity(new Intent(mContext, EventDetailsActivity.class).putExtra("id", id));
        });
    }

    @Override
    public int getItemCount() {
        return bottomAds.size();
    }

    /**
     * Shares the news_list view ids with the other news-row adapters; only image and parentLayout
     * are used by this adapter's bind.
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
     * Renders HTML markup as spannable text and selects the view so a marquee can run; null input
     * leaves the view unchanged.
     */
    public void setEncodedText(TextView textView, String encodedText) {
        if (encodedText != null) {
            textView.setText(Html.fromHtml(encodedText), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}

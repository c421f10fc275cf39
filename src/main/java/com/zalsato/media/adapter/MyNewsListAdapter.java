/*
 * Lists the user's MyNewsList items in my_news_list rows, with three actions per row. Tapping the
 * row opens NewsDetailsActivity, the edit icon opens UpdateNewsActivity, and the delete icon sends
 * a delete request through PostDeleteNews. Every action resolves the item id from the list at the
 * row's captured position. Deleting goes through deleteNews, which reads the id from the shared
 * field, so the click handler sets it just before the call. After a successful delete, the user is
 * sent to MyProfileActivity rather than having the row removed here.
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
import com.zalsato.media.activity.MyProfileActivity;
import com.zalsato.media.activity.NewsDetailsActivity;
import com.zalsato.media.activity.UpdateNewsActivity;
import com.zalsato.media.apicalls.PostDeleteNews;
import com.zalsato.media.content.MyNewsList;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

public class MyNewsListAdapter extends RecyclerView.Adapter<MyNewsListAdapter.ViewHolder> {

    Context mContext;
    ArrayList<MyNewsList> myNewsListArrayList;
    /**
     * These fields are shared by every row and overwritten on each bind or click. id also carries
     * the chosen row into deleteNews.
     */
    String id, deviceID;

    public MyNewsListAdapter(Context mContext, ArrayList<MyNewsList> myNewsListArrayList) {
        this.mContext = mContext;
        this.myNewsListArrayList = myNewsListArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_news_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.newsTitle.setText(myNewsListArrayList.get(position).getNews_heading());
        // getCreated_date is shown as returned, with no formatting here.
        holder.time.setText(myNewsListArrayList.get(position).getCreated_date());
        holder.location.setText(myNewsListArrayList.get(position).getLocation());
        id = myNewsListArrayList.get(position).getId();
        // This is fetched from the device's secure settings on every bind.
        deviceID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // getImage() must not return null. An empty URL loads nothing: Picasso cancels the row's
        // pending load and shows the placeholder.
        if (!(myNewsListArrayList.get(position).getImage().isEmpty())){
            Picasso.with(mContext).load(myNewsListArrayList.get(position).getImage()).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            Picasso.with(mContext).load((String) null).placeholder(R.drawable.placeholder).into(holder.image);
        }


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setFlags replaces any flags on the intent with FLAG_ACTIVITY_NEW_TASK. Android
                // requires that flag when mContext is not an Activity.
                id = myNewsListArrayList.get(position).getId();
                mContext.startActivity(new Intent(mContext, NewsDetailsActivity.class).putExtra("id", id).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        holder.editNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again at click time because the shared field may hold another
                // row's id.
                id = myNewsListArrayList.get(position).getId();
                mContext.startActivity(new Intent(mContext, UpdateNewsActivity.class).putExtra("id", id));
            }
        });

        holder.deleteNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This has to happen before deleteNews(), which sends whatever id is in the field.
                // If this step were skipped, the last-bound row's item would be deleted.
                id = myNewsListArrayList.get(position).getId();
                deleteNews();
            }
        });

    }


    /**
     * Runs the delete asynchronously and acts only when the callback arrives.
     */
    private void deleteNews(){
        new PostDeleteNews(this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostDeleteNews>() {
            @Override
            public void onComplete(PostDeleteNews result) {
                // Only a response code of "200" shows the toast and opens the profile screen. Any
                // other code produces no message at all.
                if (result.getResponseCode().equalsIgnoreCase("200")){
                    Toast.makeText(mContext, "News Deleted Successfully", Toast.LENGTH_SHORT).show();
                    // This adapter's list is left as it is and no notify call happens. The profile
                    // screen that opens is what reflects the delete.
                    mContext.startActivity(new Intent(mContext, MyProfileActivity.class));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // This counts the same list that the binds index into, so an empty list binds nothing.
        return myNewsListArrayList.size();
    }


    /**
     * Renders value as HTML into content, and a null value leaves the text untouched. Selecting
     * the view lets a marquee ellipsize scroll, if one is set.
     */
    @SuppressLint("SetTextI18n")
    public void setEncodedText(TextView content, String value) {
        if (value != null) {
            content.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
            content.setSelected(true);
        }
    }

    /**
     * Looks up the row's views once per inflation so binds can reuse them. An id absent from the
     * layout gives a null field.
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

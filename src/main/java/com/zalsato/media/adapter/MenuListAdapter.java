/*
 * Lists menu categories from MenuList objects in menu_list rows, showing only the category name. A
 * tap stores the tapped category's id in the id field and does nothing else; nothing in this class
 * navigates or reads that field. The constructor takes a Domestic rather than a general Context,
 * so only that type can host it. The list passed in is used as given.
 */
package com.zalsato.media.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.activity.Domestic;
import com.zalsato.media.content.MenuList;

import java.util.ArrayList;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder>{
    ArrayList<MenuList> menuListArrayList;
    /**
     * Declared as Domestic, so callers must pass that exact type or a subtype.
     */
    Domestic mContext;
    /**
     * Holds the id of the last tapped category.
     */
    String id;

    public MenuListAdapter(Domestic mContext, ArrayList<MenuList> menuListArrayList){
        this.mContext=mContext;
        this.menuListArrayList=menuListArrayList;
    }
    @NonNull
    @Override
    public MenuListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_list, parent, false);
        MenuListAdapter.ViewHolder viewHolder=new MenuListAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuListAdapter.ViewHolder holder, int position) {
        holder.name.setText(menuListArrayList.get(position).getCat_name());

        // The position is captured at bind time, so after an unnotified list change a tap records
        // the id now at that index, or throws if the list is shorter.
        holder.parentLayout.setOnClickListener(view ->
        {
            id=menuListArrayList.get(position).getId();

        });
    }

    @Override
    public int getItemCount() {
        return menuListArrayList.size();
    }

    /**
     * Looks up image, name, description and parentLayout once per holder; bind sets only name and
     * the click listener, so image and description keep what the layout gives them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        LinearLayout parentLayout;
        TextView description;
        public ViewHolder(View itemView) {
            super(itemView);

            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            description=itemView.findViewById(R.id.description);
            parentLayout=itemView.findViewById(R.id.parentLayout);

        }
    }
    /**
     * Turns HTML text into styled spans and selects the view so a marquee can run; a null string
     * leaves the view unchanged.
     */
    public void setEncodedText(TextView textView, String encodedText) {
        if (encodedText != null) {
            textView.setText(Html.fromHtml(encodedText), TextView.BufferType.SPANNABLE);
            textView.setSelected(true);
        }
    }
}

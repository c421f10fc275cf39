/*
 * Backs a dropdown with a string list that callers replace through setData. getCount and getItem
 * read that list rather than ArrayAdapter's own storage. The filter never narrows the list: any
 * non-null query returns every stored entry. publishResults then tells observers the data changed
 * if there is at least one entry, and otherwise marks it invalidated.
 */
package com.zalsato.media.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class AutoSuggestAdapter extends ArrayAdapter<String> implements Filterable {
    /**
     * The same list object is cleared and refilled by setData, so filter results always point at
     * the current contents.
     */
    private List<String> mlistData = new ArrayList<>();
    public AutoSuggestAdapter(Context context, int resource)
    {
        super(context, resource);
    }
    /**
     * Clears and refills the list in place but does not notify observers, so the view refreshes
     * only after a filter pass or the caller's own notify call; a null list throws on addAll.
     */
    public void setData(List<String> list) {
        mlistData.clear();
        mlistData.addAll(list);
    }
    @Override
    public int getCount() {
        return mlistData.size();
    }
    @Override
    public String getItem(int position) {
        return mlistData.get(position);
    }
    /**
     * Same lookup as getItem; a position outside 0 to getCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public String getObject(int position) {
        return mlistData.get(position);
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null query leaves count at 0, which publishResults treats as having no
                // results.
                if (charSequence != null)
                {
                    // No filtering: every entry set via setData is offered
                    filterResults.values = mlistData;
                    filterResults.count = mlistData.size();
                }
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Example: with three stored entries and any non-null query, count is 3, so the
                // dropdown redraws; with an empty list, count is 0 and the data is invalidated.
                if (filterResults != null && filterResults.count > 0)
                {
                    notifyDataSetChanged();
                }
                else
                {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}

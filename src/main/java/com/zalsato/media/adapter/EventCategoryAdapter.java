/*
 * Supplies a dropdown with category strings that callers replace through setData. getCount and
 * getItem read that list, not ArrayAdapter's internal one. The filter offers the whole list for
 * any non-null query. If at least one entry is present, observers are notified of a change;
 * otherwise the data is marked invalidated.
 */
package com.zalsato.media.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

public class EventCategoryAdapter extends ArrayAdapter<String> implements Filterable {
    /**
     * Refilled in place by setData, so the list handed to FilterResults is this same object.
     */
    private List<String> mlistData = new ArrayList<>();
    public EventCategoryAdapter(Context context, int resource)
    {
        super(context, resource);
    }
    /**
     * No notify call follows the refill; the dropdown shows the new entries after the next filter
     * pass or an explicit notify. A null argument throws.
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
     * Duplicates getItem; an out-of-range index throws IndexOutOfBoundsException.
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
                // A null query leaves count at its default 0, and publishResults takes the
                // invalidate branch.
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
                // Example: two categories give count 2 and notifyDataSetChanged; none gives 0 and
                // notifyDataSetInvalidated.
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

/*
 * Tests the list and dropdown adapters on their own, outside their screens. Each adapter gets a
 * small list that Gson parses from literal JSON and is placed in a bare RecyclerView, and its rows
 * are then bound and read back. The dropdown check registers an observer and runs the adapter's
 * filter. It records which of onChanged or onInvalidated fires for filled data and for empty data.
 * The row checks cover the item count, text fields, the Intent a tap starts, and that binding an
 * item with an empty image replaces the picture a reused row held.
 */
package com.zalsato.media.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalsato.media.PortalTestBase;
import com.zalsato.media.R;
import com.zalsato.media.activity.Domestic;
import com.zalsato.media.activity.EventDetailsActivity;
import com.zalsato.media.activity.Home;
import com.zalsato.media.content.BottomAd;
import com.zalsato.media.content.EventList;
import com.zalsato.media.content.MenuList;
import com.zalsato.media.content.MyNewsList;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.content.VideoList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class AdaptersTest extends PortalTestBase {

    /**
     * The Robolectric application context, used for adapters that need no Activity.
     */
    final Context context = RuntimeEnvironment.getApplication();
    final Gson gson = new Gson();

    /**
     * Without a layout manager a RecyclerView lays out no children, so there would be no rows to
     * read.
     */
    RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }

    /** Filters as a dropdown does; returns {count published, onChanged calls, onInvalidated calls}. */
    static int[] filtered(ArrayAdapter<String> adapter, CharSequence text) {
        // seen[0] starts at -1 so the wait below can tell "no result yet" apart from a published
        // count of 0.
        int[] seen = {-1, 0, 0};
        DataSetObserver observer = new DataSetObserver() {
            @Override public void onChanged() { seen[1]++; }
            @Override public void onInvalidated() { seen[2]++; }
        };
        adapter.registerDataSetObserver(observer);
        // Filter.filter works on a background thread and calls the listener with the count after
        // publishing the results, hence the wait that follows.
        adapter.getFilter().filter(text, count -> seen[0] = count);
        waitFor(() -> seen[0] >= 0);
        // Unregistering keeps a later filtered call on the same adapter from counting this
        // observer's signals.
        adapter.unregisterDataSetObserver(observer);
        return seen;
    }

    void assertDropdown(ArrayAdapter<String> adapter, Consumer<List<String>> setData) {
        setData.accept(Arrays.asList("Kuala Lumpur", "Kuching"));
        assertEquals(2, adapter.getCount());
        assertEquals("Kuching", adapter.getItem(1));
        // Both cities contain "Ku", so the expectation is count 2, one onChanged and no
        // onInvalidated.
        assertEquals(Arrays.toString(new int[] {2, 1, 0}), Arrays.toString(filtered(adapter, "Ku")));
        setData.accept(Collections.emptyList());
        assertEquals(0, adapter.getCount());
        // After the data is emptied the expectation is count 0, no onChanged and one
        // onInvalidated.
        assertEquals(Arrays.toString(new int[] {0, 0, 1}), Arrays.toString(filtered(adapter, "Ku")));
    }

    @Test
    public void dropdownsOfferTheirDataAndRefreshOrInvalidateOnFiltering() {
        AutoSuggestAdapter suggest = new AutoSuggestAdapter(context, android.R.layout.simple_spinner_dropdown_item);
        // Each adapter's own setData is passed as a method reference, so one helper covers both
        // adapter types.
        assertDropdown(suggest, suggest::setData);
        EventCategoryAdapter categories = new EventCategoryAdapter(context, android.R.layout.simple_spinner_dropdown_item);
        assertDropdown(categories, categories::setData);
    }

    @Test
    public void adRowsOpenTheirEventAndMenuAndPagerRowsShowTheirItems() {
        ArrayList<BottomAd> ads = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":\"3\",\"image\":\"\"}", BottomAd.class),
                gson.fromJson("{\"id\":\"7\",\"image\":\"\"}", BottomAd.class)));
        // BottomAdAdapter gets a set-up Activity rather than the application context; tap reads
        // the Intent its row starts.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView adList = listOf(new BottomAdAdapter(screen, ads));
        assertEquals(2, adList.getAdapter().getItemCount());
        // Tapping row 1 must open EventDetailsActivity with that ad's id "7", not row 0's "3".
        Intent event = tap(row(adList, 1).findViewById(R.id.parentLayout));
        assertEquals(EventDetailsActivity.class.getName(), event.getComponent().getClassName());
        assertEquals("7", event.getStringExtra("id"));

        ArrayList<MenuList> menu = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"id\":\"36\",\"cat_name\":\"Johor\"}", MenuList.class),
                gson.fromJson("{\"id\":\"37\",\"cat_name\":\"Kedah\"}", MenuList.class)));
        // The Domestic fragment is never attached; only the row text is checked.
        RecyclerView menuList = listOf(new MenuListAdapter(new Domestic(), menu));
        assertEquals(2, menuList.getAdapter().getItemCount());
        assertEquals("Kedah", rowText(menuList, 1, R.id.name));

        ArrayList<NewsList> news = new ArrayList<>(Collections.singletonList(gson.fromJson(
                "{\"id\":\"25\",\"news_heading\":\"Johor Bahru waterfront reopens\",\"days_ago\":\"3 days ago\",\"image\":\"\"}", NewsList.class)));
        // Bound in a RecyclerView like the other adapters. Row 0 must show the heading and
        // days_ago text exactly as given.
        RecyclerView pages = listOf(new ImageFragmentPagerAdapter(context, news));
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("Johor Bahru waterfront reopens", rowText(pages, 0, R.id.newsName));
        assertEquals("3 days ago", rowText(pages, 0, R.id.time));

        // newInstance must store the position in the Home fragment's arguments under the key
        // "position".
        Home page = ImageFragmentPagerAdapter.newInstance(3);
        assertEquals(3, page.getArguments().getInt("position"));
    }

    <T> ArrayList<T> oneWithNoImage(Class<T> type) {
        return new ArrayList<>(Collections.singletonList(gson.fromJson("{\"id\":\"1\",\"image\":\"\"}", type)));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aRecycledRowBoundToAnItemWithNoImageDropsThePictureItShowed() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Raw types let ten adapters with different item classes share one list and one loop.
        List<RecyclerView.Adapter> adapters = Arrays.asList(
                new NewsListAdapter(screen, oneWithNoImage(NewsList.class)),
                new BookmarkNewsListAdapter(screen, oneWithNoImage(NewsList.class)),
                new RecentNewsAdapter(screen, oneWithNoImage(NewsList.class)),
                new ImageFragmentPagerAdapter(screen, oneWithNoImage(NewsList.class)),
                new MyNewsListAdapter(screen, oneWithNoImage(MyNewsList.class)),
                new MustWatchAdapter(screen, oneWithNoImage(VideoList.class)),
                new EventListAdapter(screen, oneWithNoImage(EventList.class)),
                new EventsAdapter(screen, oneWithNoImage(EventList.class)),
                new MyEventListAdapter(screen, oneWithNoImage(EventList.class)),
                new BottomAdAdapter(screen, oneWithNoImage(BottomAd.class)));
        for (RecyclerView.Adapter adapter : adapters) {
            // The holder is created with the list as parent and item 0's view type, as
            // RecyclerView would create it.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(listOf(adapter), adapter.getItemViewType(0));
            ImageView image = holder.itemView.findViewById(R.id.imageNews);
            // The red drawable stands for a picture left from an earlier item when a row is
            // reused.
            Drawable earlierItemsPicture = new ColorDrawable(Color.RED);
            image.setImageDrawable(earlierItemsPicture);
            adapter.bindViewHolder(holder, 0);
            // The failure message is the adapter's simple name, so a failure names the adapter
            // that kept the old drawable. assertNotSame only needs a different object, so null or
            // any placeholder passes.
            assertNotSame(adapter.getClass().getSimpleName(), earlierItemsPicture, image.getDrawable());
        }
    }
}

/*
 * Drives the news search screen under Robolectric: it types queries into the search box and
 * compares the result list with portalList's answer for the same query. The first test checks a
 * full first page of ten rows. It then checks that tapping load more appends the second page, so
 * twenty rows match in order. The second test covers a three-hit query, a query with no match and
 * an empty box. Each test builds its own activity and stores it in the shared fields that type()
 * reads, so type() is only called after that setup.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zalsato.media.activity.SearchNewsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends PortalTestBase {

    /**
     * Set at the start of each test; type() reads search, so it must be assigned first.
     */
    SearchNewsActivity search;
    RecyclerView results;

    /**
     * Sets the box text, then blocks until the center progress bar is gone. It waits only on the
     * bar, not on the list, so assertions made after it assume the bar is hidden once results are
     * bound.
     */
    private void type(String text) {
        ((EditText) search.findViewById(R.id.searchEditText)).setText(text);
        waitFor(() -> gone(search.findViewById(R.id.centerProgressbar)));
    }

    @Test
    public void typingShowsMatchesAndLoadMoreAddsTheNextPage() {
        search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        results = search.findViewById(R.id.searchResult);
        View title = search.findViewById(R.id.searchResultTitle);
        View loadMore = search.findViewById(R.id.loadMore);

        type("tourism");
        JsonArray pages = portalList("news/search?q=tourism");
        // The first page must be exactly ten hits; the visible load-more button checked below
        // depends on that full page.
        assertEquals(10, pages.size());
        assertRows(pages, "news_heading", results); // binding the last row arms the load-more button, as the list's layout does
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(View.VISIBLE, loadMore.getVisibility());

        loadMore.performClick();
        // Waits on both conditions because the bar may already be gone before the click's request
        // starts; a count above 10 shows the second page has been appended.
        waitFor(() -> gone(search.findViewById(R.id.centerProgressbar)) && results.getAdapter().getItemCount() > 10);
        // Appending the next=10 page to the first gives the expected 20 rows in order. assertRows
        // then checks that the old rows stayed in place and the new ones follow.
        pages.addAll(portalList("news/search?q=tourism&next=10"));
        assertEquals(20, pages.size());
        assertRows(pages, "news_heading", results);
    }

    @Test
    public void eachQueryShowsOnlyItsOwnResultsAndAnEmptyBoxHidesTheLists() {
        search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        results = search.findViewById(R.id.searchResult);

        type("Langkawi");
        JsonArray three = portalList("news/search?q=Langkawi");
        assertEquals(3, three.size());
        assertRows(three, "news_heading", results);
        assertEquals(View.VISIBLE, search.findViewById(R.id.searchResultTitle).getVisibility());
        // Three hits make a short page, so load more stays hidden.
        assertTrue(gone(search.findViewById(R.id.loadMore)));

        type("no such heading");
        // A query with no match must empty the adapter rather than keep the Langkawi rows.
        assertEquals(0, results.getAdapter().getItemCount());
        assertTrue(gone(search.findViewById(R.id.searchResultTitle)));

        // An empty box hides the list itself and the load-more row container, not just the title.
        type("");
        assertTrue(gone(results));
        assertTrue(gone(search.findViewById(R.id.loadMoreRV)));
    }
}

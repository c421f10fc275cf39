/*
 * Checks the category tabs of the main screen through one helper, assertSection. For each tab it
 * builds MainActivity, moves mainPager to the tab's index and finds that tab's fragment by class.
 * It waits until every listed grid has an adapter, then compares each grid's rows with
 * portalList's news for that category. Each row of the table is {header view id, grid id, category
 * id, title}. When a header is given, tapping it must start ViewMoreActivity with the category id
 * and title as extras. A null header skips that tap check, as the Hospitality and MICE rows do.
 */
package com.zalsato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.zalsato.media.activity.Domestic;
import com.zalsato.media.activity.Features;
import com.zalsato.media.activity.Hospitality;
import com.zalsato.media.activity.International;
import com.zalsato.media.activity.MainActivity;
import com.zalsato.media.activity.Mice;
import com.zalsato.media.activity.SpecialInterest;
import com.zalsato.media.activity.ViewMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class SectionsTest extends PortalTestBase {

    /** Opens the tab and checks each {header, grid, category, title}: the grid shows the category's news under parent, the header opens it. */
    private View assertSection(int tab, Class<? extends Fragment> type, String parent, Object[][] sections) {
        // A fresh activity is built on every call, so the Hospitality and MICE test opens two
        // separate activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.mainPager)).setCurrentItem(tab);
        // If no attached fragment is an instance of the given class, Optional.get throws
        // NoSuchElementException and the test fails here.
        View view = main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
        // The grid views exist before their adapters are set, so checking rows any earlier would
        // find no adapter.
        waitFor(() -> Arrays.stream(sections).allMatch(s -> ((RecyclerView) view.findViewById((Integer) s[1])).getAdapter() != null));
        for (Object[] s : sections) {
            RecyclerView grid = view.findViewById((Integer) s[1]);
            // For example, Domestic's Johor row expects news?category=36&parent=35, while
            // Hospitality passes a null parent and expects news?category=10.
            JsonArray expected = portalList("news?category=" + s[2] + (parent == null ? "" : "&parent=" + parent));
            // A category with no news in the expected answer fails here instead of being compared
            // as an empty list.
            assertFalse(expected.size() == 0);
            assertRows(expected, "news_heading", grid);
            // Rows with no header view stop after the grid check.
            if (s[0] == null) continue;
            // The extras "id" and "title" of the started Intent must equal the table's category id
            // string and heading text.
            Intent intent = tap(view.findViewById((Integer) s[0]));
            assertEquals(ViewMoreActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(s[2], intent.getStringExtra("id"));
            assertEquals(s[3], intent.getStringExtra("title"));
        }
        // Once every grid is filled, the tab's progress bar must be hidden.
        assertTrue(gone(view.findViewById(R.id.centerProgressbar)));
        // Returns the tab's root view so callers can check more of it, as the Hospitality and MICE
        // test reads newsHeading.
        return view;
    }

    @Test
    public void domesticShowsThirteenStatesAndTheirHeadersOpenThem() {
        // Tab index 1. Every state is queried under parent 35, with category ids 36 to 48 in table
        // order.
        assertSection(1, Domestic.class, "35", new Object[][] {
                {R.id.johor, R.id.johorRV, "36", "Johor"}, {R.id.kedah, R.id.kedahRv, "37", "Kedah"},
                {R.id.kelantan, R.id.kelantanRv, "38", "Kelantan"}, {R.id.perak, R.id.perakRv, "39", "Perak"},
                {R.id.selangor, R.id.selangorRv, "40", "Selangor"}, {R.id.malacca, R.id.malaccaRv, "41", "Malacca"},
                {R.id.negeriSembilan, R.id.negeriSembilanRv, "42", "Negeri Sembilan"},
                {R.id.pahang, R.id.pahangRv, "43", "Pahang"}, {R.id.perlis, R.id.perlisRv, "44", "Perlis"},
                {R.id.penang, R.id.penangRv, "45", "Penang"}, {R.id.sabah, R.id.sabahRV, "46", "Sabah"},
                {R.id.sarawak, R.id.sarawakRV, "47", "Sarawak"}, {R.id.terengganu, R.id.terengganuRV, "48", "Terengganu"}});
    }

    @Test
    public void internationalShowsSevenRegionsAndTheirHeadersOpenThem() {
        // Tab index 2 uses parent 1; the region ids are 17 to 21, then 24 and 25.
        assertSection(2, International.class, "1", new Object[][] {
                {R.id.asean, R.id.aseanRv, "17", "Asean"}, {R.id.india, R.id.indianRv, "18", "India"},
                {R.id.china, R.id.chinaRv, "19", "China"}, {R.id.europe, R.id.europeRv, "20", "Europe"},
                {R.id.uk, R.id.ukRv, "21", "United Kingdom"}, {R.id.middleEast, R.id.middleEastRv, "24", "Middle East"},
                {R.id.usa, R.id.usaRv, "25", "USA"}});
    }

    @Test
    public void specialInterestShowsSevenGridsAndTheirHeadersOpenThem() {
        assertSection(3, SpecialInterest.class, "15", new Object[][] {
                {R.id.weddingTourism, R.id.weddingTourismRv, "26", "Wedding Tourism"},
                {R.id.golfTourism, R.id.golfTourismRv, "27", "Golf Tourism"},
                {R.id.medicalTourism, R.id.medicalTourismRv, "28", "Medical Tourism"},
                {R.id.agriEcoTourism, R.id.agriEcoTourismRv, "29", "Agri & Eco Tourism"},
                {R.id.artCulture, R.id.artCultureRv, "30", "Art & Culture"},
                {R.id.foodTourism, R.id.foodTourismRv, "31", "Food Tourism"},
                {R.id.educationTourism, R.id.educationTourismRv, "32", "Education Tourism"}});
    }

    @Test
    public void featuresShowsThreeGridsAndTheirHeadersOpenThem() {
        assertSection(4, Features.class, "49", new Object[][] {
                {R.id.tradeIncentive, R.id.tradeIncentiveRv, "50", "Trade Incentives"},
                {R.id.featuredArticle, R.id.featuredArticleRv, "56", "Featured Articles"},
                {R.id.competitions, R.id.competitionsRv, "65", "Competitions"}});
    }

    @Test
    public void hospitalityAndMiceShowTheirGridUnderTheirHeading() {
        // Hospitality and MICE share the view ids whatsNew and newsHeading. That is why each
        // lookup goes through the tab's own root view rather than the activity.
        View hospitality = assertSection(5, Hospitality.class, null, new Object[][] {{null, R.id.whatsNew, "10", "Hospitality"}});
        assertEquals("Hospitality", ((TextView) hospitality.findViewById(R.id.newsHeading)).getText().toString());
        View mice = assertSection(6, Mice.class, null, new Object[][] {{null, R.id.whatsNew, "13", "MICE"}});
        assertEquals("MICE", ((TextView) mice.findViewById(R.id.newsHeading)).getText().toString());
    }
}

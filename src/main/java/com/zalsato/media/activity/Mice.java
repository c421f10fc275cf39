/*
 * Shows a single news grid headed "MICE". After the host activity is created, it finds the list,
 * progress overlay and heading in the destinations layout and sets request id 13. It then fetches
 * the news asynchronously and fills a two-column grid when the response code is "200".
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsato.media.R;
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostMice;
import com.zalsato.media.utils.BaseServiceable;

public class Mice extends Fragment {

    RecyclerView postmenuRecycler;
    NewsListAdapter newsListAdapter;

    TextView newsHeading;

    LinearLayout centerProgressbar;
    SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Request id for PostMice; it is assigned before GetNews, so the request is built with 13.
     */
    int id;

    public Mice() {
        // Required empty public constructor
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reuses fragment_destinations, which must contain whatsNew, centerProgressbar and newsHeading
     * for the lookups in onActivityCreated to succeed.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fragment_destinations, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        postmenuRecycler=getView().findViewById(R.id.whatsNew);
        centerProgressbar=getView().findViewById(R.id.centerProgressbar);


        newsHeading=getView().findViewById(R.id.newsHeading);
        // The heading is set in code because the layout is shared with other screens.
        newsHeading.setText("MICE");

        id=13;

        GetNews();

    }



    /**
     * Hides the overlay on every completion, whatever the result, but attaches the grid and
     * adapter only when the response code equals "200", ignoring case; otherwise the list stays
     * empty.
     */
    private void GetNews() {
        centerProgressbar.setVisibility(View.VISIBLE);

        PostMice postMice =new PostMice(this,id);
        postMice.runAsync(new BaseServiceable.OnApiFinishListener<PostMice>() {
            @Override
            public void onComplete(PostMice news) {
                centerProgressbar.setVisibility(View.GONE);
                if (news.getResponseCode().equalsIgnoreCase("200")){

                    postmenuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), news.getNewsLists());
                    postmenuRecycler.setAdapter(newsListAdapter);

                }

            }
        });

    }

}

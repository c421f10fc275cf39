/*
 * Shows one two-column grid of Hospitality news. Once the view exists, the fragment binds the
 * list, the progress overlay and the heading, sets the heading text, and requests the news for
 * category id 10. The grid gets an adapter only when the response code is "200".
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

import com.zalsato.media.R;
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostHospitality;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Reuses the fragment_destinations layout with its heading text replaced.
 */
public class Hospitality extends Fragment {

    RecyclerView postmenuRecycler;
    NewsListAdapter newsListAdapter;

    LinearLayout centerProgressbar;
    /**
     * Category id passed to PostHospitality when the request is built.
     */
    int id;

    TextView newsHeading;

    public Hospitality() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_destinations, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        postmenuRecycler=getView().findViewById(R.id.whatsNew);
        centerProgressbar=getView().findViewById(R.id.centerProgressbar);
        newsHeading=getView().findViewById(R.id.newsHeading);
        newsHeading.setText("Hospitality");
        // Must be assigned before GetNews, which reads it when it constructs the request.
        id=10;
        GetNews();

    }

    private void GetNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostHospitality(this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostHospitality>() {
            @Override
            public void onComplete(PostHospitality postHospitality) {
                // The overlay shows before the request and hides on completion whatever the
                // response code. On any code other than "200" the grid is left without an adapter.
                centerProgressbar.setVisibility(View.GONE);
                if (postHospitality.getResponseCode().equalsIgnoreCase("200")) {
                    postmenuRecycler.setLayoutManager(new GridLayoutManager(getActivity(),2));
                    newsListAdapter = new NewsListAdapter(getContext(), postHospitality.getNewsLists());
                    postmenuRecycler.setAdapter(newsListAdapter);
                }
            }
        });
    }
}

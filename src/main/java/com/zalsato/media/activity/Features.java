/*
 * Fills three two-column lists, trade incentives, featured articles and competitions, from
 * separate background requests, and opens ViewMoreActivity when one of their headings is tapped.
 * After onCreateView has inflated the layout, onActivityCreated looks up the headings and lists,
 * sets the shared id to 49, wires three headings, and then starts the three requests, each handed
 * the id at that moment. All three requests share one progress bar and one adapter field.
 */
package com.zalsato.media.activity;

import android.content.Intent;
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
import com.zalsato.media.apicalls.PostCompetitions;
import com.zalsato.media.apicalls.PostFeaturedArticle;
import com.zalsato.media.apicalls.PostTradeIncentive;
import com.zalsato.media.utils.BaseServiceable;

public class Features extends Fragment {

    RecyclerView postmenuRecycler, tradeIncentiveRv, featuredArticleRv,competitionsRv,agriEcoTourismRv,artCultureRv,foodTourismRv,educationTourismRv;
    SwipeRefreshLayout mySwipeRefreshLayout;
    NewsListAdapter newsListAdapter;
    /**
     * Category number given to each request; it is 49 when the three requests start, and a heading
     * tap overwrites it afterwards.
     */
    int id;
    LinearLayout centerProgressbar, specialInterest;
    TextView tradeIncentive, featuredArticle, competitions,agriEcoTourism,artCulture,foodTourism,educationTourism;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    /**
     * The layout is inflated without being attached to the container, since the fragment manager
     * attaches the returned view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_features, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() here returns the view inflated in onCreateView, so these lookups depend on
        // that view already existing.
        centerProgressbar = getView().findViewById(R.id.centerProgressbar);

        tradeIncentive = getView().findViewById(R.id.tradeIncentive);
        featuredArticle = getView().findViewById(R.id.featuredArticle);
        competitions = getView().findViewById(R.id.competitions);
        agriEcoTourism = getView().findViewById(R.id.agriEcoTourism);
        artCulture = getView().findViewById(R.id.artCulture);
        foodTourism = getView().findViewById(R.id.foodTourism);
        educationTourism = getView().findViewById(R.id.educationTourism);

        tradeIncentiveRv = getView().findViewById(R.id.tradeIncentiveRv);
        featuredArticleRv = getView().findViewById(R.id.featuredArticleRv);
        competitionsRv = getView().findViewById(R.id.competitionsRv);
        agriEcoTourismRv = getView().findViewById(R.id.agriEcoTourismRv);
        artCultureRv = getView().findViewById(R.id.artCultureRv);
        foodTourismRv = getView().findViewById(R.id.foodTourismRv);
        educationTourismRv = getView().findViewById(R.id.educationTourismRv);


        // Set before the requests below are built; each receives this int by value, so a later
        // change to the field does not alter the number a request was given.
        id = 49;

        // Each heading stores its number in id but passes ViewMoreActivity that number as a string
        // literal in the "id" extra with a display title; a tap here leaves id at 50 and sends
        // "50" with "Trade Incentives".
        tradeIncentive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = 50;

                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","50");
                intent.putExtra("title","Trade Incentives");
                startActivity(intent);
            }
        });

        featuredArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = 56;

                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","56");
                intent.putExtra("title","Featured Articles");
                startActivity(intent);
            }
        });

        competitions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                id = 65;

                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","65");
                intent.putExtra("title","Competitions");
                startActivity(intent);
            }
        });




        // These requests run independently and may finish in any order; whichever finishes first
        // hides the shared progress bar, and each success fills only its own list.
        getTradeIncentive();
        getFeaturedArticle();
        getCompetitions();


    }


    /**
     * Shows the progress bar and requests items for the current id; on code "200" it gives
     * tradeIncentiveRv a two-column grid and a new NewsListAdapter built from the request's list,
     * while any other code only hides the bar.
     */
    private void getTradeIncentive() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostTradeIncentive postTradeIncentive = new PostTradeIncentive(this,id);

        postTradeIncentive.runAsync(new BaseServiceable.OnApiFinishListener<PostTradeIncentive>() {
            @Override
            public void onComplete(PostTradeIncentive result) {
                centerProgressbar.setVisibility(View.GONE);
                if (result.getResponseCode().equalsIgnoreCase("200")) {

                    tradeIncentiveRv.setLayoutManager(new GridLayoutManager(getActivity(),2));
                    // Each successful request replaces the shared adapter field, so it ends up
                    // holding the adapter of whichever list was filled last.
                    newsListAdapter = new NewsListAdapter(getContext(), postTradeIncentive.getNewsLists());
                    tradeIncentiveRv.setAdapter(newsListAdapter);


                }
            }
        });
    }

    /**
     * Same steps as getTradeIncentive, but fills featuredArticleRv from PostFeaturedArticle.
     */
    private void getFeaturedArticle() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostFeaturedArticle postFeaturedArticle = new PostFeaturedArticle(this,id);

        postFeaturedArticle.runAsync(new BaseServiceable.OnApiFinishListener<PostFeaturedArticle>() {
            @Override
            public void onComplete(PostFeaturedArticle result) {
                centerProgressbar.setVisibility(View.GONE);
                if (result.getResponseCode().equalsIgnoreCase("200")) {

                    featuredArticleRv.setLayoutManager(new GridLayoutManager(getActivity(),2));
                    newsListAdapter = new NewsListAdapter(getContext(), postFeaturedArticle.getNewsLists());
                    featuredArticleRv.setAdapter(newsListAdapter);


                }
            }
        });
    }

    /**
     * Same steps again for competitionsRv using PostCompetitions; its reply is handled
     * independently of the other two.
     */
    private void getCompetitions() {
        centerProgressbar.setVisibility(View.VISIBLE);
        PostCompetitions postCompetitions = new PostCompetitions(this,id);

        postCompetitions.runAsync(new BaseServiceable.OnApiFinishListener<PostCompetitions>() {
            @Override
            public void onComplete(PostCompetitions result) {
                centerProgressbar.setVisibility(View.GONE);
                if (result.getResponseCode().equalsIgnoreCase("200")) {

                    competitionsRv.setLayoutManager(new GridLayoutManager(getActivity(),2));
                    newsListAdapter = new NewsListAdapter(getContext(), postCompetitions.getNewsLists());
                    competitionsRv.setAdapter(newsListAdapter);


                }
            }
        });
    }
}

/*
 * Shows seven tourism sections, each a two-column grid of news filled by its own request, and
 * makes each section heading a link to ViewMoreActivity. Views are looked up in onActivityCreated,
 * which then wires the seven headings and starts the seven requests in a fixed order. The replies
 * arrive asynchronously, and each one writes only to its own grid. The id field, the
 * newsListAdapter field and the centered progress bar are shared by all sections, so whichever
 * writes last wins.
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
import com.zalsato.media.apicalls.PostAgriEcoTourism;
import com.zalsato.media.apicalls.PostArtCultureTourism;
import com.zalsato.media.apicalls.PostEducationTourism;
import com.zalsato.media.apicalls.PostFoodTourism;
import com.zalsato.media.apicalls.PostGolfTourism;
import com.zalsato.media.apicalls.PostMedicalTourism;
import com.zalsato.media.apicalls.PostWeddingTourism;
import com.zalsato.media.utils.BaseServiceable;

public class SpecialInterest extends Fragment {

    LinearLayout centerProgressbar,specialInterest;
    /**
     * Headings that act as links; each one pairs with the grid of the same prefix declared below.
     */
    TextView weddingTourism,golfTourism,medicalTourism,agriEcoTourism,artCulture,foodTourism,educationTourism;
    RecyclerView weddingTourismRv,golfTourismRv,medicalTourismRv,agriEcoTourismRv,artCultureRv,foodTourismRv,educationTourismRv;
    /**
     * The category number passed to every section request. It is set to 15 before the requests
     * start, and a heading tap overwrites it later, when no request here reads it any more.
     */
    int id;
    /**
     * Points at the adapter of whichever section reply arrived last; each grid keeps its own
     * adapter through setAdapter.
     */
    NewsListAdapter newsListAdapter;
    RecyclerView postmenuRecycler;
    SwipeRefreshLayout mySwipeRefreshLayout ;

    /**
     * Nothing is done here beyond the superclass call; setup waits until the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout; the view lookups wait for onActivityCreated, when getView()
        // returns this view.
        return inflater.inflate(R.layout.fragment_special_interest, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All lookups go through getView(), which returns the view from onCreateView, so that call
        // must already have run.
        centerProgressbar=getView().findViewById(R.id.centerProgressbar);

        weddingTourism=getView().findViewById(R.id.weddingTourism);
        golfTourism=getView().findViewById(R.id.golfTourism);
        medicalTourism=getView().findViewById(R.id.medicalTourism);
        agriEcoTourism=getView().findViewById(R.id.agriEcoTourism);
        artCulture=getView().findViewById(R.id.artCulture);
        foodTourism=getView().findViewById(R.id.foodTourism);
        educationTourism=getView().findViewById(R.id.educationTourism);

        // Each grid stays empty until its section's request succeeds, and the layout manager is
        // attached only at that point.
        weddingTourismRv=getView().findViewById(R.id.weddingTourismRv);
        golfTourismRv=getView().findViewById(R.id.golfTourismRv);
        medicalTourismRv=getView().findViewById(R.id.medicalTourismRv);
        agriEcoTourismRv=getView().findViewById(R.id.agriEcoTourismRv);
        artCultureRv=getView().findViewById(R.id.artCultureRv);
        foodTourismRv=getView().findViewById(R.id.foodTourismRv);
        educationTourismRv=getView().findViewById(R.id.educationTourismRv);

        // Each heading opens ViewMoreActivity with its category number as a String extra "id" and
        // a display title. The int field id is set as well, but only the extras travel with the
        // Intent.
        weddingTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=26;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","26");
                intent.putExtra("title","Wedding Tourism");
                startActivity(intent);

            }
        });

        // Golf maps to category 27. The numbers run from 26 to 32 in heading order, with wedding
        // first and education last.
        golfTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=27;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","27");
                intent.putExtra("title","Golf Tourism");
                startActivity(intent);

            }
        });

        medicalTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=28;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","28");
                intent.putExtra("title","Medical Tourism");
                startActivity(intent);

            }
        });

        agriEcoTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=29;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","29");
                // The title extra is fixed here rather than read from the heading's own text.
                intent.putExtra("title","Agri & Eco Tourism");
                startActivity(intent);

            }
        });

        artCulture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=30;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","30");
                intent.putExtra("title","Art & Culture");
                startActivity(intent);

            }
        });

        foodTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=31;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","31");
                intent.putExtra("title","Food Tourism");
                startActivity(intent);

            }
        });

        educationTourism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                id=32;
                Intent intent=new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","32");
                intent.putExtra("title","Education Tourism");
                startActivity(intent);

            }
        });


        // Every section request receives 15, not its heading's own number from 26 to 32.
        id=15;
        // These calls only start the requests. Each returns at once, and the replies may come back
        // in any order.
        getWedding();
        getGolf();
        getMedical();
        getAgriEco();
        getArtCulture();
        getFood();
        getEducation();
    }

    /**
     * Fetches the wedding section and fills weddingTourismRv; the other six getters follow the
     * same steps with their own request class and grid.
     */
    private void getWedding() {

        // Each getter shows the one shared progress bar and each reply hides it, so the first
        // reply to arrive hides it while other sections may still be loading.
        centerProgressbar.setVisibility(View.VISIBLE);
        // Passes this fragment, not its activity, together with the shared id, which is 15 when
        // this runs from onActivityCreated.
        PostWeddingTourism postWeddingTourism=new PostWeddingTourism(this,id);
        postWeddingTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostWeddingTourism>() {
            @Override
            public void onComplete(PostWeddingTourism postWeddingTourism) {

                centerProgressbar.setVisibility(View.GONE);
                // The response code is compared as a string, ignoring case. On any other code the
                // grid is left untouched, and the section stays as it was.
                if (postWeddingTourism.getResponseCode().equalsIgnoreCase("200")) {

                    weddingTourismRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    // The reply's list goes straight into a new adapter. No paging or load-more
                    // listener is set, unlike in SearchNewsActivity.
                    newsListAdapter = new NewsListAdapter(getContext(), postWeddingTourism.getNewsLists());
                    weddingTourismRv.setAdapter(newsListAdapter);
                }
            }
        });
    }


    /**
     * The golf section follows the same steps as getWedding and writes to golfTourismRv.
     */
    private void getGolf() {

        centerProgressbar.setVisibility(View.VISIBLE);
        PostGolfTourism postGolfTourism=new PostGolfTourism(this,id);
        postGolfTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostGolfTourism>() {
            @Override
            public void onComplete(PostGolfTourism postGolfTourism) {

                centerProgressbar.setVisibility(View.GONE);
                if (postGolfTourism.getResponseCode().equalsIgnoreCase("200")) {

                    golfTourismRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), postGolfTourism.getNewsLists());
                    golfTourismRv.setAdapter(newsListAdapter);
                }
            }
        });

    }

    /**
     * The medical section writes to medicalTourismRv.
     */
    private void getMedical() {

        centerProgressbar.setVisibility(View.VISIBLE);
        PostMedicalTourism postMedicalTourism=new PostMedicalTourism(this,id);
        postMedicalTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostMedicalTourism>() {
            @Override
            public void onComplete(PostMedicalTourism postMedicalTourism) {

                centerProgressbar.setVisibility(View.GONE);
                if (postMedicalTourism.getResponseCode().equalsIgnoreCase("200")) {

                    medicalTourismRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), postMedicalTourism.getNewsLists());
                    medicalTourismRv.setAdapter(newsListAdapter);
                }
            }
        });

    }

    /**
     * The agri and eco section writes to agriEcoTourismRv.
     */
    private void getAgriEco() {

        centerProgressbar.setVisibility(View.VISIBLE);
        PostAgriEcoTourism postAgriEcoTourism=new PostAgriEcoTourism(this,id);
        postAgriEcoTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostAgriEcoTourism>() {
            @Override
            public void onComplete(PostAgriEcoTourism postAgriEcoTourism) {

                centerProgressbar.setVisibility(View.GONE);
                if (postAgriEcoTourism.getResponseCode().equalsIgnoreCase("200")) {

                    agriEcoTourismRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), postAgriEcoTourism.getNewsLists());
                    agriEcoTourismRv.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * The art and culture section uses the request class PostArtCultureTourism, while its views
     * drop the Tourism suffix.
     */
    private void getArtCulture() {

        centerProgressbar.setVisibility(View.VISIBLE);
        PostArtCultureTourism postArtCultureTourism=new PostArtCultureTourism(this,id);
        postArtCultureTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostArtCultureTourism>() {
            @Override
            public void onComplete(PostArtCultureTourism postArtCultureTourism) {

                centerProgressbar.setVisibility(View.GONE);
                if (postArtCultureTourism.getResponseCode().equalsIgnoreCase("200")) {

                    artCultureRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), postArtCultureTourism.getNewsLists());
                    artCultureRv.setAdapter(newsListAdapter);
                }
            }
        });

    }

    /**
     * The food section writes to foodTourismRv.
     */
    private void getFood() {

        centerProgressbar.setVisibility(View.VISIBLE);
        PostFoodTourism postFoodTourism=new PostFoodTourism(this,id);
        postFoodTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostFoodTourism>() {
            @Override
            public void onComplete(PostFoodTourism postFoodTourism) {

                centerProgressbar.setVisibility(View.GONE);
                if (postFoodTourism.getResponseCode().equalsIgnoreCase("200")) {

                    foodTourismRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), postFoodTourism.getNewsLists());
                    foodTourismRv.setAdapter(newsListAdapter);
                }
            }
        });

    }

    /**
     * The education section is started last in onActivityCreated, though its reply need not arrive
     * last.
     */
    private void getEducation() {

        centerProgressbar.setVisibility(View.VISIBLE);
        PostEducationTourism postEducationTourism=new PostEducationTourism(this,id);
        postEducationTourism.runAsync(new BaseServiceable.OnApiFinishListener<PostEducationTourism>() {
            @Override
            public void onComplete(PostEducationTourism postEducationTourism) {

                centerProgressbar.setVisibility(View.GONE);
                if (postEducationTourism.getResponseCode().equalsIgnoreCase("200")) {

                    // Uses two columns, the same as every other section here.
                    educationTourismRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), postEducationTourism.getNewsLists());
                    educationTourismRv.setAdapter(newsListAdapter);
                }
            }
        });

    }
}

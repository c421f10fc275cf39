/*
 * Shows seven regional news sections on one screen. Once the host activity is created, it binds a
 * header label and a RecyclerView for each region. Each label is wired to open ViewMoreActivity
 * with its own id and title. It then starts seven independent asynchronous fetches, all built with
 * the same request id. Every fetch shows the shared centre progress overlay; when its listener
 * fires, it hides the overlay and, on a "200" response code, fills its own list as a two-column
 * grid. The views must be looked up before any fetch starts, because the completion listeners
 * write straight into them.
 */
package com.zalsato.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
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
import com.zalsato.media.apicalls.PostAsean;
import com.zalsato.media.apicalls.PostChina;
import com.zalsato.media.apicalls.PostEurope;
import com.zalsato.media.apicalls.PostIndian;
import com.zalsato.media.apicalls.PostMiddleEast;
import com.zalsato.media.apicalls.PostUk;
import com.zalsato.media.apicalls.PostUsa;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Holds all of its state in view fields that are set up in onActivityCreated, so none of them can
 * be used before that callback has run.
 */
public class International extends Fragment {

    /**
     * centerProgressbar is the loading overlay that every regional loader shows when it starts and
     * hides when its own response arrives.
     */
    LinearLayout locations,centerProgressbar;
    /**
     * Header labels, one per region, that also act as buttons opening the full list for their
     * region.
     */
    TextView asean,india,china,europe,uk,middleEast,usa;

    /**
     * One list per region; each is filled only by the callback of its own loader.
     */
    RecyclerView aseanRv,indianRv,chinaRv,europeRv,ukRv,middleEastRv,usaRv;

    /**
     * Request id passed to every regional request; it is set to 1 before the loaders run, so it
     * must stay assigned ahead of those calls.
     */
    int id;

    /**
     * Holds whichever adapter was built most recently; each list keeps its own adapter through
     * setAdapter, so overwriting this field does not empty another list.
     */
    NewsListAdapter newsListAdapter;

    /**
     * Android ID of the device, read during onActivityCreated.
     */
    String deviceID;

    public International() {
        // Required empty public constructor
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself; attaching it here as well would give the view two parents and fail.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fragment_international, container, false);
    }

    /**
     * Runs after onCreateView, so getView() returns the inflated layout; every lookup below needs
     * fragment_international to contain these ids, or the later calls on them throw.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        centerProgressbar=getView().findViewById(R.id.centerProgressbar);


        aseanRv=getView().findViewById(R.id.aseanRv);
        indianRv=getView().findViewById(R.id.indianRv);
        chinaRv=getView().findViewById(R.id.chinaRv);
        europeRv=getView().findViewById(R.id.europeRv);
        ukRv=getView().findViewById(R.id.ukRv);
        middleEastRv=getView().findViewById(R.id.middleEastRv);
        usaRv=getView().findViewById(R.id.usaRv);


        asean=getView().findViewById(R.id.asean);
        india=getView().findViewById(R.id.india);
        china=getView().findViewById(R.id.china);
        europe=getView().findViewById(R.id.europe);
        uk=getView().findViewById(R.id.uk);
        middleEast=getView().findViewById(R.id.middleEast);
        usa=getView().findViewById(R.id.usa);

        // Reads the platform's Android ID through the host context's content resolver; the
        // fragment is attached at this point, so getContext() is available.
        deviceID = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);


        // Must be assigned before the loaders below, because each one reads it when it builds its
        // request.
        id = 1;

        // Each label opens ViewMoreActivity with an "id" extra and a display title; for example,
        // Asean sends "17" with the title "Asean".
        asean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                // Both extras are Strings, so the receiving screen has to read them as String
                // extras rather than ints.
                intent.putExtra("id","17");
                intent.putExtra("title","Asean");
                startActivity(intent);
            }
        });
        india.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","18");
                intent.putExtra("title","India");
                startActivity(intent);
            }
        });
        china.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","19");
                intent.putExtra("title","China");
                startActivity(intent);
            }
        });

        europe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","20");
                intent.putExtra("title","Europe");
                startActivity(intent);
            }
        });
        uk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","21");
                intent.putExtra("title","United Kingdom");
                startActivity(intent);
            }
        });
        // Middle East sends "24" and USA sends "25", again as Strings alongside their titles.
        middleEast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","24");
                intent.putExtra("title","Middle East");
                startActivity(intent);
            }
        });
        usa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id","25");
                intent.putExtra("title","USA");
                startActivity(intent);
            }
        });





        // Fires all seven requests one after another without waiting; the responses can arrive in
        // any order, and each callback touches only its own list plus the shared overlay.
        getAsean();
        getIndian();
        getchina();
        getEurope();
        getuk();
        getMiddleEast();
        getUsa();


    }

    /**
     * This sequence is shared by all seven loaders: show the overlay, build the request from the
     * fragment and id, and on completion hide the overlay. Only when the response code is "200"
     * does it attach a two-column grid and a new NewsListAdapter over the returned items.
     */
    private void getAsean() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostAsean postAsean =new PostAsean(this,id);
        postAsean.runAsync(new BaseServiceable.OnApiFinishListener<PostAsean>() {
            @Override
            public void onComplete(PostAsean asean) {
                centerProgressbar.setVisibility(View.GONE);
                // The code is compared as a String, ignoring case; any other value leaves this
                // list without an adapter, so the section shows nothing.
                if (asean.getResponseCode().equalsIgnoreCase("200")){

                    // The layout manager is set in the success branch, just before the adapter, so
                    // a list gets laid out only once it has data.
                    aseanRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), asean.getNewsLists());
                    aseanRv.setAdapter(newsListAdapter);

                }

            }
        });
    }

    /**
     * Same flow as getAsean, filling indianRv from PostIndian.
     */
    private void getIndian() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostIndian postIndian =new PostIndian(this,id);
        postIndian.runAsync(new BaseServiceable.OnApiFinishListener<PostIndian>() {
            @Override
            public void onComplete(PostIndian indian) {
                centerProgressbar.setVisibility(View.GONE);
                if (indian.getResponseCode().equalsIgnoreCase("200")){

                    indianRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), indian.getNewsLists());
                    indianRv.setAdapter(newsListAdapter);

                }

            }
        });
    }

    /**
     * Same flow, filling chinaRv from PostChina.
     */
    private void getchina() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostChina postChina =new PostChina(this,id);
        postChina.runAsync(new BaseServiceable.OnApiFinishListener<PostChina>() {
            @Override
            public void onComplete(PostChina china) {
                centerProgressbar.setVisibility(View.GONE);
                if (china.getResponseCode().equalsIgnoreCase("200")){

                    chinaRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), china.getNewsLists());
                    chinaRv.setAdapter(newsListAdapter);

                }

            }
        });
    }

    /**
     * Same flow, filling europeRv from PostEurope.
     */
    private void getEurope() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostEurope postEurope =new PostEurope(this,id);
        postEurope.runAsync(new BaseServiceable.OnApiFinishListener<PostEurope>() {
            @Override
            public void onComplete(PostEurope europe) {
                centerProgressbar.setVisibility(View.GONE);
                if (europe.getResponseCode().equalsIgnoreCase("200")){

                    europeRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), europe.getNewsLists());
                    europeRv.setAdapter(newsListAdapter);

                }

            }
        });
    }

    /**
     * Same flow, filling ukRv from PostUk.
     */
    private void getuk() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostUk postUk =new PostUk(this,id);
        postUk.runAsync(new BaseServiceable.OnApiFinishListener<PostUk>() {
            @Override
            public void onComplete(PostUk uk) {
                centerProgressbar.setVisibility(View.GONE);
                if (uk.getResponseCode().equalsIgnoreCase("200")){

                    ukRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), uk.getNewsLists());
                    ukRv.setAdapter(newsListAdapter);


                }

            }
        });
    }

    /**
     * Same flow, filling middleEastRv from PostMiddleEast.
     */
    private void getMiddleEast() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostMiddleEast postMiddleEast =new PostMiddleEast(this,id);
        postMiddleEast.runAsync(new BaseServiceable.OnApiFinishListener<PostMiddleEast>() {
            @Override
            public void onComplete(PostMiddleEast east) {
                centerProgressbar.setVisibility(View.GONE);
                if (east.getResponseCode().equalsIgnoreCase("200")){

                    middleEastRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), east.getNewsLists());
                    middleEastRv.setAdapter(newsListAdapter);

                }

            }
        });
    }

    /**
     * Last of the seven loaders; same flow, filling usaRv from PostUsa.
     */
    private void getUsa() {

        centerProgressbar.setVisibility(View.VISIBLE);

        PostUsa postUsa =new PostUsa(this,id);
        postUsa.runAsync(new BaseServiceable.OnApiFinishListener<PostUsa>() {
            @Override
            public void onComplete(PostUsa usa) {
                centerProgressbar.setVisibility(View.GONE);
                if (usa.getResponseCode().equalsIgnoreCase("200")){

                    usaRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                    newsListAdapter = new NewsListAdapter(getContext(), usa.getNewsLists());
                    usaRv.setAdapter(newsListAdapter);

                }

            }
        });
    }
}

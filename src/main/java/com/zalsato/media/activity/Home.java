/*
 * Builds the home screen of news sections. Once the view exists it binds every widget, wires "view
 * more" links that open list screens with a category id and a title, and starts one asynchronous
 * request per section. Each request's OnApiFinishListener callback hides the shared center
 * progress bar and reveals the section's title row. On a "200" response code the callback fills
 * that section's RecyclerView with a new layout manager and adapter, while the two ad requests
 * load an image with Picasso instead. No callback waits for another, and all of them share the
 * progress bar and several fields, so every view must be bound before any request starts.
 */
package com.zalsato.media.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.zalsato.media.R;
import com.zalsato.media.adapter.EventsAdapter;
import com.zalsato.media.adapter.MustWatchAdapter;
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.adapter.RecentNewsAdapter;
import com.zalsato.media.apicalls.PostEvents;
import com.zalsato.media.apicalls.PostHomeDomesticNews;
import com.zalsato.media.apicalls.PostHomeInternationalNews;
import com.zalsato.media.apicalls.PostHomeMiceNews;
import com.zalsato.media.apicalls.PostHomeTMNews;
import com.zalsato.media.apicalls.PostHomeTransportNews;
import com.zalsato.media.apicalls.PostMiddleAd;
import com.zalsato.media.apicalls.PostMustWatch;
import com.zalsato.media.apicalls.PostTopBanner;
import com.zalsato.media.apicalls.PostTopStories;
import com.zalsato.media.apicalls.RecentNews;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Fragment with an empty constructor; all setup happens in onActivityCreated, once the inflated
 * layout exists.
 */
public class Home extends Fragment {

    /**
     * One list per home section; each stays without an adapter until its request callback sets a
     * layout manager and adapter on it.
     */
    RecyclerView topNews;
    RecyclerView topStoriesNews;
    RecyclerView eventsRv;
    RecyclerView mustWatch;
    RecyclerView miceRv;
    RecyclerView transportationRv;
    RecyclerView internationalRv;
    RecyclerView domesticRv;
    RecyclerView tMalaysiaRv;

    RecentNewsAdapter recentNewsAdapter;
    EventsAdapter eventsAdapter;
    MustWatchAdapter mustWatchAdapter;
    /**
     * Reassigned by the top stories, Tourism Malaysia, domestic, international, transportation and
     * MICE callbacks, so it refers only to the adapter of whichever finished last; each
     * RecyclerView still holds its own adapter.
     */
    NewsListAdapter topNewsAdapter;
    NewsListAdapter newsListAdapter;

    /**
     * Shared loading overlay: several fetch methods show it before starting, and every callback
     * hides it, so it disappears when the first request completes rather than the last.
     */
    LinearLayout centerProgressbar;

    ViewPager viewPager;
    RelativeLayout bottomBanner;
    ImageView bannerTop;
    ImageView middleAd;
    ImageView closeAd;
    TextView topViewMore;
    TextView mustWatchViewMore;
    TextView malaysiaRv;
    TextView domestic;
    TextView international;
    TextView transportation;
    TextView mice;
    TextView upComingEvents;

    SwipeRefreshLayout swipeToRefresh;

    /**
     * Section header rows, each made visible by its section's callback even when the response code
     * is not "200": 1 top stories, 2 must watch, 3 Tourism Malaysia, 4 domestic, 5 international,
     * 6 transportation, 7 MICE, 8 events.
     */
    LinearLayout title_1;
    LinearLayout title_2;
    LinearLayout title_3;
    LinearLayout title_4;
    LinearLayout title_5;
    LinearLayout title_6;
    LinearLayout title_7;
    LinearLayout title_8;

    /**
     * Set from Settings.Secure.ANDROID_ID in onActivityCreated.
     */
    String deviceID;
    int id;
    LinearLayout locations;

    /**
     * Public no-argument constructor, which the fragment framework needs in order to re-create the
     * fragment.
     */
    public Home() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        topNews=getView().findViewById(R.id.topNews);
        topStoriesNews=getView().findViewById(R.id.topStories);
        mustWatch=getView().findViewById(R.id.mustWatch);
        tMalaysiaRv=getView().findViewById(R.id.tMalaysiaRv);
        domesticRv=getView().findViewById(R.id.domesticRv);
        internationalRv=getView().findViewById(R.id.internationalRv);
        transportationRv=getView().findViewById(R.id.transportationRv);
        miceRv=getView().findViewById(R.id.miceRv);
        eventsRv=getView().findViewById(R.id.eventsRv);
        bottomBanner=getView().findViewById(R.id.bottomBanner);
        swipeToRefresh=getView().findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setColorSchemeResources(R.color.colorAccent);
        centerProgressbar=getView().findViewById(R.id.centerProgressbar);

        topViewMore=getView().findViewById(R.id.topViewMore);
        mustWatchViewMore=getView().findViewById(R.id.mustWatchViewMore);
        malaysiaRv=getView().findViewById(R.id.malaysiaRv);
        domestic=getView().findViewById(R.id.domestic);
        international=getView().findViewById(R.id.international);
        transportation=getView().findViewById(R.id.transportation);
        mice=getView().findViewById(R.id.mice);
        upComingEvents=getView().findViewById(R.id.upComingEvents);

        title_1=getView().findViewById(R.id.titleOne);
        title_2=getView().findViewById(R.id.titleTwo);
        title_3=getView().findViewById(R.id.titleThree);
        title_4=getView().findViewById(R.id.titleFour);
        title_5=getView().findViewById(R.id.titleFive);
        title_6=getView().findViewById(R.id.titleSix);
        title_7=getView().findViewById(R.id.titleSeven);
        title_8=getView().findViewById(R.id.titleEight);

        // The video list screen opens with no extras, unlike the news list screens below.
        mustWatchViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VideoActivity.class));
            }
        });

        // Each news link opens ViewMoreActivity with two string extras: "id" holds a category id
        // and "title" holds the heading to display.
        topViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","6");
                intent.putExtra("title","Top Stories");
                startActivity(intent);
            }
        });

        malaysiaRv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","6");
                intent.putExtra("title","Tourism Malaysia");
                startActivity(intent);
            }
        });

        domestic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","5");
                intent.putExtra("title","Domestic");
                startActivity(intent);
            }
        });

        international.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","20");
                intent.putExtra("title","International");
                startActivity(intent);
            }
        });

        transportation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","9");
                intent.putExtra("title","Transportation");
                startActivity(intent);
            }
        });

        mice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ViewMoreActivity.class);
                intent.putExtra("id","13");
                intent.putExtra("title","MICE");
                startActivity(intent);
            }
        });



        // Events open their own list screen, ViewMoreEventActivity, with the same "id" and "title"
        // extras.
        upComingEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),ViewMoreEventActivity.class);
                intent.putExtra("id","999");
                intent.putExtra("title","Upcoming Events");
                startActivity(intent);
            }
        });



        viewPager=getView().findViewById(R.id.pager);
        bannerTop=getView().findViewById(R.id.bannerTop);
        middleAd=getView().findViewById(R.id.middleAd);
        closeAd=getView().findViewById(R.id.closeAd);

        deviceID = Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        id=1;

        // These ten section requests, followed by middleAd, start back to back. Each is handed its
        // own callback, so the order of these calls sets no order for the views being filled.
        RecentNews();
        getEvents();
        topStories();
        getBanner();
        getVideos();
        getTmNews();
        getDomestic();
        getInternational();
        getTransportation();
        getMice();

        middleAd();

        // Hides the whole bottom banner container. closeAd itself only becomes visible after a
        // successful top banner response.
        closeAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomBanner.setVisibility(View.GONE);
            }
        });

        // The refresh gesture only turns the spinner off again; no section request is re-run here.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeToRefresh.setRefreshing(false);
            }
        });
    }







    /**
     * Fills the Tourism Malaysia grid. Like the other category grids below, it does not show the
     * progress bar before starting but still hides it on completion.
     */
    private void getTmNews() {
        new PostHomeTMNews(this).runAsync(new BaseServiceable.OnApiFinishListener<PostHomeTMNews>() {
            @Override
            public void onComplete(PostHomeTMNews postHomeTMNews) {
                // The progress bar and title row change before the response code is checked, so
                // the header shows even when the section stays empty.
                centerProgressbar.setVisibility(View.GONE);
                title_3.setVisibility(View.VISIBLE);
                if (postHomeTMNews.getResponseCode().equalsIgnoreCase("200")) {
                    // A new two-column GridLayoutManager and a new adapter are set each time the
                    // callback succeeds.
                    tMalaysiaRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    topNewsAdapter = new NewsListAdapter(getContext(), postHomeTMNews.getNewsLists());
                    tMalaysiaRv.setAdapter(topNewsAdapter);
                }
            }
        });
    }

    /**
     * Same pattern as getTmNews for the domestic grid, revealing title_4.
     */
    private void getDomestic() {
        new PostHomeDomesticNews(this).runAsync(new BaseServiceable.OnApiFinishListener<PostHomeDomesticNews>() {
            @Override
            public void onComplete(PostHomeDomesticNews postHomeDomesticNews) {
                centerProgressbar.setVisibility(View.GONE);
                title_4.setVisibility(View.VISIBLE);
                if (postHomeDomesticNews.getResponseCode().equalsIgnoreCase("200")) {
                    domesticRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    topNewsAdapter = new NewsListAdapter(getContext(), postHomeDomesticNews.getNewsLists());
                    domesticRv.setAdapter(topNewsAdapter);
                }
            }
        });
    }

    /**
     * Same pattern as getTmNews for the international grid, revealing title_5.
     */
    private void getInternational() {
        new PostHomeInternationalNews(this).runAsync(new BaseServiceable.OnApiFinishListener<PostHomeInternationalNews>() {
            @Override
            public void onComplete(PostHomeInternationalNews postHomeInternationalNews) {
                centerProgressbar.setVisibility(View.GONE);
                title_5.setVisibility(View.VISIBLE);
                if (postHomeInternationalNews.getResponseCode().equalsIgnoreCase("200")) {
                    internationalRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    topNewsAdapter = new NewsListAdapter(getContext(), postHomeInternationalNews.getNewsLists());
                    internationalRv.setAdapter(topNewsAdapter);
                }
            }
        });
    }

    /**
     * Same pattern as getTmNews for the transportation grid, revealing title_6.
     */
    private void getTransportation() {
        new PostHomeTransportNews(this).runAsync(new BaseServiceable.OnApiFinishListener<PostHomeTransportNews>() {
            @Override
            public void onComplete(PostHomeTransportNews postHomeTransportNews) {
                centerProgressbar.setVisibility(View.GONE);
                title_6.setVisibility(View.VISIBLE);
                if (postHomeTransportNews.getResponseCode().equalsIgnoreCase("200")) {
                    transportationRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    topNewsAdapter = new NewsListAdapter(getContext(), postHomeTransportNews.getNewsLists());
                    transportationRv.setAdapter(topNewsAdapter);
                }
            }
        });
    }

    /**
     * Same pattern as getTmNews for the MICE grid, revealing title_7.
     */
    private void getMice() {
        new PostHomeMiceNews(this).runAsync(new BaseServiceable.OnApiFinishListener<PostHomeMiceNews>() {
            @Override
            public void onComplete(PostHomeMiceNews postHomeMiceNews) {
                centerProgressbar.setVisibility(View.GONE);
                title_7.setVisibility(View.VISIBLE);
                if (postHomeMiceNews.getResponseCode().equalsIgnoreCase("200")) {
                    miceRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    topNewsAdapter = new NewsListAdapter(getContext(), postHomeMiceNews.getNewsLists());
                    miceRv.setAdapter(topNewsAdapter);
                }
            }
        });
    }

    /**
     * Loads the top banner image and makes it tappable. PostTopBanner, like PostMiddleAd, is
     * constructed without the fragment, unlike the news requests.
     */
    private void getBanner() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostTopBanner().runAsync(new BaseServiceable.OnApiFinishListener<PostTopBanner>() {
            @Override
            public void onComplete(final PostTopBanner postTopBanner) {
                centerProgressbar.setVisibility(View.GONE);
                // A null response code skips everything without a toast, which also guards the
                // equalsIgnoreCase call. A code other than "200" shows a short "Something went
                // wrong" toast.
                if (postTopBanner.getResponseCode() != null) {
                    if (postTopBanner.getResponseCode().equalsIgnoreCase("200")) {
                        // Picasso runs only for a non-null, non-empty image URL. The placeholder
                        // drawable shows until the image arrives.
                        if(postTopBanner.getImageUrl() != null && !postTopBanner.getImageUrl().equalsIgnoreCase("")){
                            Picasso.with(getActivity())
                                    .load(postTopBanner.getImageUrl())
                                    .placeholder(R.drawable.placeholder)
                                    .into(bannerTop);
                        }



                        // The close button and the tap handler are set up on any "200" response,
                        // even when no image URL came back.
                        closeAd.setVisibility(View.VISIBLE);

                        bannerTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // postTopBanner is final so this nested listener can read getUrl()
                                // when tapped. The link opens through ACTION_VIEW in whichever app
                                // handles that URI.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(postTopBanner.getUrl()));
                                startActivity(intent);
                            }
                        });
                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Uses the same null and "200" checks as getBanner for the middle ad image, but it adds no tap
     * handler and leaves closeAd as it is.
     */
    private void middleAd() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostMiddleAd().runAsync(new BaseServiceable.OnApiFinishListener<PostMiddleAd>() {
            @Override
            public void onComplete(final PostMiddleAd postMiddleAd) {
                centerProgressbar.setVisibility(View.GONE);
                if (postMiddleAd.getResponseCode() != null) {
                    if (postMiddleAd.getResponseCode().equalsIgnoreCase("200")) {

                        if(postMiddleAd.getImageUrl() != null && !postMiddleAd.getImageUrl().equalsIgnoreCase("")){
                            Picasso.with(getActivity())
                                    .load(postMiddleAd.getImageUrl())
                                    .placeholder(R.drawable.placeholder)
                                    .into(middleAd);
                        }

                    } else {
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Fills the horizontal top carousel. The list is made visible only on a "200" response code.
     */
    private void RecentNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new RecentNews(this).runAsync(new BaseServiceable.OnApiFinishListener<RecentNews>() {
            @Override
            public void onComplete(RecentNews recentNews) {
                centerProgressbar.setVisibility(View.GONE);
                if (recentNews.getResponseCode().equalsIgnoreCase("200")) {
                    topNews.setVisibility(View.VISIBLE);
                    topNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    recentNewsAdapter = new RecentNewsAdapter(getContext(), recentNews.getNewsLists());
                    topNews.setAdapter(recentNewsAdapter);

                    // PagerSnapHelper makes a fling settle on one item at a time; the
                    // LinePagerIndicatorDecoration is then added as an item decoration on the same
                    // list.
                    SnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(topNews);
                    topNews.addItemDecoration(new LinePagerIndicatorDecoration());
                }
            }
        });
    }

    /**
     * Uses the same snapping horizontal carousel as RecentNews for events. Here title_8 is
     * revealed before the response code check, and the list's own visibility is left as set in the
     * layout.
     */
    private void getEvents() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostEvents(this).runAsync(new BaseServiceable.OnApiFinishListener<PostEvents>() {
            @Override
            public void onComplete(PostEvents postEvents) {
                centerProgressbar.setVisibility(View.GONE);
                title_8.setVisibility(View.VISIBLE);
                if (postEvents.getResponseCode().equalsIgnoreCase("200")) {
                    eventsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    eventsAdapter = new EventsAdapter(getContext(), postEvents.getEventLists());
                    eventsRv.setAdapter(eventsAdapter);

                    SnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(eventsRv);
                    eventsRv.addItemDecoration(new LinePagerIndicatorDecoration());
                }
            }
        });
    }


    /**
     * Two-column grid of top stories through NewsListAdapter, revealing title_1 whatever the
     * response code.
     */
    private void topStories() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostTopStories(this).runAsync(new BaseServiceable.OnApiFinishListener<PostTopStories>() {
            @Override
            public void onComplete(PostTopStories postTopStories) {
                centerProgressbar.setVisibility(View.GONE);
                title_1.setVisibility(View.VISIBLE);
                if (postTopStories.getResponseCode().equalsIgnoreCase("200")) {
                    topStoriesNews.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    topNewsAdapter = new NewsListAdapter(getContext(), postTopStories.getNewsLists());
                    topStoriesNews.setAdapter(topNewsAdapter);
                }
            }
        });
    }


    /**
     * Two-column grid of videos through MustWatchAdapter, revealing title_2 whatever the response
     * code.
     */
    private void getVideos() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostMustWatch(this).runAsync(new BaseServiceable.OnApiFinishListener<PostMustWatch>() {
            @Override
            public void onComplete(PostMustWatch postMustWatch) {
                centerProgressbar.setVisibility(View.GONE);
                title_2.setVisibility(View.VISIBLE);
                if (postMustWatch.getResponseCode().equalsIgnoreCase("200")) {
                    mustWatch.setLayoutManager(new GridLayoutManager(getActivity(),2));
                    mustWatchAdapter = new MustWatchAdapter(getContext(), postMustWatch.getVideoLists());
                    mustWatch.setAdapter(mustWatchAdapter);
                }
            }
        });
    }
}

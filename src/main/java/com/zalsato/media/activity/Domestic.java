/*
 * Shows news for thirteen states, titled Johor through Terengganu, on one screen, with a header
 * text and a grid list for each state. Once the activity exists, onActivityCreated finds every
 * view, makes each header open ViewMoreActivity for its state, and then starts thirteen background
 * fetches, one per state. Each fetch goes through its own request object's runAsync, and the
 * callback fills that state's RecyclerView with a two-column NewsListAdapter when the response
 * code is "200". All fetches share the single centerProgressbar and the newsListAdapter field, and
 * all of them read the id field, which is set to 35 just before they start.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostJohor;
import com.zalsato.media.apicalls.PostKedah;
import com.zalsato.media.apicalls.PostKelantan;
import com.zalsato.media.apicalls.PostMalacca;
import com.zalsato.media.apicalls.PostNegeri;
import com.zalsato.media.apicalls.PostPahang;
import com.zalsato.media.apicalls.PostPenang;
import com.zalsato.media.apicalls.PostPerak;
import com.zalsato.media.apicalls.PostPerlis;
import com.zalsato.media.apicalls.PostSabah;
import com.zalsato.media.apicalls.PostSarawak;
import com.zalsato.media.apicalls.PostSelangor;
import com.zalsato.media.apicalls.PostTerengganu;
import com.zalsato.media.utils.BaseServiceable;

/**
 * Fragment that owns the per-state views. Its view tree must exist before onActivityCreated runs,
 * because every lookup there goes through getView().
 */
public class Domestic extends Fragment {

    RecyclerView postmenuRecycler;

    /**
     * Single loading indicator shared by all thirteen fetches. Each get method shows it and each
     * completion hides it, so when requests overlap it disappears at the first completion, even
     * while other requests are still in flight.
     */
    LinearLayout centerProgressbar;
    LinearLayout domestic;

    /**
     * Holds the device's Settings.Secure ANDROID_ID, read once in onActivityCreated.
     */
    String deviceID;
    /**
     * Value handed to every request object when it is created. onActivityCreated sets it to 35
     * before starting the fetches. The header click handlers for Perak through Terengganu also
     * assign it the same number they send as the "id" extra.
     */
    int id;
    /**
     * One grid per state, each filled only by its matching get method. The layout ids differ in
     * case (kedahRv but sabahRV), so each lookup must use the exact id spelled in
     * fragment_domestic.
     */
    RecyclerView kedahRV;
    RecyclerView johorRV;
    RecyclerView kelantanRV;
    RecyclerView perakRV;
    RecyclerView selangorRV;
    RecyclerView malaccaRV;
    RecyclerView negeriSembilanRV;
    RecyclerView pahangRV;
    RecyclerView perlisRV;
    RecyclerView penangRV;
    RecyclerView sabahRV;
    RecyclerView sarawakRV;
    RecyclerView terengganuRV;
    /**
     * Reassigned by every successful completion. After all fetches finish it refers to whichever
     * state's adapter arrived last, while each RecyclerView keeps its own adapter.
     */
    NewsListAdapter newsListAdapter;
    /**
     * Tappable state headers. Each one opens ViewMoreActivity with its state's number and title.
     */
    TextView kedah;
    TextView johor;
    TextView kelantan;
    TextView perak;
    TextView selangor;
    TextView malacca;
    TextView negeriSembilan;
    TextView pahang;
    TextView perlis;
    TextView penang;
    TextView sabah;
    TextView sarawak;
    TextView terengganu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Attaching it here as well would give the view a parent twice.
        return inflater.inflate(R.layout.fragment_domestic, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Only forwards to the superclass. All setup waits for onActivityCreated, when the view
        // from onCreateView already exists.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so getView() returns the inflated fragment_domestic tree that
        // every findViewById below searches.
        super.onActivityCreated(savedInstanceState);

        postmenuRecycler = getView().findViewById(R.id.whatsNew);
        centerProgressbar = getView().findViewById(R.id.centerProgressbar);
        domestic = getView().findViewById(R.id.domestic);
        johor = getView().findViewById(R.id.johor);
        kedah = getView().findViewById(R.id.kedah);
        kelantan = getView().findViewById(R.id.kelantan);
        perak = getView().findViewById(R.id.perak);
        selangor = getView().findViewById(R.id.selangor);
        malacca = getView().findViewById(R.id.malacca);
        negeriSembilan = getView().findViewById(R.id.negeriSembilan);
        pahang = getView().findViewById(R.id.pahang);
        perlis = getView().findViewById(R.id.perlis);
        penang = getView().findViewById(R.id.penang);
        sabah = getView().findViewById(R.id.sabah);
        sarawak = getView().findViewById(R.id.sarawak);
        terengganu = getView().findViewById(R.id.terengganu);
        johorRV = getView().findViewById(R.id.johorRV);

        kedahRV = getView().findViewById(R.id.kedahRv);
        kelantanRV = getView().findViewById(R.id.kelantanRv);
        perakRV = getView().findViewById(R.id.perakRv);
        selangorRV = getView().findViewById(R.id.selangorRv);
        malaccaRV = getView().findViewById(R.id.malaccaRv);
        negeriSembilanRV = getView().findViewById(R.id.negeriSembilanRv);
        pahangRV = getView().findViewById(R.id.pahangRv);
        perlisRV = getView().findViewById(R.id.perlisRv);
        penangRV = getView().findViewById(R.id.penangRv);
        sabahRV = getView().findViewById(R.id.sabahRV);
        sarawakRV = getView().findViewById(R.id.sarawakRV);
        terengganuRV = getView().findViewById(R.id.terengganuRV);

        // Read through the fragment's context, which is attached by this point in the lifecycle.
        deviceID = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Every request started at the end of this method reads this value. All thirteen fetches
        // are therefore sent with 35, whatever was assigned by header taps before the view was
        // rebuilt.
        id = 35;

        johor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id extra is put as a String, not an int, so ViewMoreActivity has to read it
                // as a string. The title is the state's display name. Johor sends 36, and each
                // header below sends the next number, up to 48 for Terengganu.
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "36");
                intent.putExtra("title", "Johor");
                startActivity(intent);


            }
        });
        kedah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "37");
                intent.putExtra("title", "Kedah");
                startActivity(intent);


            }
        });
        kelantan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "38");
                intent.putExtra("title", "Kelantan");
                startActivity(intent);


            }
        });
        perak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the same number that is sent as the extra. The Johor, Kedah and Kelantan
                // handlers leave the field unchanged.
                id = 39;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "39");
                intent.putExtra("title", "Perak");
                startActivity(intent);


            }
        });
        selangor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 40;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "40");
                intent.putExtra("title", "Selangor");
                startActivity(intent);


            }
        });
        malacca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 41;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "41");
                intent.putExtra("title", "Malacca");
                startActivity(intent);


            }
        });
        negeriSembilan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 42;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "42");
                intent.putExtra("title", "Negeri Sembilan");
                startActivity(intent);


            }
        });
        pahang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 43;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "43");
                intent.putExtra("title", "Pahang");
                startActivity(intent);


            }
        });
        perlis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 44;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "44");
                intent.putExtra("title", "Perlis");
                startActivity(intent);


            }
        });
        penang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 45;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "45");
                intent.putExtra("title", "Penang");
                startActivity(intent);


            }
        });
        sabah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 46;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "46");
                intent.putExtra("title", "Sabah");
                startActivity(intent);


            }
        });
        sarawak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 47;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "47");
                intent.putExtra("title", "Sarawak");
                startActivity(intent);


            }
        });
        terengganu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                id = 48;
                Intent intent = new Intent(getActivity(), ViewMoreActivity.class);
                intent.putExtra("id", "48");
                intent.putExtra("title", "Terengganu");
                startActivity(intent);


            }
        });


        // Each call shows the shared progress bar and starts one request. This order fixes only
        // the order in which requests are issued, not the order in which callbacks arrive, so each
        // callback touches only its own state's RecyclerView.
        getJohor();
        getKedah();
        getKelantan();
        getperak();
        getselangor();
        getmalacca();
        getnegeri();
        getpahang();
        getperlis();
        getpenang();
        getsabah();
        getsarawak();
        getTerengganu();


    }


    /**
     * Fetches the Johor list and fills johorRV. The other twelve get methods repeat this pattern
     * with their own request class and RecyclerView.
     */
    private void getJohor() {
        // Shown before the request starts, so loading is visible for the whole network call.
        centerProgressbar.setVisibility(View.VISIBLE);
        // The request receives this fragment and the current id, which is 35 when called from
        // onActivityCreated. The listener runs once runAsync reports completion.
        new PostJohor(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostJohor>() {
            @Override
            public void onComplete(PostJohor obj) {
                // Hidden before the status check, so a failed response also clears the indicator.
                // On any code other than "200", the grid is left empty and no message is shown.
                centerProgressbar.setVisibility(View.GONE);
                // The code is compared as text, so only the string "200" counts as success. For
                // example, "201" or "404" skips the adapter setup entirely.
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    johorRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    // The two-column GridLayoutManager set just above is attached before the
                    // adapter. This adapter wraps only the Johor list returned by this request.
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    johorRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow as getJohor, using PostKedah and kedahRV. On success, newsListAdapter points at
     * the Kedah adapter until another completion replaces it.
     */
    private void getKedah() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostKedah(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostKedah>() {
            @Override
            public void onComplete(PostKedah obj) {
                centerProgressbar.setVisibility(View.GONE);
                // Any non-"200" code leaves kedahRV without an adapter, so that section stays
                // blank while the other states can still fill.
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    kedahRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    kedahRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Kelantan. It is the third request issued, but its callback may arrive before
     * or after the others.
     */
    private void getKelantan() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostKelantan(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostKelantan>() {
            @Override
            public void onComplete(PostKelantan obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    kelantanRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    kelantanRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Perak, with PostPerak filling perakRV. The id passed is the field value at
     * call time, not the 39 used by the Perak header.
     */
    private void getperak() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostPerak(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostPerak>() {
            @Override
            public void onComplete(PostPerak obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    perakRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    perakRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Selangor. A successful result builds a new adapter and layout manager each
     * time this method runs.
     */
    private void getselangor() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSelangor(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostSelangor>() {
            @Override
            public void onComplete(PostSelangor obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    selangorRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    selangorRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Malacca, filling malaccaRV from PostMalacca's news list.
     */
    private void getmalacca() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostMalacca(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostMalacca>() {
            @Override
            public void onComplete(PostMalacca obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    malaccaRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    malaccaRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * PostNegeri feeds negeriSembilanRV, the grid under the Negeri Sembilan header, with the same
     * show, fetch, hide and check steps.
     */
    private void getnegeri() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostNegeri(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostNegeri>() {
            @Override
            public void onComplete(PostNegeri obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    negeriSembilanRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    negeriSembilanRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Pahang. Hiding the bar here does not wait for the remaining requests.
     */
    private void getpahang() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostPahang(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostPahang>() {
            @Override
            public void onComplete(PostPahang obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    pahangRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    pahangRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Perlis, filling perlisRV only when the response code is "200".
     */
    private void getperlis() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostPerlis(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostPerlis>() {
            @Override
            public void onComplete(PostPerlis obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    perlisRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    perlisRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Penang. Its layout id is penangRv, spelled with a lowercase v.
     */
    private void getpenang() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostPenang(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostPenang>() {
            @Override
            public void onComplete(PostPenang obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    penangRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    penangRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Sabah, whose layout id is sabahRV with an uppercase V, unlike the earlier Rv
     * ids.
     */
    private void getsabah() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSabah(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostSabah>() {
            @Override
            public void onComplete(PostSabah obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    sabahRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    sabahRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * Same flow for Sarawak, filling sarawakRV from PostSarawak's news list.
     */
    private void getsarawak() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostSarawak(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostSarawak>() {
            @Override
            public void onComplete(PostSarawak obj) {
                centerProgressbar.setVisibility(View.GONE);
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    sarawakRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    sarawakRV.setAdapter(newsListAdapter);
                }
            }
        });
    }

    /**
     * This is the last request issued from onActivityCreated, but its completion is not guaranteed
     * to arrive last. It therefore cannot be relied on to hide the progress bar after every other
     * fetch has finished.
     */
    private void getTerengganu() {
        centerProgressbar.setVisibility(View.VISIBLE);
        new PostTerengganu(Domestic.this, id).runAsync(new BaseServiceable.OnApiFinishListener<PostTerengganu>() {
            @Override
            public void onComplete(PostTerengganu obj) {
                centerProgressbar.setVisibility(View.GONE);
                // Same success test as the other states. On success, terengganuRV gets its own
                // two-column grid and adapter, and the shared newsListAdapter field is overwritten
                // once more.
                if (obj.getResponseCode().equalsIgnoreCase("200")) {
                    // init adapter
                    terengganuRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    newsListAdapter = new NewsListAdapter(getContext(), obj.getNewsLists());
                    terengganuRV.setAdapter(newsListAdapter);
                }
            }
        });
    }


}

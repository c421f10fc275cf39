/*
 * Searches news as the user types. Each edit of the search box sends a PostSearchNews request, and
 * its reply fills a two-column grid; a Load more button then fetches further pages through
 * PostSearchLoadMore. The fields searchText and number carry the current query and the paging
 * marker between the two kinds of request. onTextChanged sets searchText, which afterTextChanged
 * and loadMoreNews then read, and number comes from the last successful reply. The centered
 * progress bar is shown before each request and hidden when it completes.
 */
package com.zalsato.media.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsato.media.R;
import com.zalsato.media.adapter.NewsListAdapter;
import com.zalsato.media.apicalls.PostSearchLoadMore;
import com.zalsato.media.apicalls.PostSearchNews;
import com.zalsato.media.content.NewsList;
import com.zalsato.media.utils.BaseServiceable;

import java.util.ArrayList;

public class SearchNewsActivity extends AppCompatActivity {
    /**
     * title is the heading above the results, and centerProgressbar is the spinner shown while a
     * request runs.
     */
    LinearLayout centerProgressbar,title;
    RecyclerView searchResultRV,loadMoreRV;
    EditText searchEditText;
    /**
     * searchText mirrors the box's current text, and number holds the paging marker from the
     * latest successful reply, to be sent with the next load-more request.
     */
    String searchText,number;
    ArrayList<String> rowsArrayList = new ArrayList<>();
    boolean isLoading = false;
    NewsListAdapter newsListAdapter;
    /**
     * This is the list handed to the current adapter; load-more pages are appended to it.
     */
    ArrayList<NewsList> newsLists;
    TextView back;
    Button loadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_news);
        getSupportActionBar().hide();


        centerProgressbar=findViewById(R.id.centerProgressbar);
        searchResultRV=findViewById(R.id.searchResult);
        loadMoreRV=findViewById(R.id.loadMoreRV);
        title=findViewById(R.id.searchResultTitle);
        searchEditText=findViewById(R.id.searchEditText);
        back=findViewById(R.id.back);
        loadMore=findViewById(R.id.loadMore);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               finish();
            }
        });

           // Every change to the text, not only a finished word, goes through this watcher and can
           // start a request.
           searchEditText.addTextChangedListener(onTextChange);

    }


    private TextWatcher onTextChange=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Read here so that afterTextChanged, which follows for the same edit, can test its
            // length.
            searchText = searchEditText.getText().toString();

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Emptying the box hides both grids but leaves the title and the Load more button as
            // they were.
            if (searchText.length() != 0) {

                getSearchNews();
            } else {
                searchResultRV.setVisibility(View.GONE);
                loadMoreRV.setVisibility(View.GONE);
            }
        }
    };

    private void getSearchNews()
    {
        centerProgressbar.setVisibility(View.VISIBLE);
        // A fixed copy of the text this request sends, so the reply can be matched against
        // searchText when it arrives.
        final String query = searchText;
        PostSearchNews postSearchNews=new PostSearchNews(SearchNewsActivity.this,searchText);
        postSearchNews.runAsync(new BaseServiceable.OnApiFinishListener<PostSearchNews>() {
            @Override
            public void onComplete(PostSearchNews postSearchNews) {

                centerProgressbar.setVisibility(View.GONE);
                // The response code is compared as a string, ignoring case. On any other code, or
                // when the box no longer holds this answer's query, the lists stay as they were,
                // but the spinner has already been hidden.
                if (query.equals(searchText) && postSearchNews.getResponseCode().equalsIgnoreCase("200")) {

                    number=postSearchNews.getNext();
                    searchResultRV.setVisibility(View.VISIBLE);
                    if (postSearchNews.getNewsLists().size() == 0 || postSearchNews.getNewsLists().size() < 0) {
                        title.setVisibility(View.GONE);
                        loadMore.setVisibility(View.GONE);
                    } else if (postSearchNews.getNewsLists().size() > 10 || postSearchNews.getNewsLists().size() == 10) {
                        title.setVisibility(View.VISIBLE);
                        loadMore.setVisibility(View.VISIBLE);
                    } else {
                        // Fewer than a full page: there is no next page to load.
                        title.setVisibility(View.VISIBLE);
                        loadMore.setVisibility(View.GONE);
                    }

                    searchResultRV.setHasFixedSize(true);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchNewsActivity.this, 2);
                    searchResultRV.setLayoutManager(gridLayoutManager);
                    // Every answer gets its own adapter, so the grid never shows an earlier query's results.
                    newsLists = postSearchNews.getNewsLists();
                    newsListAdapter = new NewsListAdapter(SearchNewsActivity.this, newsLists);
                    searchResultRV.setAdapter(newsListAdapter);

                    if (newsListAdapter != null) {
                        // The Load more button gets its click listener only when the adapter
                        // invokes onLoadMore; until then nothing in this class reacts to a tap.
                        newsListAdapter.setLoadMoreListener(new NewsListAdapter.OnLoadMoreListener() {
                            @Override
                            public void onLoadMore() {
                                loadMore.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        loadMoreNews();
                                    }
                                });
                            }

                        });
                        newsListAdapter.notifyDataChanged();
                    }
                }

            }
        });
    }

    /**
     * Requests the next page for the current searchText, adds it to the results and keeps the
     * response's paging marker.
     */
    private void loadMoreNews() {
        centerProgressbar.setVisibility(View.VISIBLE);
        // Sends searchText together with the paging marker kept from the last successful reply.
        PostSearchLoadMore postSearchLoadMore=new PostSearchLoadMore(SearchNewsActivity.this,searchText,number);
        postSearchLoadMore.runAsync(new BaseServiceable.OnApiFinishListener<PostSearchLoadMore>() {
            @Override
            public void onComplete(PostSearchLoadMore postSearchLoadMore) {
                // On a non-200 reply only the spinner changes: number stays the same and the
                // button stays shown, so another tap asks for the same page again.
                centerProgressbar.setVisibility(View.GONE);
                if(postSearchLoadMore.getResponseCode().equalsIgnoreCase("200"))
                {
                    number=postSearchLoadMore.getNext();
                    // Appends the new page to newsLists, the list given to the adapter, and then
                    // asks the adapter to refresh.
                    newsLists.addAll(postSearchLoadMore.getNewsLists());
                    newsListAdapter.notifyDataChanged();
                    // A page shorter than ten marks the end. For example, 4 items hide the button,
                    // while a full page of 10 leaves it shown for another request.
                    if (postSearchLoadMore.getNewsLists().size() < 10) {
                        loadMore.setVisibility(View.GONE);
                    }
                }
            }
        });

    }
}

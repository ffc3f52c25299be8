/*
 * Loads one goods query from the server into a recycler list and keeps the screen's status blocks
 * in step with it. A screen builds one loader with its views and filter, then wires the optional
 * parts: setRetry, setSortGroup and setFloatBlock. request and load both start fetch, whose first
 * answer creates the list's adapter and whose later answers only swap its data. The adapter, the
 * sort code and the total text are state shared between these calls and the answer callback, and
 * finish closes every fetch, whether it succeeds or fails.
 */
package com.cylerex.shoppingguide.presenter.personal;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cylerex.shoppingguide.adapter.GoodsAdapter;
import com.cylerex.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The work the goods lists share: fetch the server's goods for a query, fill the list, show the
 * loading, error and empty blocks, sort, refresh and keep the float block's counter.
 */
public class GoodsListLoader {
    /** Request code of a pull-to-refresh. */
    public static final int REQUEST_REFRESH = 70001;
    /** Request code of the new-arrival list, a first load while the list has no adapter. */
    public static final int REQUEST_NEWS_ARRIVAL = 60003;

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingView;
    private final View errorView;
    private final View emptyView;
    private final String query;
    private int sort;
    private GoodsAdapter adapter;
    private TextView totalText;

    /**
     * @param swipeLayout, loadingView and emptyView may be null where the screen has none.
     * @param query       the screen's filter, e.g. "cid=3"; sort is the server's sort code (0 to 3).
     */
    public GoodsListLoader(Activity activity, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout,
                           View loadingView, View errorView, View emptyView, String query, int sort) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.emptyView = emptyView;
        this.query = query;
        this.sort = sort;
    }

    /**
     * A refresh, or the new-arrival code once its list is filled, fetches again behind the swipe
     * layout; any other code is a first load behind the loading block.
     */
    public void request(int requestCode) {
        // For example, REQUEST_NEWS_ARRIVAL sent before the first answer arrives fetches as a
        // first load; the same code sent afterwards is handled like REQUEST_REFRESH.
        fetch(requestCode == REQUEST_REFRESH || (requestCode == REQUEST_NEWS_ARRIVAL && adapter != null));
    }

    /**
     * Always a first load, so the loading block shows and the swipe layout is left alone.
     */
    public void load() {
        fetch(false);
    }

    public void setRetry(View retry) {
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load();
            }
        });
    }

    /**
     * The group's buttons, in order (average, latest, sell, price), are the server's sort codes 0 to 3.
     */
    public void setSortGroup(RadioGroup group) {
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index of the checked button among the group's children becomes the sort
                // code, so the group must hold only the sort buttons, in sort order. Checking the
                // third button, for example, gives sort 2 and reloads with "&sort=2".
                sort = group.indexOfChild(group.findViewById(checkedId));
                load();
            }
        });
    }

    /**
     * While the list scrolls, the counter shows the last visible position and the float button shows
     * once the first item is out of sight; toTop scrolls back to the first item.
     */
    public void setFloatBlock(final View floatBtn, final TextView currentText, TextView totalText, View toTop) {
        this.totalText = totalText;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast holds for a LinearLayoutManager or a subclass such as
                // GridLayoutManager; any other layout manager throws ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Positions are zero-based, hence the +1. With items 4 to 9 in sight, the counter
                // shows 10 and the float button is visible; at the top, where the first visible
                // position is 0, the button is gone.
                currentText.setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                floatBtn.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        toTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    private void fetch(final boolean refresh) {
        if (!refresh && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The sort code is read when the request is built: query "cid=3" with sort 0 gives
        // "goods?cid=3&sort=0".
        HttpUtil.get(activity, "goods?" + query + "&sort=" + sort, new HttpUtil.Callback() {
            @Override
            public void onSuccess(Object json) {
                JSONObject answer = (JSONObject) json;
                JSONArray goods = answer.optJSONArray("data");
                // The adapter is attached only on the first answer and reused by later answers.
                // This is also what makes request treat REQUEST_NEWS_ARRIVAL as a refresh from
                // then on.
                if (adapter == null) {
                    adapter = new GoodsAdapter(goods);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setData(goods);
                }
                if (totalText != null) {
                    totalText.setText(String.valueOf(answer.optInt("total")));
                }
                if (emptyView != null) {
                    emptyView.setVisibility(goods.length() == 0 ? View.VISIBLE : View.GONE);
                }
                finish(refresh, View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                finish(refresh, View.VISIBLE);
            }
        });
    }

    private void finish(boolean refresh, int errorVisibility) {
        // Every finish writes errorView, so it must not be null; a success passes GONE and a
        // failure passes VISIBLE.
        errorView.setVisibility(errorVisibility);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (refresh && swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}

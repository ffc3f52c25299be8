/*
 * Shows search results in a two-column grid. Each tap on the search button reads the keyword. If
 * there is one, the tap builds a fresh GoodsListLoader with the search screen's loading, error and
 * empty blocks and loads the results. The keyword is URI-encoded into the query, so "red dress"
 * becomes "kw=red%20dress".
 */
package com.cylerex.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cylerex.shoppingguide.presenter.personal.GoodsListLoader;
import com.dataoke.shoppingguide.app231140.R;

/**
 * Goods search: the goods whose title holds the keyword.
 */
public class GoodsSearchActivity extends Activity implements View.OnClickListener {
    private EditText etSearchKeyword;
    private RecyclerView recyclerSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        etSearchKeyword = findViewById(R.id.et_search_keyword);
        recyclerSearch = findViewById(R.id.recycler_search);
        recyclerSearch.setLayoutManager(new GridLayoutManager(this, 2));
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String keyword = etSearchKeyword.getText().toString().trim();
        // Input of only whitespace is empty after trim, so it shows the toast and sends nothing.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        GoodsListLoader loader = new GoodsListLoader(this, recyclerSearch, null, findViewById(R.id.linear_loading),
                findViewById(R.id.linear_error_reload), findViewById(R.id.relative_empty_base), "kw=" + Uri.encode(keyword), 0);
        // Each search sets the retry listener again, so retry reloads the loader for the latest
        // keyword.
        loader.setRetry(findViewById(R.id.btn_error_reload));
        loader.load();
    }
}

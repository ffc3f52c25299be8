/*
 * Shows the ddq screen, whose two title rows open DdqActivity for a neighbouring round. The base
 * onCreateView inflates via inflateLayout, binds, then calls setListeners before setupViews, so
 * the click listeners go on views already bound. onClick picks the type extra from the clicked
 * view's id and starts the activity; loadData is empty, so becoming visible loads nothing here.
 * onDestroyView unbinds the fields.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.ui.activity.DdqActivity;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayoutManager layoutManager;


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupViews() {
        // activity is the field the base assigns before setupViews runs, so it is already set
        // here.
        layoutManager = new LinearLayoutManager(activity);
    }

    @Override
    public void setListeners() {
        // Both rows share this fragment as listener, so onClick tells them apart by view id.
        linearTitleDdqToYtd.setOnClickListener(this);
        linearTitleDdqToTmr.setOnClickListener(this);
    }

    /**
     * The title links open DdqActivity on yesterday's (-1) or tomorrow's (1) round.
     */
    @Override
    public void onClick(View view) {
        // The intent is built first and each case only adds the extra; the default case returns
        // before startActivity, so a click from any other view opens nothing.
        Intent intent = new Intent(activity, DdqActivity.class);
        switch (view.getId()) {
            case R.id.linear_title_ddq_to_ytd:
                intent.putExtra(DdqActivity.EXTRA_TYPE_TAG, -1);
                break;
            case R.id.linear_title_ddq_to_tmr:
                intent.putExtra(DdqActivity.EXTRA_TYPE_TAG, 1);
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base has already bound rootView; binding the returned view again sets the same four
        // fields from the same layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Returns false only for KEYCODE_BACK and true for any other key; the event argument is
     * ignored.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            flag = false;
        }
        return flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

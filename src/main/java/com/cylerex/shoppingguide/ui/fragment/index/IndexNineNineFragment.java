/*
 * Hosts the 9.9 section: a tab strip over a ViewPager of two list pages, plus a floating button
 * block other code reaches through static getters. The base onCreateView calls inflateLayout,
 * which inflates the layout and stores the float views in static fields, then binds the annotated
 * fields and calls setupViews. setupViews adds the tab indicator into the tab frame, creates the
 * two pages once, and feeds the same name list to the pager adapter and the tab layout.
 * onDestroyView unbinds and nulls the static views.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.adapter.BaseFragmentAdapter;
import com.cylerex.shoppingguide.ui.fragment.NineNineListFragment;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cylerex.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description:9.9元
 *
 */
public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener{

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Found inside the indicator layout that setupViews inflates, so it is only set after
     * setupViews has run.
     */
    private CustomTabLayout tabLayout;
    private String[] tabNames;
    private BaseFragmentAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Rebuilt from the tab names on every setupViews call; the clear keeps a recreated view from
     * doubling the titles.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    /**
     * Static so other classes can reach the floating button views through the static getters. Each
     * inflateLayout overwrites them, so they refer to the most recently inflated instance, and
     * onDestroyView clears them.
     */
    private static RelativeLayout relativeFloatBtn;
    private static TextView textFloatNumCurrent;
    private static TextView textFloatNumTotal;
    private static LinearLayout linearFloatNum;
    private static LinearLayout linearFloatToTop;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTextFloatNumCurrent() {
        return textFloatNumCurrent;
    }

    public static TextView getTextFloatNumTotal() {
        return textFloatNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    public static LinearLayout getLinearFloatNum() {
        return linearFloatNum;
    }



    /**
     * Puts the given tag into the arguments bundle under the key "tag" before returning the new
     * fragment.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        // These lookups run before the base binds or calls setupViews, so the static getters
        // already return this view's float views by then.
        textFloatNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        textFloatNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupViews() {
        // The indicator is inflated with tab as parent only for layout parameters and then added
        // by hand; the next lookup searches tab for the tab layout inside it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        //绑定tab标签名、与tab页数
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // Exactly two pages are created, from the first two names, so the string array needs at
        // least two entries or this throws. A rebuilt view keeps the pages it already has.
        if (fragments.isEmpty()) {
            fragments.add(NineNineListFragment.newInstance(tabNames[0]));
            fragments.add(NineNineListFragment.newInstance(tabNames[1]));
        }

        //设置pager适配器。
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        // The same list supplies page titles to the adapter and tab titles below, e.g. two names
        // give two tabs titled in array order.
        List<String> datas = Arrays.asList(tabNames);
        pagerAdapter.setData(datas, fragments);
        viewpager.setAdapter(pagerAdapter);

        tabItems.clear();
        for (String data : datas) {
            TabItem tabItem = new TabItem();
            tabItem.setTitle(data);
            tabItems.add(tabItem);
        }
        tabLayout.setViewPager(viewpager, tabItems);
        // With a limit of 2 the pager keeps up to two pages on each side of the current one, so
        // both pages stay created while switching.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbind so the statics do not keep the destroyed view; the getters return
        // null until the next inflateLayout.
        relativeFloatBtn = null;
        textFloatNumCurrent = null;
        textFloatNumTotal = null;
        linearFloatNum = null;
        linearFloatToTop = null;
    }

    @Override
    public void onClick(View v) {

    }
}

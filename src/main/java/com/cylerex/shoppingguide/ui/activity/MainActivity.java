/*
 * Sets up the main screen. The six index fragments go into a pager in the same order as the bottom
 * bar's radio buttons, and the button texts become the page titles. Paging checks the matching
 * button, and checking a button moves the pager without animation, so the two always show the same
 * index. onKeyDown lets each tab's static key handler decide first, before the activity's own
 * handling.
 */
package com.cylerex.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylerex.shoppingguide.adapter.BaseFragmentAdapter;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.cylerex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.cylerex.shoppingguide.util.AppUtil;
import com.dataoke.shoppingguide.app231140.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: a pager of the six index tabs under a bottom bar of six tabs.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    private ViewPager viewPager;
    private RadioGroup rgpMainTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set and before any fragment is created.
        AppUtil.init(this);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewpager_main);
        rgpMainTab = findViewById(R.id.rgp_main_tab);

        // The list order is the tab order: 0 today, 1 nine-nine, 2 DDQ, 3 broadcast, 4 shop car
        // and 5 personal. The cases in onKeyDown rely on this order.
        List<BaseFragment> pages = Arrays.asList(IndexTodayNewsFragment.newInstance("today"),
                IndexNineNineFragment.newInstance("nine"), new IndexDdqFragment(), new IndexBroadcastFragment(),
                new IndexShopCarFragment(), IndexPersonalFragment.newInstance("personal"));
        List<String> titles = new ArrayList<>();
        // Titles come from the button texts, so the group must hold only RadioButtons, one per
        // page, in page order; any other child fails the cast.
        for (int i = 0; i < rgpMainTab.getChildCount(); i++) {
            titles.add(((RadioButton) rgpMainTab.getChildAt(i)).getText().toString());
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(titles, pages);
        viewPager.setAdapter(adapter);
        // Every tab stays alive: a page whose view is destroyed would be loaded through unbound fields.
        viewPager.setOffscreenPageLimit(pages.size());
        // Checking the button fires onCheckedChanged, which sets the pager to the index it is
        // already on.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgpMainTab.getChildAt(position)).setChecked(true);
            }
        });
        rgpMainTab.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
    }

    /**
     * The current tab's handler decides first; what it does not consume goes to the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Tab 1, the nine-nine page, has no handler and falls to default, so its keys always reach
        // the activity.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.onBackKeyPressed(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        // For example, on tab 4 a key for which the shop car handler returns false goes on to
        // super.onKeyDown; a handler that returns true ends the key's handling here.
        return handled || super.onKeyDown(keyCode, event);
    }
}

/*
 * Feeds a view pager from two parallel lists that setData sets together. The page at an index
 * comes from pages, and its tab title comes from titles at the same index, so both lists need the
 * same length and order. The page count follows pages alone, and getItemId ties each position to
 * the identity of its page object.
 */
package com.cylerex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over BaseFragment pages, each titled by the title at its index.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> pages = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * Replaces both lists by reference, not by copy, and then tells the pager that the data
     * changed.
     */
    public void setData(List<String> titles, List<BaseFragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    /**
     * One id per page object, so an adapter holding new pages does not reattach the old ones.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

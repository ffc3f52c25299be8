package com.cylerex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base for these fragments. Subclasses supply inflateLayout, setupViews, setListeners and
 * loadData, and the base calls them in a fixed order.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * The activity this fragment last built its view in.
     */
    protected Activity activity;
    protected boolean visible;
    protected boolean loaded;
    protected View rootView;
    /**
     * Uses the runtime class, so each subclass instance reports its own name.
     */
    public final String className = this.getClass().getName();

    // Inflates the layout, binds the views, then sets up listeners and views.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because it has to set rootView, and the binding below and the later
        // steps all rely on it.
        inflateLayout(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        // Listeners and setup run only after binding, so the bound fields are already filled.
        setListeners();
        setupViews();
        return rootView;
    }

    protected abstract void setupViews();

    public abstract void setListeners();

    protected abstract void loadData();

    /**
     * Runs each time setUserVisibleHint sees getUserVisibleHint() true, so loadData may be called
     * more than once per instance.
     */
    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {

    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visible follows getUserVisibleHint(), not the isVisibleToUser argument.
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }


}

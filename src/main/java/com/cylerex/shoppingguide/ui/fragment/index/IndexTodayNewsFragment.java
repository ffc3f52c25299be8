/*
 * Shows a page with a title bar and search entry, a tab strip over a paging view, an error and
 * reload area, and a pop-up grid for jumping straight to a page. The class implements TabHostView,
 * so TodayNewsPresenter reads its views through the getters and fills in the titles, hot-search
 * text, tabs and grid. Views come from two places: inflateLayout stores some in static fields, and
 * onCreateView fills the @Bind fields through ButterKnife. setListeners creates the presenter that
 * setupViews and refreshData then use. deployState, kept in step by toggleDeployPop, records
 * whether the pop-up grid is open, and handleBackKey closes the grid before the back key does
 * anything else.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.presenter.personal.TodayNewsPresenter;
import com.cylerex.shoppingguide.ui.activity.GoodsSearchActivity;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.views.TabHostView;
import com.cylerex.shoppingguide.ui.widget.DragFloatView;
import com.cylerex.shoppingguide.ui.widget.HackyViewPager;
import com.cylerex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.cylerex.shoppingguide.util.LogUtil;

/*
    今日新品 Fragment
 */
public class IndexTodayNewsFragment extends BaseFragment implements TabHostView, View.OnClickListener {
    /**
     * The views and presenter are static so that the static helpers (refreshData, handleBackKey,
     * toggleDeployPop) can reach them without an instance. Each inflateLayout overwrites them, so
     * they point at the most recently inflated fragment until onDestroyView clears them.
     */
    private static TodayNewsPresenter presenter;
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;
    private static LinearLayout linearTitleTodayNew;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static Animation animRotateDeploy;
    private static Animation animPopRdgp;
    private static Animation animPopLayoutDismiss;
    private static LinearLayout layoutTodayPop;
    private static GridView gridTodayDeployPop;
    private static ImageView imgTodayDeploy;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    // Pop 展开收起状态(0-收起、1-展开)
    private static int deployState;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Not bound by ButterKnife. setupViews finds it inside the layout it inflates into tab, and
     * getTabLayout hands it to the presenter.
     */
    private CustomTabLayout customTabLayout;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;

    // 加载错误
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    /**
     * These getters return null until inflateLayout has run for some instance, and again once its
     * view is destroyed.
     */
    public static RelativeLayout getFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    // 加载数据
    public static void refreshData() {
        // Re-runs the title and hot-search setup, then calls refreshTabs instead of initTabs. It
        // reads the static presenter, which is null before any setListeners call and again after
        // onDestroyView.
        presenter.initTitle();
        presenter.initHotSearch();
        presenter.refreshTabs();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupViews() {
        // The indicator layout is inflated with tab as parent, so it gets tab's layout params, but
        // with attachToRoot false, and is then added by hand. That is why the findViewById on tab
        // just after it can find custom_smart_text_tab.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        // presenter must already be set at this point. setListeners is where it is created.
        presenter.initTitle();
        presenter.initHotSearch();
        presenter.initTabs();

        linearTitleTodaySearch.setOnClickListener(this);

        // The pop-up starts closed, so the first tap on the deploy bar opens it.
        deployState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDeployPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rotation is loaded here, before toggleDeployPop runs, because both branches
                // there call reset() on it. On the very first tap nothing else has loaded it yet.
                animRotateDeploy = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(animRotateDeploy);
                // In state 0 the grid is bound and filled again on every open. In state 1 the
                // pop-up closes and the pager is made non-focusable.
                if (deployState == 0) {
                    bindGridItemClick();
                    toggleDeployPop(true);
                } else if (deployState == 1) {
                    toggleDeployPop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void setListeners() {
        // Creates the presenter with this fragment as its TabHostView. Because the field is
        // static, a later instance replaces it for every static helper.
        presenter = new TodayNewsPresenter(IndexTodayNewsFragment.this);
    }

    /*
        返回键的监听
     */
    public static boolean handleBackKey(int keyCode, KeyEvent keyEvent) {
        // With the back key and the pop-up shown, the pop-up closes and the method returns true.
        // With the back key and the pop-up hidden, it returns false. Any other key code returns
        // true and does nothing.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                toggleDeployPop(false);
            } else {
                flag = false;
            }
        }
        return flag;
    }

    /*
        绑定今日新品 GridView Item 点击事件
     */
    private void bindGridItemClick() {

        // The presenter fills the grid on every open, and a new listener then replaces any earlier
        // one.
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the pager's page index, so grid items must
                // be in the same order as the pages.
                selectPage(position);
                // The float button is hidden whenever a page is picked from the grid.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void selectPage(int currentItem) {
        // The pop-up starts its closing animation before the pager smooth-scrolls to the chosen
        // page.
        toggleDeployPop(false);
        viewPagerTodayNew.setCurrentItem(currentItem, true);
    }

    /*
        打开商品搜索
     */
    private void openSearch() {
        // The pop-up is closed before the search activity starts, so it is not still open when
        // this page shows again.
        toggleDeployPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    public static IndexTodayNewsFragment newInstance(String flag) {
        // The flag is stored under the key tag. Nothing in this class reads it back.
        Bundle args = new Bundle();
        args.putString("tag", flag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换弹窗可见状态
     *
     * @param isOpen true-open、false-close
     */
    private static void toggleDeployPop(boolean isOpen) {
        // Opening plays the 0→180 rotation and closing plays 180→360, so the icon turns a full
        // circle over one open/close cycle. Both branches call reset() on animRotateDeploy, so it
        // must already be loaded. The animations load in the pop's own activity.
        Context context = imgTodayDeploy.getContext();
        // Opening runs even if the pop-up is already shown. Closing runs only while layoutTodayPop
        // is shown, so closing a hidden pop-up leaves deployState and every animation untouched.
        if (isOpen) {
            animRotateDeploy.reset();
            animRotateDeploy = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(animRotateDeploy);
            layoutTodayPop.setVisibility(View.VISIBLE);
            animPopRdgp = AnimationUtils.loadAnimation(context, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(animPopRdgp);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            deployState = 1;
        } else if (layoutTodayPop.isShown()) {
            animRotateDeploy.reset();
            animRotateDeploy = AnimationUtils.loadAnimation(context, R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(animRotateDeploy);
            animPopRdgp = AnimationUtils.loadAnimation(context, R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(animPopRdgp);
            animPopLayoutDismiss = AnimationUtils.loadAnimation(context, R.anim.anim_pop_layout_dismiss);
            // The choice label hides as the grid's dismiss animation starts. The whole layout
            // hides only when that animation ends, so the grid stays visible while it slides out.
            animPopRdgp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // State goes back to 0 right away, not when the dismiss animation ends.
            deployState = 0;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the search bar's id is handled; a click on any other view does nothing.
        switch (view.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
        }
    }

    @Override
    public LinearLayout getTitleLayout() {
        // These TabHostView getters hand the fragment's views to the presenter. The ones backed by
        // @Bind fields return null before ButterKnife.bind and after unbind.
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getCountText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getIconView() {
        return imageTitleTodayLogo;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        // activity is inherited from BaseFragment. setupViews and openSearch use the same field.
        return activity;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns. setupViews, the click
        // listeners and the TabHostView getters all read those fields.
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Each inflation overwrites the static view fields, which onDestroyView clears.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        // These ids must exist in fragment_index_today, because toggleDeployPop and handleBackKey
        // use the views they find without checking for null.
        layoutTodayPop = rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls only the @Bind fields. The presenter and the static views set in
        // inflateLayout are let go here, so they keep no destroyed view or activity.
        ButterKnife.unbind(this);
        presenter = null;
        relativeFloatBtn = null;
        viewCutLine = null;
        linearTitleTodayNew = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        layoutTodayPop = null;
        gridTodayDeployPop = null;
        imgTodayDeploy = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }
}

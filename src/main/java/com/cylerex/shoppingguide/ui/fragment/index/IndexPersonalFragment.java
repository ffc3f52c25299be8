/*
 * Hosts the personal-centre tab and hands every user action to a PersonalPresenter. setListeners
 * creates the presenter with this fragment as its TitleBarView. setupViews attaches this fragment
 * as click listener to eleven rows, and onClick maps each row ID to a presenter call, some with a
 * numeric code. The getters expose the cache-size text, the version text and layout, the top logo
 * and the host Activity through that TitleBarView interface. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.presenter.personal.PersonalPresenterImpl;
import com.cylerex.shoppingguide.presenter.personal.contract.PersonalPresenter;
import com.cylerex.shoppingguide.ui.fragment.base.BaseFragment;
import com.cylerex.shoppingguide.ui.fragment.views.TitleBarView;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, TitleBarView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;                               // 跳转到我的订单
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;                                 // 跳转到购物车
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;                             // 跳转到物流跟踪
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;                             // 跳转到售后服务
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;                            // 我的足迹页面
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;                            //  我的反馈
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;                         //  客服中心页面
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;                         // 关于我们页面
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;                            // 清除缓存点击
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;                               // 分享点击
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;                              // 更新点击
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;                                 // 个人中心顶部图片
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;                                    // 缓存大小的显示
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;                                // 更新时的版本名称显示
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;                         // 版本名称布局

    /**
     * Created in setListeners. loadData and onClick both dereference it, so setListeners must have
     * run before either is reached.
     */
    private PersonalPresenter presenter;

    public IndexPersonalFragment() {
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) return false;
        return true;
    }

    /**
     * The tag is stored under the key "tag" and the Bundle is passed to setArguments before the fragment is
     * returned.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both flags come from BaseFragment. loaded is not reset here, so each call made with both
        // flags true reaches the presenter again.
        if (visible && loaded) {
            presenter.loadData();
        }
    }

    @Override
    protected void setupViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // loaded is set only after all eleven listeners are attached. The immediate loadData call
        // then loads data at once if the tab is already visible.
        loaded = true;
        loadData();
    }

    @Override
    public void setListeners() {
        // Only the presenter is created here; the click listeners are attached in setupViews.
        presenter = new PersonalPresenterImpl(this);
    }

    /**
     * Returns whatever getActivity() returns, so the presenter can get an Activity through this fragment.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class and fills the @Bind fields through
        // IndexPersonalFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is not added to container here. rootView is
        // inherited from BaseFragment.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every @Bind field, so the fields hold no
        // reference to the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Four linear_personal_* rows pass a 2000x code to openPage, and the four linear_to_* rows
        // pass a 3000x code to openShoppingPage. The clear-cache, share and update rows call their
        // own presenter methods.
        switch (view.getId()) {
            case R.id.linear_personal_foot:
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);
                break;
            case R.id.linear_to_myorder:
                presenter.openShoppingPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openShoppingPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openShoppingPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openShoppingPage(30004);
                break;
            // Any other ID does nothing. linearVersionName and the top logo are bound but get no
            // listener in setupViews.
            default:
                break;
        }
    }

    /**
     * These four getters return the bound fields directly, so they return null once onDestroyView
     * has unbound them.
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }
}

/*
 * Connects the category fragment's view fields to the views in its inflated layout, and lets go of
 * them again. ButterKnife calls bind with a Finder and the root view as source. Each field is
 * looked up by resource id with findRequiredView, cast to the field's declared type with castView,
 * and assigned. unbind sets the same thirteen fields back to null. The fragment starts binding in
 * onCreateView and unbinding in onDestroyView, so the fields are only usable between those two
 * calls.
 */
package com.cylerex.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app231140.R;
import com.cylerex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * The type bound T lets the same binder fill subclasses of TodayCategoryFragment, because it
 * writes only fields declared there.
 */
public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The grid is found under swipe_target, the content id that SwipeToLoadLayout looks up
        // inside itself. The quoted text only names the field in the error raised when a required
        // view is missing or has the wrong type.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        // These are the sort controls: the radio group, its four buttons and the bar around them.
        // The presenter reaches them through getRadioGroup and getOrderView.
        target.rgpGoodsListOrderBy = finder.castView(finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'"), R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        target.rbt_order_by_average = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'"), R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
        target.rbt_order_by_latest = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'"), R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
        target.rbt_order_by_sell = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'"), R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
        target.rbt_order_by_price = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'"), R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
        target.linearOrder = finder.castView(finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'"), R.id.linear_order, "field 'linearOrder'");

        // These are the error and loading panels. Any id missing from the inflated layout makes
        // bind fail at once, not later on first use.
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the fragment object outlive its destroyed view without holding
        // that view hierarchy. Any use of these fields after unbind meets null.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;

        target.rgpGoodsListOrderBy = null;
        target.rbt_order_by_average = null;
        target.rbt_order_by_latest = null;
        target.rbt_order_by_sell = null;
        target.rbt_order_by_price = null;
        target.linearOrder = null;

        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}

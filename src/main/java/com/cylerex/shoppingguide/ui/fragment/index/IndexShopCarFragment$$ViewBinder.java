/*
 * Looks up four views of the shop-car layout by resource ID and assigns them to
 * IndexShopCarFragment's fields, and unbind nulls the same four. The web view and title are not
 * bound here, because the fragment looks those up itself in inflateLayout.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app231140.R;

public class IndexShopCarFragment$$ViewBinder<T extends IndexShopCarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
        target.linearShopCarTopRefresh = finder.castView(view, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
        // The resource ID linear_shop_car_top_load_base is bound to the field
        // linearShopCarTopReload, so the two names differ; the quoted text names the field.
        view = finder.findRequiredView(source, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
        target.linearShopCarTopReload = finder.castView(view, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
        view = finder.findRequiredView(source, R.id.tv_fix, "field 'tvFix'");
        target.tvFix = finder.castView(view, R.id.tv_fix, "field 'tvFix'");
        view = finder.findRequiredView(source, R.id.progress_shop_car, "field 'progressShopCar'");
        target.progressShopCar = finder.castView(view, R.id.progress_shop_car, "field 'progressShopCar'");
    }

    /**
     * The fragment's static webView and titleView are left untouched here; the fragment's
     * onDestroyView clears those.
     */
    @Override
    public void unbind(T target) {
        target.linearShopCarTopRefresh = null;
        target.linearShopCarTopReload = null;
        target.tvFix = null;
        target.progressShopCar = null;
    }
}

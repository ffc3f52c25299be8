/*
 * Copies the views an IndexBroadcastFragment needs from a bound source into its fields, and later
 * clears them. bind looks up each view by resource id with findRequiredView, which fails the bind
 * when the id is absent, then castView casts it to the field's declared type; the quoted field
 * name only labels that failure. unbind sets all ten fields back to null, so the fragment holds no
 * views after its view is gone. ButterKnife.bind in the fragment's onCreateView reaches this
 * binder, and ButterKnife.unbind in onDestroyView reaches unbind.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app231140.R;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    // viewCutLine is declared as a plain View, so the found view is stored without the castView
    // step.
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
    target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
    view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
    target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
    target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
    view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
    // The field's type is AvaterCircleImageView, so this cast only succeeds if the layout uses
    // that widget for this id.
    target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
  }

  @Override
  public void unbind(T target) {
    // The order matches bind but carries no meaning here; each assignment is independent of the
    // others.
    target.viewCutLine = null;
    target.imageBac = null;
    target.tvBac = null;
    target.itemFreeNextWeekRecyclerGoodsPic = null;
    target.linearFreeNextWeekToTaobaoDetail = null;
    target.itemFreeNextWeekRecyclerGoodsName = null;
    target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
    target.tvItemDdqOriginPrice = null;
    target.barProgressBar = null;
    target.settingImgUserAvater = null;
  }
}

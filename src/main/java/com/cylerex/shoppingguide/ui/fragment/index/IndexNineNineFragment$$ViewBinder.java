/*
 * Copies four views of an IndexNineNineFragment from a source into its fields by resource id,
 * failing when an id is missing, and casts each to its field's type except viewCutLine, which is a
 * plain View. unbind sets all four back to null.
 */
package com.cylerex.shoppingguide.ui.fragment.index;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app231140.R;

public class IndexNineNineFragment$$ViewBinder<T extends IndexNineNineFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    // The tab frame must be bound before setupViews, which adds the indicator layout into it.
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.viewCutLine = null;
    target.linearTab = null;
    target.viewpager = null;
  }
}

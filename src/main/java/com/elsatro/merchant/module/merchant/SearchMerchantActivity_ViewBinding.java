/*
 * Connects SearchMerchantActivity's annotated view fields, including the SwipeRefreshView around
 * the list, to views found by ID and clears them again. The one-argument constructor looks inside
 * the activity window's decor view; the other takes any root view. Each lookup requires the view
 * to exist with the stated type. unbind clears the target reference before the fields, so calling
 * it twice throws IllegalStateException.
 */
package com.elsatro.merchant.module.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsatro.merchant.R;
import com.elsatro.merchant.view.SwipeRefreshView;

public class SearchMerchantActivity_ViewBinding implements Unbinder {
  private SearchMerchantActivity target;

  public SearchMerchantActivity_ViewBinding(SearchMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMerchantActivity_ViewBinding(SearchMerchantActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // et_search is looked up as a TextView, matching the type this field is declared with in
    // SearchMerchantActivity.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.ly_title = Utils.findRequiredViewAsType(source, R.id.ly_title, "field 'ly_title'", LinearLayout.class);
    target.swList = Utils.findRequiredViewAsType(source, R.id.swList, "field 'swList'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    SearchMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lv = null;
    target.ly_title = null;
    target.swList = null;
  }
}

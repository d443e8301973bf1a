/*
 * Connects an AllianceShopFragment to the views in its layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and sends clicks on the back, district
 * and shop-type containers to the fragment's onClick through debouncing listeners. unbind reverses
 * this by nulling the fragment's fields and detaching those three listeners, and each binding may
 * be unbound only once.
 */
package com.action.allianceshop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class AllianceShopFragment_ViewBinding<T extends AllianceShopFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are also kept here, apart from the fragment's fields, so unbind can
   * still reach them to remove their listeners after it has nulled the fragment's references.
   */
  private View llBackView;

  private View llDistrictView;

  private View llShopTypeView;

  public AllianceShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws with a message naming the described field, so a
    // layout missing any of these ids fails at bind time instead of with a later null reference.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The anonymous listener captures target, so a click on the back container always reaches the
    // fragment's single onClick, and DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onClick'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    llDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "field 'llShopType' and method 'onClick'");
    target.llShopType = Utils.castView(view, R.id.ll_shop_type, "field 'llShopType'", LinearLayout.class);
    llShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.tvDistrict = null;
    target.llDistrict = null;
    target.tvShopType = null;
    target.llShopType = null;
    target.tvEmpty = null;

    // The listeners are removed because each one holds the fragment through its captured target,
    // and the views could otherwise keep the fragment reachable after it is gone.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llDistrictView.setOnClickListener(null);
    llDistrictView = null;
    llShopTypeView.setOnClickListener(null);
    llShopTypeView = null;

    this.target = null;
  }
}

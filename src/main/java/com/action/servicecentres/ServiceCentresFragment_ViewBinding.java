/*
 * Connects the list fragment's annotated fields to views in its inflated layout, and sends taps on
 * the back, district and shop type rows to the fragment's onClick. The constructor finds each view
 * by id and fails, using the description string, when a required view is missing or has the wrong
 * type. The three clickable views are kept so unbind can detach their listeners. After nulling
 * every bound field, unbind clears target, so calling it twice throws IllegalStateException.
 */
package com.action.servicecentres;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class ServiceCentresFragment_ViewBinding<T extends ServiceCentresFragment> implements Unbinder {
  protected T target;

  /**
   * backView, districtView and shopTypeView are held only so unbind can remove the listeners it
   * attached.
   */
  private View backView;

  private View districtView;

  private View shopTypeView;

  public ServiceCentresFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on a filter row opens
    // one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.ivDistrict = Utils.findRequiredViewAsType(source, R.id.iv_district, "field 'ivDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onClick'");
    target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
    districtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.iv_shop_type, "field 'ivShopType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_type, "field 'llShopType' and method 'onClick'");
    target.llShopType = Utils.castView(view, R.id.ll_shop_type, "field 'llShopType'", LinearLayout.class);
    shopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rv and tvEmpty are looked up last; the fragment toggles their visibility against each other
    // after each load.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so this check rejects any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.tvTitle = null;
    target.tvDistrict = null;
    target.ivDistrict = null;
    target.llDistrict = null;
    target.tvShopType = null;
    target.ivShopType = null;
    target.llShopType = null;
    target.rv = null;
    target.tvEmpty = null;

    backView.setOnClickListener(null);
    backView = null;
    // Clearing the listeners stops the views holding the fragment through the anonymous listener
    // objects after unbinding.
    districtView.setOnClickListener(null);
    districtView = null;
    shopTypeView.setOnClickListener(null);
    shopTypeView = null;

    this.target = null;
  }
}

/*
 * Binds DiningHallFragment's single RecyclerView field by id from the inflated layout, and clears
 * it again on unbind; no click listeners are involved.
 */
package com.action.lifeservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class DiningHallFragment_ViewBinding<T extends DiningHallFragment> implements Unbinder {
  protected T target;

  public DiningHallFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;

    this.target = null;
  }
}

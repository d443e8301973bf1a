/*
 * Connects MuseumFragment.rvList to the rv_list view, failing if that id is missing or is not a
 * RecyclerView. unbind nulls the field and then target, so a second unbind call throws
 * IllegalStateException.
 */
package com.action.lifeservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class MuseumFragment_ViewBinding<T extends MuseumFragment> implements Unbinder {
  protected T target;

  public MuseumFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;

    this.target = null;
  }
}

/*
 * Binds the three views of a SettingRVAdapter.ViewHolder from an inflated row by id, and clears
 * them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent
 * or the view has another type, so a layout mismatch fails when the holder is built.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class SettingRVAdapter$ViewHolder_ViewBinding<T extends SettingRVAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SettingRVAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_container, "field 'llItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvState = null;
    target.llItemContainer = null;

    this.target = null;
  }
}

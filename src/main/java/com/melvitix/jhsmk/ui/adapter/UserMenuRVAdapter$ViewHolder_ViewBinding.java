/*
 * Binds the icon, title and container views of a UserMenuRVAdapter.ViewHolder from an inflated row
 * and clears them on unbind. The required lookups throw when an id is missing or the view type
 * differs, so layout errors surface as the holder is created.
 */
package com.melvitix.jhsmk.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitix.jhsmk.R;

public class UserMenuRVAdapter$ViewHolder_ViewBinding<T extends UserMenuRVAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public UserMenuRVAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvTitle = null;
    target.llContainer = null;

    this.target = null;
  }
}

/*
 * Binds a layout whose root is a single ImageView, so the binding has no child fields and getRoot
 * returns that image view directly.
 */
package com.elterix.transit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elterix.transit.ui.R;

public final class TransitViewGalleryBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private TransitViewGalleryBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitViewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitViewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent supplies layout params while the
    // returned root is the image view; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.transit_view_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitViewGalleryBinding bind(@NonNull View rootView) {
    // The explicit check fails with a named message even though the parameter is annotated
    // non-null; the cast below then requires the view to be an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TransitViewGalleryBinding((ImageView) rootView);
  }
}

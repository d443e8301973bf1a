/*
 * Non-cancellable dialog that shows the loading layout on a transparent window. It has no data or
 * callbacks, so callers close it with dismiss.
 */
package com.elterix.transit.ui.card.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentDialogLoadingBinding;

public class LoadingDialogFragment extends AppCompatDialogFragment {
    private TransitFragmentDialogLoadingBinding binding;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_loading, container, false);
        Window dialogWindow = getDialog().getWindow();
        ViewGroup rootView = (ViewGroup) dialogWindow.findViewById(android.R.id.content);
        // Inflating against the window's content view lets the root layout params apply; the view
        // is not attached here, because the fragment attaches the returned view.
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_loading, rootView, false);
        // The transparent background leaves only the layout's own drawing visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside touches do not close it, so only a dismiss call ends it.
        setCancelable(false);
    }

    public void show(FragmentManager manager) {
        show(manager, "LoadingDialog");
    }
}

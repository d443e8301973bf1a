/*
 * Shows an advert picture in a borderless dialog and passes the picture's link to the caller's
 * callback when the picture is tapped. newInstance stores the picture and link URLs in the
 * arguments Bundle. onCreateView inflates the layout into a transparent, full-width window.
 * onViewCreated reads both URLs back from the arguments, loads the picture through Glide with
 * rounded corners, and wires the tap and close handlers. Back press and outside touches do not
 * close the dialog. The close icon and a tap that reaches the callback do.
 */
package com.elterix.transit.ui.card.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elterix.transit.ValueCallback;
import com.elterix.transit.model.AdvertsInfo;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentDialogAdvertsBinding;
import com.elterix.transit.ui.utils.bar.SystemBarUtils;

public class AdvertsDialogFragment extends AppCompatDialogFragment {
    /**
     * Receives the link when the picture is tapped; while it is null, taps on the picture do
     * nothing.
     */
    private ValueCallback<String> valueCallback;
    private AdvertsInfo advertsInfo;
    private TransitFragmentDialogAdvertsBinding binding;
    private static final String ARG_PIC_URL = "picUrl";
    private static final String ARG_HREF_URL = "hrefUrl";

    /**
     * Lets the framework recreate the fragment; such an instance gets its URLs only from the
     * restored arguments.
     */
    public AdvertsDialogFragment() {
    }

    /**
     * The picture and link are also kept in the arguments Bundle; the callback is kept only in a
     * field, so a recreated instance has none.
     */
    private AdvertsDialogFragment(AdvertsInfo advertsInfo, ValueCallback<String> valueCallback) {
        this.advertsInfo = advertsInfo;
        this.valueCallback = valueCallback;
    }

    /**
     * advertsInfo must be non-null, because both of its getters are called here.
     */
    public static AdvertsDialogFragment newInstance(AdvertsInfo advertsInfo, ValueCallback<String> valueCallback) {
        AdvertsDialogFragment fragment = new AdvertsDialogFragment(advertsInfo, valueCallback);
        Bundle args = new Bundle();
        args.putString(ARG_PIC_URL, advertsInfo.getPicUrl());
        args.putString(ARG_HREF_URL, advertsInfo.getHrefUrl());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The requested width is the screen width minus hoPadding converted from dp, so hoPadding is
     * the total horizontal margin, subtracted once. For example, if 25dp converts to 75px on a
     * 1080px-wide screen, the picture is requested 1005px wide. The corner radius is converted
     * from dp the same way.
     */
    public void initRoundedImage(ImageView imageView, String picUrl, int hoPadding, int corners) {
        int screenWidth = SystemBarUtils.getScreenWidth(getContext());
        int padding = SystemBarUtils.dpToPx(getContext(), hoPadding);
        int imageWidth = screenWidth - padding;

        int width = imageWidth;
        // Leaving the height at SIZE_ORIGINAL means only the width is fixed in the override.
        int height = Target.SIZE_ORIGINAL;
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .centerCrop()
                .transform(new RoundedCorners(SystemBarUtils.dpToPx(getContext(), corners)));
        Glide
                .with(getContext())
                .load(picUrl)
                .apply(options)
                .into(imageView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here, because DialogFragment creates it before the view is
        // inflated.
        Window dialogWindow = getDialog().getWindow();
        ViewGroup rootView = dialogWindow.findViewById(android.R.id.content);
        // Inflating against the window's content view lets the root layout params apply; the view
        // is not attached here, because the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.transit_fragment_dialog_adverts, rootView, false);
        // The transparent background removes the default dialog frame. MATCH_PARENT width lets the
        // window span the screen, which matches the width computed in initRoundedImage.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelable(false);
        Bundle args = getArguments();
        // Both URLs are read from the arguments, not from advertsInfo, so they are still there
        // after recreation.
        String picUrl = args != null ? args.getString(ARG_PIC_URL) : null;
        String hrefUrl = args != null ? args.getString(ARG_HREF_URL) : null;
        initRoundedImage(binding.ivAdverts, picUrl, 25, 8);
        binding.ivAdverts.setOnClickListener(v -> {
            // A missing callback or a null or empty link leaves the dialog open and does nothing.
            if (valueCallback != null && !TextUtils.isEmpty(hrefUrl)) {
                // 如果链接地址，有意义的话，才可以跳转走
                valueCallback.changeValue(hrefUrl);
                dismiss();
            }
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Shows the dialog under the fixed tag "AdvertsDialog".
     */
    public void show(FragmentManager manager) {
        show(manager, "AdvertsDialog");
    }
}

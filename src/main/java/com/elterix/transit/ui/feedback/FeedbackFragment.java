/*
 * Runs the feedback form screen. It reads the starting category and repair number into a
 * FeedbackViewModel bound to the layout, fills the type and source spinners, and manages five
 * picture slots. Uploads and removals go through Transit before a slot changes. The local bitmap
 * list and the view model's ticket file ids grow and shrink together at the same index, so slot i
 * shows the picture whose file id is entry i. Submitting gathers the fields into a map and stops
 * if the view model has an error code; otherwise it sends the map and opens the result page on
 * success.
 */
package com.elterix.transit.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.elterix.transit.Transit;
import com.elterix.transit.TransitCallback;
import com.elterix.transit.TransitException;
import com.elterix.transit.TransitLogger;
import com.elterix.transit.ticket.TicketFile;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.Utils;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackBinding;
import com.elterix.transit.ui.databinding.TransitLayoutSpinnerBinding;
import com.elterix.transit.ui.databinding.TransitLayoutSpinnerItemBinding;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The feedback form. The category picked on the category page (argument_category, 0 issue to 5 other) selects the
 * ticket type (category + 1; 0 is the hint); a repair ticket brings its number (argument_repair_number). Up to
 * five pictures are uploaded as they are picked. The form is checked through the view model's getters, which set
 * the error to show; a valid form is sent and the result page opens.
 */
public class FeedbackFragment extends BaseFragment {

    /**
     * onActivityResult drops any result carrying another request code.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 1;
    /**
     * Must equal the number of views in getImageViews and getRemoveViews, because the slot loops
     * index those arrays up to this count; a larger value throws.
     */
    private static final int MAX_IMAGES = 5;

    private TransitFragmentFeedbackBinding feedbackBinding;
    private FeedbackViewModel feedbackViewModel;
    /**
     * Bitmaps of uploaded pictures in slot order. A bitmap is added only after its upload
     * succeeds, which keeps it in step with the view model's file ids.
     */
    private final List<Bitmap> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        feedbackBinding = TransitFragmentFeedbackBinding.inflate(inflater, container, false);
        return feedbackBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedbackViewModel = new ViewModelProvider(this).get(FeedbackViewModel.class);
        // Lets LiveData used in the layout's expressions follow the view's lifecycle.
        feedbackBinding.setLifecycleOwner(getViewLifecycleOwner());
        feedbackBinding.setFeedbackViewModel(feedbackViewModel);
        if (getArguments() != null) {
            // A missing category defaults to -1, which becomes type 0, the hint row. Category 4
            // becomes type 5, the repair type that submit checks for.
            feedbackViewModel.setFeedbackType(getArguments().getInt("argument_category", -1) + 1);
            String repairNumber = getArguments().getString("argument_repair_number");
            // An empty or absent repair number leaves the view model's value as it was.
            if (!TextUtils.isEmpty(repairNumber)) {
                feedbackViewModel.setRepairNumber(repairNumber);
            }
        }

        String[] types = getResources().getStringArray(R.array.transit_sdk_array_ticket_types);
        String[] sources = getResources().getStringArray(R.array.transit_sdk_array_ticket_sources);
        if (!TextUtils.isEmpty(Transit.getConfiguration().getAppName())) {
            // When an app name is configured, it replaces the last source label.
            sources[sources.length - 1] = Transit.getConfiguration().getAppName();
        }
        feedbackBinding.spinnerTicketType.setAdapter(new SpinnerAdapter(types));
        Integer type = feedbackViewModel.getFeedbackType().getValue();
        // Falls back to the hint row when the view model holds no type or a negative one.
        feedbackBinding.spinnerTicketType.setSelection(type == null || type < 0 ? 0 : type);
        // The listener writes each chosen position straight back into the view model, so the
        // spinner position and the ticket type are the same number.
        feedbackBinding.spinnerTicketType.setOnItemSelectedListener(new SelectedListener(true));
        feedbackBinding.spinnerTicketSource.setAdapter(new SpinnerAdapter(sources));
        feedbackBinding.spinnerTicketSource.setOnItemSelectedListener(new SelectedListener(false));

        ImageView[] extras = getImageViews();
        ImageView[] removes = getRemoveViews();
        for (int i = 0; i < MAX_IMAGES; i++) {
            // Copied into a final local so each lambda keeps its own slot index.
            final int position = i;
            extras[i].setOnClickListener(v -> pickImage(position));
            removes[i].setOnClickListener(v -> removeImage(position));
        }
        // Runs once so the slots match the current pictures before any upload.
        showImages();
        feedbackBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    public Toolbar getToolbar() {
        return feedbackBinding.includeActionBar.toolbar;
    }

    private ImageView[] getImageViews() {
        return new ImageView[]{feedbackBinding.imageExtra0, feedbackBinding.imageExtra1, feedbackBinding.imageExtra2,
                feedbackBinding.imageExtra3, feedbackBinding.imageExtra4};
    }

    private ImageView[] getRemoveViews() {
        return new ImageView[]{feedbackBinding.imageRemove0, feedbackBinding.imageRemove1, feedbackBinding.imageRemove2,
                feedbackBinding.imageRemove3, feedbackBinding.imageRemove4};
    }

    /**
     * Picked pictures fill the slots in order; the next free slot takes a new one. The first slot's visibility is
     * the layout's (by ticket type).
     */
    private void showImages() {
        ImageView[] extras = getImageViews();
        ImageView[] removes = getRemoveViews();
        for (int i = 0; i < MAX_IMAGES; i++) {
            if (i < images.size()) {
                extras[i].setImageBitmap(images.get(i));
            } else {
                extras[i].setImageResource(R.drawable.transit_sdk_bg_outline_small_radius);
            }
            if (i > 0) {
                // Slots after the first are shown while i is at most the picture count, which
                // leaves one empty slot after the pictures. With two pictures, slots 0 to 2 show
                // and slots 3 and 4 are gone; with five, every slot holds a picture.
                extras[i].setVisibility(i <= images.size() ? View.VISIBLE : View.GONE);
            }
            // Only filled slots get a remove button.
            removes[i].setVisibility(i < images.size() ? View.VISIBLE : View.GONE);
        }
    }

    private void pickImage(int position) {
        // A filled slot ignores taps; a picture is removed only through its remove button.
        if (position < images.size()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any image MIME type may be chosen; the result comes back through onActivityResult.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        final Bitmap bitmap;
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode, which is handled below;
            // failures to open or read the stream are logged and the pick is dropped.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
            return;
        }
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes the picture as JPEG at quality 80 whatever its source format, then as Base64
        // without line breaks for the upload call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String base64 = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        showProgress();
        // Each name carries the current time in milliseconds, so successive uploads get different
        // names.
        Transit.uploadImage("feedback_" + System.currentTimeMillis() + ".jpg", base64, new TransitCallback<TicketFile>() {
            @Override
            public void onSuccess(TicketFile ticketFile) {
                dismissProgress();
                // The id is appended before the bitmap, so both lists get their new entry at the
                // same index.
                feedbackViewModel.appendTicketFileId(ticketFile.getId());
                images.add(bitmap);
                showImages();
            }

            @Override
            public void onError(TransitException e) {
                dismissProgress();
                // On failure neither list changes, so the slot stays empty.
                Utils.showToast(getContext(), e.getMessage());
            }
        });
    }

    private void removeImage(final int position) {
        // The file id for the slot comes from the view model; when it has none, no request is
        // sent.
        String ticketFileId = feedbackViewModel.getTicketFileId(position);
        if (ticketFileId == null) {
            return;
        }
        showProgress();
        Transit.removeImage(ticketFileId, new TransitCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                dismissProgress();
                // Removing the same index from both lists keeps the later pictures aligned with
                // their ids as they shift down one slot.
                feedbackViewModel.removeTicketFileId(position);
                // Guards the bitmap list in case it is shorter than the id list.
                if (position < images.size()) {
                    images.remove(position);
                }
                showImages();
            }

            @Override
            public void onError(TransitException e) {
                dismissProgress();
                Utils.showToast(getContext(), e.getMessage());
            }
        });
    }

    /**
     * Reads the form through the view model's getters, each of which records the first missing or wrong field.
     * Repair tickets (type 5) need the repair number; the others need the source.
     */
    private void submit() {
        // Clears any error code left from an earlier attempt, so only this pass's checks count.
        feedbackViewModel.clearErrorCode();
        Integer type = feedbackViewModel.getFeedbackTypeValue();
        Map<String, Object> params = new HashMap<>();
        params.put("ticketType", type);
        // Type 5 sends the repair number in place of the source; a null type takes the source
        // branch.
        if (type != null && type == 5) {
            params.put("repairNumber", feedbackViewModel.getRepairNumber());
        } else {
            params.put("ticketSource", feedbackViewModel.getFeedbackSourceValue());
        }
        params.put("content", feedbackViewModel.getContent());
        params.put("contactPerson", feedbackViewModel.getContactPerson());
        params.put("contactMobile", feedbackViewModel.getContactMobile());
        // -1 means no getter recorded an error; otherwise the recorded code is shown and nothing
        // is sent.
        if (feedbackViewModel.getErrorCode() != -1) {
            Utils.showToast(getContext(), feedbackViewModel.getErrorCode());
            return;
        }
        // These fields are read straight from their LiveData and sent even when null, since they
        // go through no check.
        params.put("cardNumber", feedbackViewModel.getCardNumber().getValue());
        params.put("orderNumber", feedbackViewModel.getOrderNumber().getValue());
        params.put("orderTime", feedbackViewModel.getOrderTime().getValue());
        params.put("orderAmount", feedbackViewModel.getOrderAmount().getValue());
        params.put("ticketFileIds", feedbackViewModel.getTicketFileIds().getValue());
        showProgress();
        Transit.sendFeedback(params, new TransitCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                dismissProgress();
                // Navigates to the result destination with no arguments.
                Navigation.findNavController(feedbackBinding.getRoot()).navigate(R.id.action_to_feedback_result, null);
            }

            @Override
            public void onError(TransitException e) {
                dismissProgress();
                Utils.showToast(getContext(), e.getMessage());
            }
        });
    }

    /** Spinner rows: the closed spinner shows transit_layout_spinner, the open list transit_layout_spinner_item. */
    private class SpinnerAdapter extends ArrayAdapter<String> {

        SpinnerAdapter(String[] items) {
            // Rows use the closed-spinner layout by default; getDropDownView supplies the
            // open-list layout.
            super(mActivity, R.layout.transit_layout_spinner, items);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Binds to a recycled row when one is given, instead of inflating a new one.
            TransitLayoutSpinnerBinding spinnerBinding = convertView == null
                    ? TransitLayoutSpinnerBinding.inflate(getLayoutInflater(), parent, false)
                    : TransitLayoutSpinnerBinding.bind(convertView);
            spinnerBinding.text1.setText(getItem(position));
            // Row 0 is the hint and is drawn disabled when it is the shown choice.
            spinnerBinding.text1.setEnabled(position != 0);
            return spinnerBinding.getRoot();
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            TransitLayoutSpinnerItemBinding itemBinding = convertView == null
                    ? TransitLayoutSpinnerItemBinding.inflate(getLayoutInflater(), parent, false)
                    : TransitLayoutSpinnerItemBinding.bind(convertView);
            // Every open-list row, the hint included, is drawn enabled.
            itemBinding.text1.setText(getItem(position));
            return itemBinding.getRoot();
        }
    }

    /** Keeps the picked type or source in the view model. */
    private class SelectedListener implements AdapterView.OnItemSelectedListener {
        /**
         * True for the type spinner, false for the source spinner.
         */
        private final boolean type;

        SelectedListener(boolean type) {
            this.type = type;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (type) {
                feedbackViewModel.setFeedbackType(position);
            } else {
                // Positions are stored as they are, so source row 0, the hint, is stored as 0.
                feedbackViewModel.setFeedbackSource(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}

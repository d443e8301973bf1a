/*
 * A click stores the ticket file's value in the fragment's gallery view model as a base64 string,
 * decodes it back into a bitmap through the same model, and shows it in a newly inflated gallery
 * view inside a full-screen dialog.
 */
package app.transit.ui.detail;

import android.app.Dialog;
import android.view.View;

import com.elterix.transit.ticket.TicketFile;
import com.elterix.transit.ui.databinding.TransitViewGalleryBinding;
import com.elterix.transit.ui.feedback.FeedbackDetailFragment;

/**
 * Shows a picture of the ticket full screen (the gallery view); a tap closes it.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final FeedbackDetailFragment fragment;
    public final TicketFile ticketFile;

    public ImageClickListener(FeedbackDetailFragment fragment, TicketFile ticketFile) {
        this.fragment = fragment;
        this.ticketFile = ticketFile;
    }

    @Override
    public final void onClick(View view) {
        fragment.galleryViewModel.setBase64Str(ticketFile.getValue());
        TransitViewGalleryBinding gallery = TransitViewGalleryBinding.inflate(fragment.getLayoutInflater());
        gallery.getRoot().setImageBitmap(fragment.galleryViewModel.base64ToBitmap(fragment.galleryViewModel.getBase64Str()));
        final Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(gallery.getRoot());
        // A tap on the picture dismisses the dialog; every click builds a new binding and dialog,
        // so nothing is kept from an earlier viewing.
        gallery.getRoot().setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}

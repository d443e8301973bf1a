/*
 * Each row's listener holds the adapter, the question model and the position it was bound with; a
 * click flips the model's display flag and asks the adapter to rebind only that position, so the
 * answer row redraws shown or hidden.
 */
package app.transit.ui.card.adapter.listener;

import android.view.View;

import com.elterix.transit.model.UseHelpInfo;
import com.elterix.transit.ui.card.adapter.FaqAdapter;

/**
 * Opens or closes the answer of a question and redraws its row.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final FaqAdapter adapter;
    public final UseHelpInfo useHelpInfo;
    public final int position;

    public FaqClickListener(FaqAdapter adapter, UseHelpInfo useHelpInfo, int position) {
        this.adapter = adapter;
        this.useHelpInfo = useHelpInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        useHelpInfo.setDisplay(!useHelpInfo.isDisplay());
        adapter.notifyItemChanged(position);
    }
}

/*
 * A click calls initData on the hosting trade-list fragment and then hides the service error
 * layout, which it reaches by casting the fragment's binding to the trade-list binding type; a
 * fragment holding another binding type would make the cast throw.
 */
package app.transit.ui.card.trade.click;

import android.view.View;

import com.elterix.transit.ui.card.trade.CardTradeListFragment;
import com.elterix.transit.ui.databinding.TransitFragmentCardTradeListBinding;

/**
 * Reloads the trade records and hides the service error layout.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final CardTradeListFragment fragment;

    public RetryClickListener(CardTradeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.initData();
        ((TransitFragmentCardTradeListBinding) this.fragment.binding).layoutServiceError.getRoot().setVisibility(View.GONE);
    }
}

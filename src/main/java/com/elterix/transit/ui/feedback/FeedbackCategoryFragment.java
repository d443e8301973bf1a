/*
 * Shows a menu of feedback categories. Each button navigates to the feedback form with a fixed
 * integer category in the argument_category bundle entry. The maintenance button is the exception:
 * depending on a device check, it opens a separate maintenance screen instead. The toolbar menu
 * adds a history entry that navigates to the feedback list. All navigation goes through the
 * NavController found from the binding root, and failures are logged rather than thrown.
 */
package com.elterix.transit.ui.feedback;

import androidx.navigation.Navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import com.elterix.transit.TransitLogger;
import com.elterix.transit.oem.CoreUtils;
import com.elterix.transit.ui.BaseFragment;
import com.elterix.transit.ui.R;
import com.elterix.transit.ui.databinding.TransitFragmentFeedbackCategoryBinding;

public class FeedbackCategoryFragment extends BaseFragment {

    private TransitFragmentFeedbackCategoryBinding categoryBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment, and the history action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        categoryBinding = TransitFragmentFeedbackCategoryBinding.inflate(inflater, container, false);
        return categoryBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Category codes do not follow button order: issue card 0, recharge 1, refund 2, delete
        // card 3, maintenance 4, other 5.
        categoryBinding.btnReportIssueCard.setOnClickListener(v -> report(0));
        categoryBinding.btnReportRecharge.setOnClickListener(v -> report(1));
        categoryBinding.btnReportDeleteCard.setOnClickListener(v -> report(3));
        categoryBinding.btnReportRefund.setOnClickListener(v -> report(2));
        categoryBinding.btnReportMaintenance.setOnClickListener(v -> {
            // When the CoreUtils check returns true, the maintenance screen opens with no
            // arguments; otherwise maintenance is filed as category 4 like the other buttons.
            if (CoreUtils.isXiaomi()) {
                maintenance();
            } else {
                report(4);
            }
        });
        categoryBinding.btnReportOther.setOnClickListener(v -> report(5));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.transit_sdk_menu_feedback, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning true marks the history item as handled; any other item falls through to the
        // default handling.
        if (item.getItemId() == R.id.menu_action_history) {
            showHistory();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Toolbar getToolbar() {
        return categoryBinding.includeActionBar.toolbar;
    }

    private void report(int ticketType) {
        // findNavController throws IllegalStateException if the view is not inside a navigation
        // host. navigate throws IllegalArgumentException when the action is unknown from the
        // current destination, for example on a second quick tap. Both are logged, so a tap does
        // not crash the screen.
        try {
            NavController navController = Navigation.findNavController(categoryBinding.getRoot());
            Bundle bundle = new Bundle();
            bundle.putInt("argument_category", ticketType);
            navController.navigate(R.id.action_to_feedback, bundle);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void maintenance() {
        try {
            NavController navController = Navigation.findNavController(categoryBinding.getRoot());
            navController.navigate(R.id.action_to_maintenance, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

    private void showHistory() {
        try {
            Navigation.findNavController(categoryBinding.getRoot()).navigate(R.id.action_to_feedback_list, null);
        } catch (Exception e) {
            TransitLogger.e(e.getMessage(), e);
        }
    }

}

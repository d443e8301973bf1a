/*
 * Retry hook for a verify task. It first passes the task parameters and the filtered pairs to the
 * global FilterListener. It then prunes the pair list held by the ConfigHolder under
 * "validateParams", and it always reports that no retry is needed.
 */
package app.verify.submit;

import android.util.Pair;

import app.verify.result.VerifyErrorReporter;
import face.verify.GlobalSdkState;
import face.verify.config.ConfigHolder;
import face.verify2.VerifyTask;
import faceverify.FilterListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValidateFilter extends VerifyErrorReporter {
    public final FaceScanPresenter owner;

    public ValidateFilter(FaceScanPresenter presenter) {
        owner = presenter;
    }

    /**
     * Removes every collected pair whose value contains one of the reported strings.
     */
    @Override
    public boolean shouldRetry(VerifyTask task, List<Pair<Integer, String>> filtered) {
        // The listener is optional and is only called when both it and the task are present.
        FilterListener filterListener = GlobalSdkState.instance.filterListener;
        if (filterListener != null && task != null) {
            filterListener.onFilter(task.params, filtered);
        }
        Map params = task.params;
        ConfigHolder param = (ConfigHolder) params.get("validateParams");
        List<Pair<String, String>> all = param.pairs;
        // For example, if filtered holds (1, "blur") and the list holds ("a", "img_blur") and
        // ("b", "ok"), only the first pair is removed, because "img_blur" contains "blur".
        for (Pair<Integer, String> aFiltered : filtered) {
            // Matches are collected first and removed afterwards, so the index scan never runs
            // over a list that is shrinking.
            List<Pair<String, String>> excluded = new ArrayList<Pair<String, String>>();
            for (int k = 0; k < all.size(); k++) {
                if (all.get(k).second.contains(aFiltered.second)) {
                    excluded.add(all.get(k));
                }
            }
            for (Pair<String, String> exc : excluded) {
                all.remove(exc);
            }
        }
        // The list was changed in place, so this assignment stores the same reference back.
        param.pairs = all;
        return false;
    }
}

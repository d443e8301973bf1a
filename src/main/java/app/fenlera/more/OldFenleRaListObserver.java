/*
 * Builds the grouped view for the older more-functions screen when the group list arrives. It
 * stops the loading dialog and the refresh spinner, then buckets activity.serviceFuncs by matching
 * applicationTypeDesc to each group's typeName and sorts each bucket by appOrder. If the activity
 * has a fenleRaGroup, only buckets with that typeName are kept. A new ServiceGroupAdapter then
 * goes onto the recycler view. The grouped result is not stored on the activity; it lives only in
 * the adapter.
 */
package app.fenlera.more;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;
import com.melvitix.jhsmk.business.morefunc.FenleRaOldMoreActivity;

import app.home.adapter.ServiceGroupAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OldFenleRaListObserver implements androidx.lifecycle.Observer {
    public final FenleRaOldMoreActivity activity;

    public OldFenleRaListObserver(FenleRaOldMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<FenleRaGroup> groups = (List<FenleRaGroup>) obj;
        // The indicators are cleared before bucketing, so they stop even if the bucketing below
        // throws.
        this.activity.dismissLoading();
        SwipeRefreshLayout swipeRefreshLayout = this.activity.refreshLayout;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            this.activity.refreshLayout.setRefreshing(false);
        }
        // 按分组归类服务功能
        ArrayList<ServiceFuncsByGroup> funcGroups = new ArrayList<>();
        for (FenleRaGroup group : groups) {
            ServiceFuncsByGroup funcsByGroup = new ServiceFuncsByGroup();
            ArrayList<FenleRa> funcs = new ArrayList<>();
            for (FenleRa func : this.activity.serviceFuncs) {
                // Groups that share a typeName each get the same functions. A group with no match
                // still gets an empty bucket.
                if (func.getApplicationTypeDesc().equals(group.getTypeName())) {
                    funcs.add(func);
                }
            }
            Collections.sort(funcs, OldFenleRaOrderComparator.INSTANCE);
            funcsByGroup.setFenleRaGroup(group);
            funcsByGroup.setServiceFuncs(funcs);
            funcGroups.add(funcsByGroup);
        }
        // 指定了分组时只保留该分组
        ArrayList<ServiceFuncsByGroup> selectedGroups = new ArrayList<>();
        if (this.activity.fenleRaGroup != null) {
            for (ServiceFuncsByGroup funcsByGroup : funcGroups) {
                if (funcsByGroup.getFenleRaGroup().getTypeName().equals(this.activity.fenleRaGroup.getTypeName())) {
                    selectedGroups.add(funcsByGroup);
                }
            }
            // With no matching group, the adapter receives an empty list.
            funcGroups = selectedGroups;
        }
        // A new adapter is built for each emission, so the previous adapter and its state are
        // replaced.
        ServiceGroupAdapter adapter = new ServiceGroupAdapter(funcGroups, this.activity);
        this.activity.recyclerView.setAdapter(adapter);
    }
}

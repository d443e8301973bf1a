/*
 * Runs when the group list arrives and rebuilds the activity's groupList. Each group is paired
 * with the functions from activity.allFuncs whose applicationTypeDesc equals the group's typeName,
 * and each bucket is sorted by appOrder. When the activity has a funcGroup, only buckets with that
 * typeName are kept. refreshGroupAdapter then shows the result. allFuncs is read as it stands when
 * the groups arrive.
 */
package app.fenlera.more;

import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.bean.FenleRaGroup;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;
import com.melvitix.jhsmk.business.morefunc.MoreFunctionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FenleRaGroupObserver implements androidx.lifecycle.Observer {
    public final MoreFunctionActivity activity;

    public FenleRaGroupObserver(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        List<FenleRaGroup> groups = (List<FenleRaGroup>) obj;
        // groupList is replaced, not cleared, so each emission starts from an empty list.
        this.activity.groupList = new ArrayList<>();
        ArrayList<ServiceFuncsByGroup> selectedGroups = new ArrayList<>();
        // 按分组归类服务功能
        for (FenleRaGroup group : groups) {
            ServiceFuncsByGroup funcsByGroup = new ServiceFuncsByGroup();
            ArrayList<FenleRa> funcs = new ArrayList<>();
            for (FenleRa func : this.activity.allFuncs) {
                // A function whose type matches no group lands in no bucket. A group with no
                // matching function still gets an empty bucket, which is added.
                if (func.getApplicationTypeDesc().equals(group.getTypeName())) {
                    funcs.add(func);
                }
            }
            Collections.sort(funcs, FenleRaAppOrderComparator.INSTANCE);
            funcsByGroup.setFenleRaGroup(group);
            funcsByGroup.setServiceFuncs(funcs);
            this.activity.groupList.add(funcsByGroup);
        }
        // 指定了分组时只保留该分组
        if (this.activity.funcGroup != null) {
            for (ServiceFuncsByGroup funcsByGroup : this.activity.groupList) {
                if (funcsByGroup.getFenleRaGroup().getTypeName().equals(this.activity.funcGroup.getTypeName())) {
                    selectedGroups.add(funcsByGroup);
                }
            }
            // If no bucket matches funcGroup's typeName, groupList becomes empty.
            this.activity.groupList = selectedGroups;
        }
        this.activity.refreshGroupAdapter();
    }
}

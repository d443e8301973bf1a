/*
 * Shows one row per service group, with a title and an inner grid of that group's functions. The
 * inner grid is built by a ServiceGroupLoadRunnable posted to the row's RecyclerView, so it is set
 * up on the main thread after the bind returns.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import java.util.List;

/**
 * 服务分组适配器类
 * 负责展示和管理服务分组列表
 */
public class ServiceGroupAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten by each posted load, so it holds only the child adapter of the most recently
     * loaded group.
     */
    public FenleRaAdapter adapter;
    /// 服务分组数据
    public List<ServiceFuncsByGroup> groups;
    /**
     * Passed to the inner grid's layout manager and to the child adapter.
     */
    public Context context;


    public ServiceGroupAdapter(List<ServiceFuncsByGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ServiceGroupViewHolder serviceGroupViewHolder = (ServiceGroupViewHolder) holder;
        ServiceFuncsByGroup serviceFuncsByGroup = groups.get(position);
        // Every bind posts a new load, so a reused row gets a new inner layout manager and
        // adapter. A null group is skipped and the row keeps whatever it showed before.
        // getFenleRaGroup must not return null here, since its type name is read directly.
        if (serviceFuncsByGroup != null) {
            /// 设置标题
            serviceGroupViewHolder.titleText.setText(serviceFuncsByGroup.getFenleRaGroup().getTypeName());

            /// 加载该分组的子item
            serviceGroupViewHolder.recyclerView.post(new ServiceGroupLoadRunnable(this, serviceGroupViewHolder, serviceFuncsByGroup));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_old_service_more_group, parent, false);
        return new ServiceGroupViewHolder(rootView);
    }


    public static class ServiceGroupViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public RecyclerView recyclerView;

        public ServiceGroupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.mRecyclerView_group);
        }

    }
}

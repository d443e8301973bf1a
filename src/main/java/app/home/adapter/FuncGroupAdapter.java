/*
 * Shows one row per ServiceFuncsByGroup, each row holding a group title and a nested RecyclerView.
 * Binding sets the title at once. It then posts a GroupLoadRunnable to the nested list, handing it
 * this adapter, the holder and the group, so that work runs after the bind call returns. groups
 * starts as an empty list, so the adapter reports zero rows until entries are added.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.ServiceFuncsByGroup;

import java.util.ArrayList;
import java.util.List;

public class FuncGroupAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MoreFuncAdapter funcAdapter;
    public OnItemClickListener listener;
    /**
     * Starts empty rather than null, so getItemCount is safe before data arrives.
     */
    public List<ServiceFuncsByGroup> groups = new ArrayList<>();

    public interface OnItemClickListener {

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, @SuppressLint("RecyclerView") final int position) {
        FuncGroupViewHolder holder = (FuncGroupViewHolder) holder0;
        final ServiceFuncsByGroup list = groups.get(position);
        // Null entries still take a row but get no title and no posted work.
        if (list != null) {
            // getFenleRaGroup() must be non-null for every non-null entry.
            holder.title.setText(list.getFenleRaGroup().getTypeName());

            // 交给列表视图的消息队列处理
            holder.recycler.post(new GroupLoadRunnable(this, holder, list));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_func_group, parent, false);
        return new FuncGroupViewHolder(v);
    }

    public static class FuncGroupViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView recycler;

        public FuncGroupViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recycler = itemView.findViewById(R.id.mRecyclerView_group);
        }
    }
}

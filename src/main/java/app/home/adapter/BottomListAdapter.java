/*
 * Shows a list of strings in a RecyclerView, one inflated row per entry with the text in a
 * TextView. Each bind gives the row a StringItemClickListener carrying this adapter, the position
 * and the text. That listener reads the adapter's listener field and forwards the choice to a
 * bottom dialog. The items list is held by reference, so the caller owns it and must notify the
 * adapter after changing it.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;

import java.util.List;

/**
 * 底部列表适配器类，继承自RecyclerView.Adapter
 * 显示底部选项列表
 */
public class BottomListAdapter extends RecyclerView.Adapter {
    ///数据集合
    public List<String> items;
    /**
     * Declared as the empty BottomItemListener type, but StringItemClickListener casts it to
     * SelectDialogListener, so any other implementation throws ClassCastException at click time.
     */
    public BottomItemListener listener;

    /**
     * 构造器，关联数据集合和监听器
     * 
     * @param items 数据集合
     * @param listener 项点击监听器
     */
    public BottomListAdapter(List<String> items, BottomItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * 获取适配器项数量
     * 
     * @return 项数量
     */
    @Override
    public int getItemCount() {
        // Returns the list size directly, so items must not be null.
        return items.size();
    }

    /**
     * 获取项视图类型
     * 
     * @param position 位置
     * @return 视图类型
     */
    @Override
    public int getItemViewType(int position) {
        // Always the default type, so every row uses the same layout.
        return super.getItemViewType(position);
    }

    /**
     * 绑定视图持有者与数据
     * 
     * @param holder 视图持有者
     * @param position 数据位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BottomItemViewHolder viewHolder = (BottomItemViewHolder) holder;
        String item = items.get(position);
        // A null entry gets neither text nor a click listener.
        if (item != null) {
            viewHolder.textView.setText(item);
            viewHolder.rootLayout.setOnClickListener(new StringItemClickListener(this, position, item));
        }
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bottom, parent, false);
        return new BottomItemViewHolder(rootView);
    }

    /**
     * 底部项点击监听接口
     */
    public interface BottomItemListener {
    }
    
    /**
     * 底部项视图持有者
     */
    public static class BottomItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout rootLayout;

        public BottomItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_content);
            rootLayout = itemView.findViewById(R.id.linear_root);
        }
        
    }


}

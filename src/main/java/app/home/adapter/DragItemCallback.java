/*
 * Drives drag reordering for a RecyclerView through ItemTouchHelper. Long-press drag starts only
 * after dragEnabled is set, moves are reported to a DragStateListener, and zero swipe flags turn
 * swiping off. While a row is held, onChildDraw lifts it above its neighbours and stores its old
 * elevation in a view tag. clearView reads that tag back, restores the elevation and clears the
 * tag. The tag is the only state shared between the two, so for each drag they must run in that
 * order.
 */
package app.home.adapter;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.R;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 拖拽项回调处理类，继承自ItemTouchHelper.Callback
 * 实现列表项的拖拽和滑动功能
 */
public class DragItemCallback extends ItemTouchHelper.Callback {

    	/**
    	 * Must be set before dragging is enabled, since onMove calls it without a null check.
    	 */
    	public DragStateListener listener;

    	/**
    	 * False by default, so long-press dragging stays off until a caller sets this.
    	 */
    	public boolean dragEnabled = false;


    	/**
    	 * 重置项视图状态
    	 * 清除拖拽时的样式效果
    	 * 
    	 * @param recyclerView 列表视图
    	 * @param holder 视图持有者
    	 */
    	@Override
    	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        		///清除背景色
        		holder.itemView.setBackgroundColor(0);
        
        		///恢复原始elevation值
        		Object previousElevation = holder.itemView
                    			.getTag(R.id.item_touch_helper_previous_elevation);
        		// Only a Float stored by onChildDraw is restored. With no tag the elevation is
        		// left as it is, and clearing the tag afterwards lets the next drag record a fresh
        		// original.
        		if (previousElevation instanceof Float) {
            			ViewCompat.setElevation(holder.itemView, (Float) previousElevation);
        		}
        		///清空标记
        		holder.itemView.setTag(R.id.item_touch_helper_previous_elevation,
            			null);
        
        		///重置位移
        		holder.itemView.setTranslationX(0);
        		// Translation is zeroed because onChildDraw moved the view by dX and dY rather
        		// than laying it out again.
        		holder.itemView.setTranslationY(0);
    	}
	    @Override
	    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
	        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
	        int dragFlags;
	        // Grid layouts can move a cell sideways as well as up and down. Plain lists move only
	        // up and down.
	        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
	            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
	        } else {
	            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
	        }
	        int swipeFlags = 0;
	        return makeMovementFlags(dragFlags, swipeFlags);
	    }

	    @Override
	    public boolean isLongPressDragEnabled() {
	        return dragEnabled;
	    }

	    @Override
	    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
	        // The listener moves the item in its list and adapter.
	        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
	        // Returning true tells ItemTouchHelper the move was applied, so dragging continues
	        // from the new position.
	        return true;
	    }

	    @Override
	    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
	    }
	
	    /**
	     * 处理拖拽或滑动过程中的视图变化
	     * 添加阴影效果并处理位移和透明度变化
	     * 
	     * @param canvas 画布
	     * @param recyclerView 列表视图
	     * @param holder 视图持有者
	     * @param dX X轴位移
	     * @param dY Y轴位移
	     * @param actionState 动作状态
	     * @param isCurrentlyActive 是否当前处于活动状态
	     */
	    @Override
	    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder holder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
	        View itemView = holder.itemView;
	
	        ///添加阴影效果
	        if (isCurrentlyActive) {
	            Object originalElevation = itemView
	                    .getTag(R.id.item_touch_helper_previous_elevation);
	            // A stored tag means this drag has already been lifted, so later frames skip the
	            // scan. Example: if the other rows sit at elevations 2 and 4, the held row goes to
	            // 1 + 4 = 5.
	            if (originalElevation == null) {
	                originalElevation = ViewCompat.getElevation(itemView);
	                ///查找其他子项中的最大elevation
	                float maxElevation = 0f;
	                int childCount = recyclerView.getChildCount();
	                for (int i = 0; i < childCount; i++) {
	                    View child = recyclerView.getChildAt(i);
	                    if (child != itemView) {
	                        float elevation = ViewCompat.getElevation(child);
	                        if (elevation > maxElevation) {
	                            maxElevation = elevation;
	                        }
	                    }
	                }
	                float newElevation = 1f
	                        + maxElevation;
	                ViewCompat.setElevation(itemView, newElevation);
	                // The original value is saved under the same tag key that clearView reads.
	                itemView.setTag(R.id.item_touch_helper_previous_elevation,
	                        originalElevation);
	            }
	        }
	
	        ///更新位移
	        holder.itemView.setTranslationX(dX);
	        holder.itemView.setTranslationY(dY);
	
	        ///处理滑动效果
	        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
	            ///添加透明度变化
	            float alpha = 1.0f - Math.abs(dX)
	                    / holder.itemView.getWidth();
	            // Alpha falls linearly with horizontal distance: width 400 and dX -100 give 1 -
	            // 100/400 = 0.75.
	            holder.itemView.setAlpha(alpha);
	            holder.itemView.setTranslationX(dX);
	        }
	    }
	
	    /**
	     * 拖拽状态监听器接口
	     */
	    public interface DragStateListener {
	        void onItemMove(int from, int to);
	    }
}

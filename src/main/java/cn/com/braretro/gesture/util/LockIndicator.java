/*
 * Draws a small grid of mCount by mCount cells, each showing one of two images, picked by whether
 * the cell's number appears in the string given to setPath. Both constructors call initResources,
 * which loads the two images through ResourceHelper and takes the cell size and gap size from the
 * selected image. onMeasure uses the same sizes, so the view is exactly as large as the grid.
 * setPath stores the string and invalidates the view so onDraw repaints with the new selection.
 */
package cn.com.braretro.gesture.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is the small gesture lock indicator view used in the gesture setting view
 * @说明 手势设置界面上方显示已绘制路径的小图形指示器
 * 
 * */

public class LockIndicator extends View {
	
	// 每一个小方块的宽度和高度
	private int cellWidth = 40;
	private int cellHeight = 40;
	
	// 小方块选中状态的索引图片
	private Drawable padLockedDrawable = null;
	
	// 小方块未选中状态的索引图片
	private Drawable padNotLockedDrawable = null;
	
	// 画笔
	private Paint paint = null;
	
	// 手势面板矩阵的行数和列数
	private int mCount = 3;
	private int mLineWidth = 3;
	
	private String path;
	
	private int horizontalGap = 5; //横向间隔
	private int verticalGap = 5; //纵向间隔
	
	private Context context = null;

	/**
	 * @description 构造函数
	 * @param context 上下文
	 * */
	public LockIndicator(Context context) {
		super(context);
		this.context = context;
		initResources();
	}
	
	/**
	 * @description 构造函数
	 * @param context 上下文
	 * @param attrs xml中的属性
	 * */
	public LockIndicator(Context context,AttributeSet attrs)
	{
		super(context,attrs,0);
		this.context = context;
		initResources();
	}

	/**
	 * @return void
	 * @description 初始化画笔和指示图片
	 * */
	public void initResources()
	{

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(mLineWidth);
		paint.setStyle(Paint.Style.STROKE);
		
		padNotLockedDrawable = new BitmapDrawable(ResourceHelper.getInstance().loadIndicatorImage(context, 0));
		padLockedDrawable = new BitmapDrawable(ResourceHelper.getInstance().loadIndicatorImage(context, 1));
		if (padLockedDrawable != null) {
			// 方格宽高取自图片，间隔为宽高的四分之一
			cellWidth = padLockedDrawable.getIntrinsicWidth();
			cellHeight = padLockedDrawable.getIntrinsicHeight();
			// Each gap is a quarter of the cell size, so 40-pixel images give 10-pixel gaps.
			horizontalGap = cellWidth / 4;
			verticalGap = cellHeight/ 4;
			padLockedDrawable.setBounds(0, 0, cellWidth, cellHeight);
			padNotLockedDrawable.setBounds(0, 0, cellWidth, cellHeight);
		}
		
	}
	
	// 重载该函数，实现了本部件的显示
	@Override
	protected void onDraw(Canvas canvas) {
		if (padLockedDrawable == null || padNotLockedDrawable == null) {
			return;
		}
		
		int currentX = 0;
		int currentY = 0;
		
		for (int i = 0; i < mCount; i++) {
			for (int j = 0; j < mCount; j++) {
				paint.setColor(Color.BLACK);
				// Each cell's corner is its index times the cell size plus one gap per preceding
				// cell; with 40-pixel cells and 10-pixel gaps, i = 2 gives x = 80 + 20 = 100.
				currentX = i * cellHeight + verticalGap * i;
				currentY = j * cellWidth + horizontalGap * j;
				
				canvas.save();
				canvas.translate(currentX, currentY);
				// Cells are numbered from 1, row by row, with j as the row and i as the column;
				// with mCount 3, i = 2 and j = 1 give "6". A cell is drawn as selected when that
				// text occurs anywhere in path.
				String index = String.valueOf(j * mCount + i + 1);
				if (!TextUtils.isEmpty(path)) {
					if (path.indexOf(index) == -1) {
						padNotLockedDrawable.draw(canvas);
					} else {
						padLockedDrawable.draw(canvas);
					}
				} else {
					padNotLockedDrawable.draw(canvas);
				}
				
				canvas.restore();
				
			}
		}
		
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (padLockedDrawable == null) {
			return;
		} else {//根据方格和间隔计算指示器的宽高
			// The size is the cells plus the gaps between them: 3 * 40 + 10 * 2 = 140 for the
			// default-sized images.
			int w = mCount * cellHeight + verticalGap * (mCount - 1);
			int h = mCount * cellWidth + horizontalGap * (mCount - 1);
			setMeasuredDimension(w, h);
		}
		
	}
	
	public void setPath(String pathString) {
		// invalidate makes onDraw run again, so the grid shows the new path; an empty or null path
		// draws every cell unselected.
		path = pathString;
		invalidate();
	}
	
}

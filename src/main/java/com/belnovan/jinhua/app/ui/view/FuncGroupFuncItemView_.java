/*
 * A concrete FuncGroupFuncItemView. The first time onFinishInflate runs, it inflates
 * func_group_func_item into itself, and onViewChanged looks up the delete, add, picture, text and
 * badge fields by id. The constructor calls c_2.b(this) while the static c_2.a holds this view's
 * own viewInjector, then puts the previous value back.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.jhsmk.R;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

public final class FuncGroupFuncItemView_ extends FuncGroupFuncItemView implements a_2, b_2 {

	public boolean inflated = false;
	public final c_2 viewInjector = new c_2();

	public FuncGroupFuncItemView_(Context context) {
		super(context);
		c_2 injector = c_2.a;
		c_2.a = viewInjector;
		c_2.b(this);
		c_2.a = injector;
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast is unchecked, so a wrong T shows up as a ClassCastException where the result is
		// used.
		return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps a repeated onFinishInflate from inflating the layout a second time.
		if (!inflated) {
			inflated = true;
			inflate(getContext(), R.layout.func_group_func_item, this);
			viewInjector.a(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(a_2 hasViews) {
		delIcon = (RelativeLayout) hasViews.internalFindViewById(R.id.iv_del);
		addIcon = (RelativeLayout) hasViews.internalFindViewById(R.id.iv_add);
		picView = (ImageView) hasViews
				.internalFindViewById(R.id.home_grid_item_pic);
		textView = (TextView) hasViews
				.internalFindViewById(R.id.home_grid_item_text);
		badgeView = (TextView) hasViews.internalFindViewById(R.id.text_badge);
	}
}

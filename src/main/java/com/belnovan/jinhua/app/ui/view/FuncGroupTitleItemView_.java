/*
 * A concrete FuncGroupTitleItemView. It creates the item adapter in its constructor, inflates
 * func_group_title_item into itself on the first onFinishInflate, and binds the list, title, tip
 * and edit views. A click on the edit label switches the screen into edit mode: it treats the
 * enter-edit listener as a ServiceFucActivity and changes that activity's header views. It then
 * marks the group adapter and each child adapter it holds as editing, and notifies the edit-mode
 * listeners registered with those child adapters. Finally this view's editModel goes true, so
 * later clicks skip all of that.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.bean.ServiceFuncsByGroup;
import com.belnovan.jinhua.app.business.fenlera.ServiceFucActivity;

import d.e.a.a.f.a.FenleRaGroupAdapter;
import d.e.a.a.f.a.FenleRaItemAdapter;
import d.e.a.a.f.a.FenleRaItemAdapterImpl;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

public final class FuncGroupTitleItemView_ extends FuncGroupTitleItemView implements
        a_2, b_2 {

    public boolean inflated = false;
    public final c_2 viewInjector = new c_2();

    public FuncGroupTitleItemView_(Context context) {
        super(context);
        // While c_2.b(this) and the adapter creation run, the static c_2.a holds this view's own
        // viewInjector; the earlier value is restored afterwards.
        c_2 injector = c_2.a;
        c_2.a = viewInjector;
        c_2.b(this);
        Context context_ = getContext();
        // The adapter exists before any inflation, so setItemView always finds one to fill; it is
        // created with a null second argument.
        adapter = new FenleRaItemAdapterImpl(context_, null);
        c_2.a = injector;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation happen only once, even if onFinishInflate runs again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.func_group_title_item, this);
            viewInjector.a(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.rv_service_func);
        titleView = (TextView) hasViews.internalFindViewById(R.id.tv_group_title);
        operationTipView = (TextView) hasViews.internalFindViewById(R.id.tv_operation_tip);
        editView = (TextView) hasViews.internalFindViewById(R.id.tv_edit);

        // The click listener is attached only when the layout has a tv_edit view.
        if (editView != null) {
            editView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 进入编辑模式
                    if (!editModel) {
                        OnEnterEditModelListener enterEditModelListener = enterEditListener;
                        // The cast requires the listener given to setOnEnterEditModelListener to
                        // be a ServiceFucActivity. Any other type throws ClassCastException, and a
                        // null listener fails on the next line.
                        ServiceFucActivity serviceFucActivity = (ServiceFucActivity) enterEditModelListener;
                        serviceFucActivity.isEditModeOpen = Boolean.TRUE;
                        serviceFucActivity.editTitleText.setVisibility(View.VISIBLE);
                        serviceFucActivity.searchView.setVisibility(View.GONE);
                        serviceFucActivity.editDoneButton.setVisibility(View.VISIBLE);
                        FenleRaGroupAdapter groupAdapter = serviceFucActivity.groupAdapter;
                        groupAdapter.isEditMode = true;
                        // Groups are walked by index, and an index whose child adapter is null is
                        // skipped. Each listener found receives the group at that same index.
                        for (int i = 0; i < groupAdapter.funcGroups.size(); i++) {
                            if (groupAdapter.childAdapters.get(i) != null) {
                                FenleRaItemAdapter childAdapter = groupAdapter.childAdapters.get(i);
                                ServiceFuncsByGroup remove = groupAdapter.funcGroups.get(i);
                                childAdapter.isEditMode = true;
                                for (Integer num : childAdapter.editModeListeners.keySet()) {
                                    FenleRaItemAdapter.EditModeListener editModeListener = childAdapter.editModeListeners.get(num);
                                    if (editModeListener != null) {
                                        editModeListener.onEditModeChanged(remove);
                                    }
                                }
                            }
                        }

                        // Only the "mine" group swaps its edit label for the operation tip; for
                        // any other group this view's labels stay as they were.
                        if (funcGroup.getFenleRaGroup().getAndroidUniqueFlag().equals("mine")) {
                            editView.setVisibility(View.GONE);
                            operationTipView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Set outside the check, so a second click on the label does nothing.
                    editModel = true;
                }
            });
        }
    }
}

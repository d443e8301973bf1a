/*
 * Shows one titled group of functions in a RecyclerView and loads the shared FenleRaItemAdapter
 * with the group's list, edit state and action listener. A non-empty group is laid out four per
 * row. For the group whose android unique flag is "mine", it also binds an n built around
 * FenleRaTouchCallback to the list, moving it off any RecyclerView it was bound to before. For
 * that group it then shows either the edit label or the operation tip. The adapter and view fields
 * come from FuncGroupTitleItemView_ and must be set before setItemView runs.
 */
package com.belnovan.jinhua.app.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.g.l.e_2;
import b.r.e.n;

import com.belnovan.jinhua.app.bean.FenleRa;
import com.belnovan.jinhua.app.bean.ServiceFuncsByGroup;

import d.e.a.a.e.k.FenleRaTouchCallback;
import d.e.a.a.f.a.FenleRaItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能分组子项
 */
public class FuncGroupTitleItemView extends LinearLayout {
    public Context context;
    /**
     * Stays null for views that have only shown groups other than "mine".
     */
    public n itemTouchHelper;
    public ServiceFuncsByGroup funcGroup;
    /**
     * Read by the edit label's click handler in the subclass; once true, that handler no longer
     * re-enters edit mode.
     */
    public boolean editModel;//编辑模式标识
    /**
     * Must be a ServiceFucActivity, because the subclass casts it to that type when the edit label
     * is clicked.
     */
    public OnEnterEditModelListener enterEditListener;

    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView operationTipView;
    public TextView editView;


    /**
     * Assigned in the FuncGroupTitleItemView_ constructor and kept across setItemView calls, which
     * reset its contents.
     */
    public FenleRaItemAdapter adapter;

    public FenleRaItemAdapter getFenleRaItemAdapter() {
        return adapter;
    }

    public void setIsEditModel(boolean isEditModel) {
        this.editModel = isEditModel;
    }


    public void setOnEnterEditModelListener(OnEnterEditModelListener onEnterEditModelListener) {
        this.enterEditListener = onEnterEditModelListener;
    }

    /**
     * Declares no methods; it serves only as the type of enterEditListener.
     */
    public interface OnEnterEditModelListener {
    }

    public void setItemView(boolean isEditModel, ServiceFuncsByGroup funcGroup, FenleRaItemAdapter.ItemActionListener itemActionListener) {
        this.editModel = isEditModel;
        this.funcGroup = funcGroup;
        titleView.setText(funcGroup.getFenleRaGroup().getTypeName());
        LinearLayoutManager layoutManager;
        // Example: a group with 3 functions gets a 4-column grid; an empty group gets a plain
        // linear list.
        if (funcGroup.getServiceFuncs().size() > 0) {
            layoutManager = new GridLayoutManager(context, 4);
        } else {
            layoutManager = new LinearLayoutManager(context);
        }
        layoutManager.F1(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //初始化ItemAdapter
        List<FenleRa> serviceFuncs = funcGroup.getServiceFuncs();
        // isMine is true only when the group's android unique flag is exactly "mine".
        adapter.isMine = "mine".equals(funcGroup.getFenleRaGroup().getAndroidUniqueFlag());
        adapter.isEditMode = isEditModel;
        // displayFuncs and editModeListeners are cleared before the new list is added.
        adapter.displayFuncs.clear();
        adapter.editModeListeners.clear();
        adapter.displayFuncs.addAll(serviceFuncs);
        // serviceFuncs is set to the group's list itself, while displayFuncs is refilled with that
        // list's elements.
        adapter.serviceFuncs = serviceFuncs;
        // Returning false leaves long clicks unconsumed.
        adapter.onLongClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        };
        adapter.itemActionListener = itemActionListener;
        if (funcGroup.getFenleRaGroup().getAndroidUniqueFlag().equals("mine")) {
            // The touch helper is created once and reused on later calls for the "mine" group.
            if (itemTouchHelper == null) {
                itemTouchHelper = new n(new FenleRaTouchCallback(context, adapter));
            }
            // 将触摸辅助绑定到列表
            n helper = itemTouchHelper;
            RecyclerView target = recyclerView;
            RecyclerView attached = helper.r;
            // When the helper is already on this RecyclerView, no rebinding takes place.
            if (attached != target) {
                if (attached != null) {
                    attached.f0(helper);
                    RecyclerView oldView = helper.r;
                    RecyclerView.p touchListener = helper.A;
                    oldView.v_2.remove(touchListener);
                    if (oldView.w == touchListener) {
                        oldView.w = null;
                    }
                    List<RecyclerView.n> stateListeners = helper.r.I;
                    if (stateListeners != null) {
                        stateListeners.remove(helper);
                    }
                    // m.a runs once for each entry of p, each time with the e of p's first entry,
                    // and p is cleared afterwards.
                    for (int i = helper.p.size() - 1; i >= 0; i--) {
                        n.f_2 recoverAnimation = helper.p.get(0);
                        helper.m.a(recoverAnimation.e);
                    }
                    helper.p.clear();
                    helper.w = null;
                    // w, x, t, z and y are reset here: t is recycled first, and z's a flag is set
                    // false before z is dropped.
                    helper.x = -1;
                    VelocityTracker velocityTracker = helper.t;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        helper.t = null;
                    }
                    n.e_2 gestureListener = helper.z;
                    if (gestureListener != null) {
                        gestureListener.a = false;
                        helper.z = null;
                    }
                    if (helper.y != null) {
                        helper.y = null;
                    }
                }
                helper.r = target;
                if (target != null) {
                    Resources resources = target.getResources();
                    helper.f = resources.getDimension(b.r.b_2.item_touch_helper_swipe_escape_velocity);
                    helper.g = resources.getDimension(b.r.b_2.item_touch_helper_swipe_escape_max_velocity);
                    helper.q_2 = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
                    helper.r.g(helper);
                    RecyclerView newView = helper.r;
                    RecyclerView.p touchListener = helper.A;
                    newView.v_2.add(touchListener);
                    RecyclerView stateView = helper.r;
                    if (stateView.I == null) {
                        stateView.I = new ArrayList<>();
                    }
                    stateView.I.add(helper);
                    helper.z = helper.new e_2();
                    helper.y = new e_2(helper.r.getContext(), helper.z);
                }
            }
            // Outcomes: "mine" in edit mode shows the tip, hides the edit label and returns early;
            // "mine" outside edit mode shows the label and hides the tip; any other group hides
            // both.
            if (isEditModel) {
                editView.setVisibility(View.GONE);
                operationTipView.setVisibility(View.VISIBLE);
                return;
            } else {
                editView.setVisibility(View.VISIBLE);
            }
        } else {
            editView.setVisibility(View.GONE);
        }
        operationTipView.setVisibility(View.GONE);
    }

    public FuncGroupTitleItemView(Context context) {
        super(context);
        this.context = context;
    }
}

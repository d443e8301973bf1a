/*
 * Subclass that binds the question list and back button of the activity_nfc_question layout and
 * builds the list. onCreate swaps in this instance's notifier around super.onCreate, and
 * setContentView then notifies it. That notification calls onViewChanged, which finds the
 * RecyclerView, wires the back button to doBack and fills the list from the "nfc_question.json"
 * asset.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.bean.NFCQuestion;

import app.home.adapter.ContextData;
import app.home.adapter.QuestionAdapter;
import app.pool.AppUtils;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.HashMap;
import java.util.List;

// 绑定视图并完成初始化的子类
@SuppressLint("NonConstantResourceId")
public final class NFCQuestionActivity_ extends NFCQuestionActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public NFCQuestionActivity_() {
        new HashMap();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // A ContextData adapter is set before super.onCreate; onViewChanged later assigns a new
        // QuestionAdapter to the same field.
        this.questionAdapter = new ContextData(this, null);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
        // Setting the layout triggers onViewChanged through the setContentView override.
        setContentView(R.layout.activity_nfc_question);
    }


    @Override
    public void onViewChanged(HasViews hasViews) {
        this.questionList = (RecyclerView) hasViews.internalFindViewById(R.id.list_question);
        View view_doBack = hasViews.internalFindViewById(R.id.doBack);
        if (view_doBack != null) {
            view_doBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NFCQuestionActivity_.this.doBack();
                }
            });
        }
        initImmersionBar(true);
        List<NFCQuestion> questions =
                JSON.parseArray(AppUtils.readAssetText("nfc_question.json"), NFCQuestion.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        questionList.setHasFixedSize(true);
        questionList.setNestedScrollingEnabled(false);
        questionList.setLayoutManager(layoutManager);
        // Replaces the adapter set in onCreate with one holding the parsed questions, which is the
        // adapter the list uses.
        questionAdapter = new QuestionAdapter();
        questionAdapter.questions = questions;
        questionList.setAdapter(questionAdapter);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listener, so onViewChanged and the list setup
        // run again whenever the content view is replaced.
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewNotifier.notifyViewChanged(this);
    }
}

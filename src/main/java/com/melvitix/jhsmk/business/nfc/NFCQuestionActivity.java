/*
 * Shows NFC help questions in a vertical list, read from the "nfc_question.json" asset, parsed
 * into NFCQuestion objects and handed to a QuestionAdapter.
 */
package com.melvitix.jhsmk.business.nfc;

import android.annotation.SuppressLint;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.api.base.BaseActivity;
import com.melvitix.jhsmk.bean.NFCQuestion;

import app.home.adapter.QuestionAdapter;
import app.pool.AppUtils;

import java.util.List;

@SuppressLint({"NonConstantResourceId"})
public class NFCQuestionActivity extends BaseActivity {

    public RecyclerView questionList;

    public QuestionAdapter questionAdapter;

    // No view model is used by this screen.
    @Override
    public ViewModel initViewModel() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initImmersionBar(true);
        // The asset text is parsed as a JSON array, and each element becomes one list row.
        List<NFCQuestion> questions =
                JSON.parseArray(AppUtils.readAssetText("nfc_question.json"), NFCQuestion.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        questionList.setHasFixedSize(true);
        questionList.setNestedScrollingEnabled(false);
        questionList.setLayoutManager(layoutManager);
        questionAdapter = new QuestionAdapter();
        questionAdapter.questions = questions;
        questionList.setAdapter(questionAdapter);
    }
}

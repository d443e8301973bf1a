/*
 * Shows the NFC FAQ list. It reads nfc_question.json from the assets, parses it into NFCQuestion
 * objects with fastjson and adds them to questionAdapter, which backs questionList. initView opens
 * the wait dialog before loading, and showQuestions closes it.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.widget.ListView;
import android.widget.TextView;

import app.util.AssetUtils;
import app.widget.adapter.NFCQuestionAdapter;
import com.alibaba.fastjson.JSON;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.base.BaseActivity;
import com.belnovan.jinhua.app.bean.NFCQuestion;

import d.h.a.g_2;

import java.util.List;

public class NFCQuestionActivity extends BaseActivity {

    public TextView titleLabel;
    public ListView questionList;

    public NFCQuestionAdapter questionAdapter;

    @Override
    public void initView() {
        g_2 immersionBar = g_2.n(this);
        immersionBar.d(true);
        immersionBar.k(R.color.white);
        immersionBar.l(true, 0.2f);
        immersionBar.f();
        titleLabel.setText("NFC常见问题");

        questionList.setAdapter(questionAdapter);

        showWaitDialog();
        loadQuestions();
    }

    @Override
    public void initData() {

    }

    public void loadQuestions() {
        String assetString = AssetUtils.readAsset(this, "nfc_question.json");
        // Each element of the JSON array becomes one NFCQuestion, and the resulting list goes
        // through showQuestions, which a subclass can override.
        List<NFCQuestion> questions = JSON.parseArray(assetString, NFCQuestion.class);
        showQuestions(questions);
    }

    public void showQuestions(List<NFCQuestion> questions) {
        hideWaitDialog();
        // Old rows are cleared only when the new list is non-empty; an empty list keeps the
        // existing rows and adds nothing.
        if (!questions.isEmpty()) {
            questionAdapter.dataList.clear();
        }
        questionAdapter.dataList.addAll(questions);
        questionAdapter.notifyDataSetChanged();
    }
}

/*
 * Wires NFCQuestionActivity to its layout and moves its two steps elsewhere. init_ creates
 * questionAdapter before super.onCreate, and the layout is set afterwards. onViewChanged binds the
 * title and list views, sets the back handler and calls initView. From there, loadQuestions is
 * handed to i.a.a.a_2.a and showQuestions to i.a.a.b_2.a, and each wrapper calls the superclass
 * version.
 */
package com.belnovan.jinhua.app.business.nfc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.widget.adapter.NFCQuestionAdapter;
import com.melvitix.jhsmk.R;
import com.belnovan.jinhua.app.bean.NFCQuestion;

import i.a.a.d.a_2;
import i.a.a.d.b_2;
import i.a.a.d.c_2;

import java.util.HashMap;
import java.util.List;

public final class NFCQuestionActivity_ extends NFCQuestionActivity implements a_2, b_2 {
    public final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier while the superclass is created
        c_2 previousNotifier = c_2.a;
        // The static c_2.a slot holds this instance only during init_ and super.onCreate, then
        // gets its earlier value back.
        c_2.a = onViewChangedNotifier_;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a = previousNotifier;
        setContentView(R.layout.activity_nfc_question);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    private void init_(Bundle savedInstanceState) {
        c_2.b(this);
        // The adapter must exist before initView passes it to questionList.setAdapter and before
        // showQuestions touches its dataList.
        questionAdapter = new NFCQuestionAdapter(this, null);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        titleLabel = hasViews.internalFindViewById(R.id.tv_navigation_label);
        questionList = hasViews.internalFindViewById(R.id.list_question);
        View do_back = hasViews.internalFindViewById(R.id.do_back);
        if (do_back != null) {
            do_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    NFCQuestionActivity_.this.finish();
                }
            });
        }
        // initView comes last because it uses titleLabel and questionList, which are bound just
        // above.
        initView();
    }

    public NFCQuestionActivity_() {
        new HashMap<>();
    }

    @Override
    public void loadQuestions() {
        // super.loadQuestions calls showQuestions, and that call dispatches to the override below,
        // so the parsed results also go through i.a.a.b_2.a. Any Throwable here is sent to the
        // default uncaught exception handler.
        i.a.a.a_2.a(new i.a.a.a_2.b_2("", 0, "") {

            @Override
            public void a() {
                try {
                    NFCQuestionActivity_.super.loadQuestions();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void showQuestions(final List<NFCQuestion> questions) {
        i.a.a.b_2.a("", new Runnable() {
            @Override
            public void run() {
                NFCQuestionActivity_.super.showQuestions(questions);
            }
        }, 0L);
    }

}

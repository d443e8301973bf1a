/*
 * Span for the question link. A tap opens NFCQuestionActivity_ in a new task, and the text is
 * drawn without an underline.
 */
package app.nfc.recharge;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melvitix.jhsmk.business.nfc.NFCLauncherActivity;
import com.melvitix.jhsmk.business.nfc.NFCQuestionActivity_;

import app.pool.AppUtils;

public class ClickableQuestionSpan extends ClickableSpan {
    public ClickableQuestionSpan(NFCLauncherActivity activity) {
    }

    @Override
    public void onClick(View widget) {
        AppUtils.startActivityNewTask(NFCQuestionActivity_.class);
    }

    /**
     * Because super is not called, ClickableSpan's link color is also skipped, so the text keeps
     * its own color.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}

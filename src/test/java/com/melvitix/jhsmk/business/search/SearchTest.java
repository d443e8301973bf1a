package com.melvitix.jhsmk.business.search;

import static com.melvitix.jhsmk.AppTests.clickRow;
import static com.melvitix.jhsmk.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melvitix.jhsmk.AppTests;
import com.melvitix.jhsmk.R;
import com.melvitix.jhsmk.business.browser.BrowserJsBridgeActivity_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.common.SpUtils;
import app.manager.ActivityStack;

/** SearchActivity_: the server's functions filtered by name or pinyin initials; a result opens and joins the history. */
public class SearchTest extends AppTests {

    @Before
    public void start() throws Exception {
        SpUtils.instances.clear(); // no search history from another test
        ActivityStack.instance.activities.clear();
        AppTests.signIn(server, "13800000000");
    }

    /** "zd" finds 账单 by its initials; tapping it opens its page and keeps it as a history tag. */
    @Test
    public void pinyinInitialsFindAFunctionThatOpensAndIsRemembered() throws Exception {
        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class).setup().get();
        waitFor(() -> search.adapter != null);
        search.searchInput.getEditText().setText("zd");
        waitFor(() -> search.adapter.getItemCount() == 1);
        assertEquals("账单", search.adapter.filteredItems.get(0).title);
        assertEquals(View.VISIBLE, search.resultList.getVisibility());

        clickRow(search.resultList, 0, R.id.item_root);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserJsBridgeActivity_.class.getName(), page.getComponent().getClassName());
        assertEquals(server.state().functions.get(2).getString("appUrl"), page.getStringExtra("browserUrl"));
        assertEquals("[\"账单\"]", SpUtils.getDefault().getString("search_history", ""));
        assertEquals("账单", ((TextView) search.historyLayout.getChildAt(0)).getText().toString());
    }
}

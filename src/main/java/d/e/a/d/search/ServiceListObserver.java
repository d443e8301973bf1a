/*
 * Turns the fetched service function list into search results. It hides loading, stores the list
 * on the activity, and builds one ServiceItem per entry with a per-character spelling list for
 * matching. It then installs a fresh SearchResultAdapter on the result list. Multi-byte characters
 * are replaced by a spelling taken from PinyinTable through their GB2312 code, and characters with
 * no match stay as they are.
 */
package d.e.a.d.search;

import androidx.lifecycle.Observer;

import com.melvitix.jhsmk.bean.FenleRa;
import com.melvitix.jhsmk.business.search.SearchActivity;

import app.search.PinyinTable;
import app.search.SearchResultAdapter;
import app.search.ServiceItem;

import java.util.ArrayList;
import java.util.List;

public final class ServiceListObserver implements Observer<List<FenleRa>> {
    public final SearchActivity activity;

    @Override
    public final void onChanged(List<FenleRa> list) {
        SearchActivity activity = this.activity;
        activity.dismissLoading();
        // A null list is treated as empty, so serviceFuncs is never null after this and the
        // adapter gets no items.
        if (list == null) {
            list = new ArrayList<>();
        }
        activity.serviceFuncs = list;
        ArrayList<ServiceItem> items = new ArrayList<>();
        for (FenleRa func : list) {
            String name = func.getName();
            ArrayList<String> spellings;
            if (name != null && !name.isEmpty()) {
                spellings = new ArrayList<>();
                for (int index = 0; index < name.length(); index++) {
                    String ch = name.substring(index, index + 1);
                    // Only characters taking two or more bytes in the platform default charset are
                    // looked up; single-byte characters are kept as they are.
                    if (ch.getBytes().length >= 2) {
                        // Look up the spelling of a double-byte character by its GB2312 code
                        int ascii = 0;
                        try {
                            byte[] bytes = ch.getBytes("gb2312");
                            if (bytes.length > 2 || bytes.length <= 0) {
                                throw new RuntimeException("illegal resource string");
                            }
                            if (bytes.length == 1) {
                                ascii = bytes[0];
                            }
                            if (bytes.length == 2) {
                                // Java bytes are signed, and adding 256 to each byte before
                                // combining them changes the result; for example, bytes -80 and
                                // -95 give 176*256+161-65536 = -20319.
                                ascii = (bytes[0] + 256) * 256 + (bytes[1] + 256) - 65536;
                            }
                        } catch (Exception e) {
                            // On any failure ascii stays 0, which fails the range test below and
                            // goes to the table scan.
                            System.out.println("ERROR:ChineseSpelling.class-char2Ascii(String chs)" + e);
                        }
                        String spelling = null;
                        if (ascii > 0 && ascii < 160) {
                            spelling = String.valueOf((char) ascii);
                        } else {
                            // Scans CODES from the end and takes the spelling of the last entry
                            // whose code is at or below the value; if none qualifies, spelling
                            // stays null and the character is kept.
                            for (int i = PinyinTable.CODES.length - 1; i >= 0; i--) {
                                if (PinyinTable.CODES[i] <= ascii) {
                                    spelling = PinyinTable.SPELLINGS[i];
                                    break;
                                }
                            }
                        }
                        if (spelling != null) {
                            ch = spelling;
                        }
                    }
                    spellings.add(ch);
                }
            } else {
                spellings = null;
            }
            items.add(new ServiceItem(name, func.getIconUrl(), spellings));
        }
        // The adapter is rebuilt on every update, and the click callback is attached afterwards to
        // that new adapter.
        SearchResultAdapter adapter = activity.adapter = new SearchResultAdapter(items);
        activity.resultList.setAdapter(adapter);
        activity.adapter.callback = new SearchServiceClickListener(activity);
    }

    public ServiceListObserver(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }
}

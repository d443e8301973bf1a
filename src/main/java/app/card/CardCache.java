package app.card;

import android.os.Environment;

import com.melvitix.jhsmk.bean.CardTradeInfoItem;

import java.util.List;

/**
 * Process-wide cache: the card last read over NFC (its details and trade records, filled by
 * StandardCardReader), the banner title handed to the browser, whether a push arrived, and the
 * folder update APKs are downloaded to.
 */
public class CardCache {
    public static CardTradeInfoItem selectedTrade;
    public static List<CardTradeInfoItem> tradeRecords;
    public static List<CardTradeInfoItem> pendingTrades;
    public static String pendingMessage = "";
    public static boolean loaded;
    public static Object cardInfoCache;
    public static Object tradeRecordCache;
    public static Object rechargeCache;
    public static final String downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/";
}

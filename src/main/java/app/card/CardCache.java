/*
 * Holds process-wide static state shared between screens: CardProtocol.loadCardInfo resets and
 * fills the trade lists and selectedTrade, and InviteCodeBannerClickListener sets pendingMessage
 * to the banner name before opening its link.
 */
package app.card;

import com.melvitix.jhsmk.bean.CardTradeInfoItem;

import java.util.List;

/**
 * 进程内缓存：读卡记录、横幅标题、下载目录
 */
public class CardCache {

    /**
     * 收到推送后为 true
     */
    public static boolean loaded;

    /**
     * 点击横幅时带给浏览器的标题（分享文案），浏览器关闭时清空
     */
    public static String pendingMessage = "";

    /**
     * 安装包下载目录（AppContext.prepare 设置）
     */
    public static String downloadDir;

    /**
     * 读卡得到的充值记录与未完成（灰）交易
     */
    public static List<CardTradeInfoItem> tradeRecords;
    public static List<CardTradeInfoItem> pendingTrades;
    public static CardTradeInfoItem selectedTrade;

    public static Object cardInfoCache;
    public static Object tradeRecordCache;
    public static Object rechargeCache;
}

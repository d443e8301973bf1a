// package stub.server: stand-in for the app's backend servers (which can't be had).
// The cashier (P, PayAPIClient): /v1/sdk/init, /v1/sdk/query, /v1/user/findCardList, /v1/order/pay.
// Orders: 10 created, 20 paying, 30 paid, 99 closed. /v1/sdk/init (unsigned) hands out the merchant's RSA
// private key; later calls must carry a SHA256withRSA sign the stand-in checks with the public half.
// Bodies may be AES-wrapped with the gateway key or the merchant's aesKey: the reply uses the same key.
// SELF_ACCOUNT pays from the citizen card's online account (300004) with the trade password (kept as the pay dialog's
// keyboard sends it); ALIPAY and WECHAT return the SDK
// order data and leave the order paying (20): the payment SDK stand-ins answer unpaid.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import stub.server.ServerState.Card;
import stub.server.ServerState.Merchant;
import stub.server.ServerState.PayOrder;
import stub.server.ServerState.User;

class Cashier {

    static final long ORDER_TTL = 30 * 60_000L;

    final ServerState s;
    final Gateway users;

    Cashier(ServerState s, Gateway users) {
        this.s = s;
        this.users = users;
    }

    static PayOrder newOrder(ServerState s, Merchant m, long amt, String businessType, String description) {
        PayOrder po = new PayOrder();
        po.orderNo = "P" + ServerState.now("yyyyMMddHHmmss") + s.newDigits(6);
        po.appid = m.appid;
        po.merchantNo = m.merchantNo;
        po.amt = amt;
        po.businessType = businessType;
        po.description = description;
        po.createdAt = System.currentTimeMillis();
        po.createTime = ServerState.now("yyyy-MM-dd HH:mm:ss");
        s.payOrders.put(po.orderNo, po);
        return po;
    }

    /** Closes an unpaid order past its time. */
    static PayOrder refresh(ServerState s, PayOrder po) {
        if (("10".equals(po.status) || "20".equals(po.status)) && System.currentTimeMillis() - po.createdAt > ORDER_TTL) {
            po.status = "99";
        }
        return po;
    }

    static void refund(ServerState s, PayOrder po) {
        if (po.refunded) {
            return;
        }
        if ("30".equals(po.status)) {
            if ("SELF_ACCOUNT".equals(po.paymentMethod)) {
                s.cards.get(po.payCardNo).pending += po.amt;
            }
            po.refunded = true;
        } else {
            po.status = "99";
        }
    }

    static String statusDesc(PayOrder po) {
        if (po.refunded) {
            return "已退款";
        }
        switch (po.status) {
            case "10": return "待支付";
            case "20": return "支付中";
            case "30": return "支付成功";
            default: return "订单已关闭";
        }
    }

    Object handle(StubServer.Req r) {
        List<String> keys = new ArrayList<>();
        keys.add(StubServer.AES_KEY);
        for (Merchant m : s.merchants.values()) {
            keys.add(m.aesKey);
        }
        StubServer.decode(r, keys.toArray(new String[0]));
        if ("/v1/sdk/init".equals(r.path)) {
            return init(r);
        }
        verify(r);
        switch (r.path) {
            case "/v1/sdk/query": return query(r);
            case "/v1/user/findCardList": return cardList(r);
            case "/v1/order/pay": return pay(r);
            default:
                throw new Fail("40400", "接口不存在：" + r.path);
        }
    }

    Object init(StubServer.Req r) {
        String appid = r.str("appid");
        Merchant m = s.merchants.get(appid);
        if (m == null || !m.enabled) {
            throw new Fail("40000", "商户未开通收银台");
        }
        JSONObject o = new JSONObject();
        o.put("privateKey", Base64.getEncoder().encodeToString(m.keyPair.getPrivate().getEncoded()));
        o.put("aesKey", m.aesKey);
        o.put("merchantName", m.name);
        o.put("merchantNo", m.merchantNo);
        o.put("supportedPaymentMethods", m.methods);
        return o;
    }

    /** sign = Base64(SHA256withRSA(appid + clientIp + deviceId + source + timestamp + body JSON)). */
    void verify(StubServer.Req r) {
        String sign = r.header("sign");
        if (sign == null || sign.isEmpty()) {
            throw new Fail("40003", "签名缺失");
        }
        String raw = nz(r.header("appid")) + nz(r.header("clientIp")) + nz(r.header("deviceId")) + nz(r.header("source"))
                + nz(r.header("timestamp")) + r.rawJson;
        for (Merchant m : s.merchants.values()) {
            try {
                Signature v = Signature.getInstance("SHA256withRSA");
                v.initVerify(m.keyPair.getPublic());
                v.update(raw.getBytes(StandardCharsets.UTF_8));
                if (v.verify(Base64.getMimeDecoder().decode(sign))) {
                    return;
                }
            } catch (Exception ignored) {
                // try the next merchant's key
            }
        }
        throw new Fail("40003", "验签失败");
    }

    static String nz(String v) {
        return v == null ? "" : v;
    }

    PayOrder order(StubServer.Req r) {
        PayOrder po = s.payOrders.get(Gateway.need(r, "orderNo", "订单号"));
        if (po == null) {
            throw new Fail("40000", "订单不存在");
        }
        return refresh(s, po);
    }

    Object query(StubServer.Req r) {
        PayOrder po = order(r);
        if ("10".equals(po.status) || "20".equals(po.status)) {
            // A fresh one-time token over the order; /v1/order/pay must echo the latest.
            po.md5 = md5(po.orderNo + "|" + po.amt + "|" + po.createTime + "|" + s.newId(8));
        }
        JSONObject o = new JSONObject();
        o.put("orderNo", po.orderNo);
        o.put("status", po.status);
        o.put("statusDesc", statusDesc(po));
        o.put("businessType", po.businessType);
        o.put("description", po.description);
        o.put("createTime", po.createTime);
        o.put("amt", String.valueOf(po.amt));
        o.put("merchantName", s.merchants.get(po.appid).name);
        o.put("md5", po.md5);
        o.put("paymentMethod", po.paymentMethod);
        return o;
    }

    Object cardList(StubServer.Req r) {
        User u = users.user(r);
        JSONArray list = new JSONArray();
        for (Card c : users.cardsOf(u)) {
            JSONObject o = new JSONObject();
            o.put("cardNo", c.cardNo);
            o.put("cardType", c.cardType);
            o.put("cardTypeDesc", c.cardTypeDesc);
            o.put("balance", String.valueOf(c.pending - c.frozen));
            list.add(o);
        }
        return list;
    }

    Object pay(StubServer.Req r) {
        PayOrder po = order(r);
        if (!"10".equals(po.status) && !"20".equals(po.status)) {
            throw new Fail("40000", "订单状态不允许支付：" + statusDesc(po));
        }
        if (po.md5 == null || !po.md5.equals(r.str("md5"))) {
            throw new Fail("40000", "订单校验失败，请刷新后重试");
        }
        String method = Gateway.need(r, "paymentMethod", "支付方式");
        Merchant m = s.merchants.get(po.appid);
        if (!m.methods.contains(method)) {
            throw new Fail("40000", "商户未开通该支付方式");
        }
        po.md5 = null;
        po.paymentMethod = method;
        if ("SELF_ACCOUNT".equals(method)) {
            User u = users.user(r);
            Card c = s.cards.get(r.str("cardNo"));
            if (c == null || !users.cardsOf(u).contains(c)) {
                throw new Fail("40000", "支付卡不存在");
            }
            if (u.tradePassword == null) {
                throw new Fail("40000", "未设置交易密码");
            }
            if (!u.tradePassword.equals(r.str("password"))) {
                throw new Fail("40000", "交易密码错误");
            }
            if (c.pending - c.frozen < po.amt) {
                throw new Fail("40000", "账户余额不足");
            }
            c.pending -= po.amt;
            po.payCardNo = c.cardNo;
            po.status = "30";
            if (po.loadId != null) {
                s.loads.get(po.loadId).status = "paid";
            }
            return null;
        }
        po.status = "20";
        JSONObject o = new JSONObject();
        String nonce = s.newId(32);
        if ("WECHAT".equals(method)) {
            JSONObject wx = new JSONObject();
            wx.put("appId", m.appid);
            wx.put("partnerId", m.merchantNo);
            // WeChat Pay issues a real prepay id from its unified-order call; this stub builds one
            // from the order number.
            wx.put("prepayId", "wx" + po.orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", nonce);
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat Pay signs app payment parameters over all of them, sorted as key=value pairs
            // joined by & with the merchant API key appended; this stub hashes only the appid,
            // order number, nonce and the merchant aesKey.
            wx.put("sign", md5(m.appid + po.orderNo + nonce + m.aesKey).toUpperCase());
            o.put("thirdSdkInfo", wx);
        } else {
            String biz = "{\"out_trade_no\":\"" + po.orderNo + "\",\"total_amount\":\"" + Gateway.yuan(po.amt)
                    + "\",\"subject\":\"" + po.description + "\"}";
            // Alipay app order strings carry further fields (charset, timestamp, version,
            // sign_type), URL-encode their values and are signed with the merchant's RSA key; here
            // biz_content stays raw JSON and the sign is an MD5 of it with the aesKey.
            o.put("thirdSdkInfo", "app_id=" + m.appid + "&biz_content=" + biz + "&method=alipay.trade.app.pay&sign="
                    + md5(biz + m.aesKey));
        }
        return o;
    }

    static String md5(String text) {
        try {
            return CardKeys.hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))).toLowerCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

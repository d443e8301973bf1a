// package stub.server: stand-in for the app's backend servers (which can't be had).
// The state the stand-in keeps in memory: users, tokens, SMS codes (with an outbox a run can read), face
// sessions, cards and their accounts, recharge and transfer orders (the grey records), cashier merchants
// and orders, content lists, uploads and e-social-security sign records. A fresh server starts from
// seed(): one user, one card, one cashier merchant and the content lists; tests add more through the
// public methods below.
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServerState {

    public static class User {
        public String userId;
        public String phone;
        public String userName;
        /** The password as the app sends it (the secure keyboard's text); compared as sent. */
        public String password;
        /** The 6-digit trade password of the citizen-card account (cashier SELF_ACCOUNT). */
        public String tradePassword;
        /** CSII trade password as sent (RSA text the stand-in can't open): only its presence counts. */
        public String csiiTradePassword;
        public String nickName;
        public String imageUrl = "";
        public String sex = "1";
        public String inviteCode;
        public String recommendCode = "";
        public boolean realName;
        public String realNameType;
        public String name;
        public String certType = "01";
        public String certNo;
        public String bankCardNo;
        public final List<String> registrationIds = new ArrayList<>();
    }

    public static class Sms {
        public String phone;
        public String type;
        public String code;
        public long sentAt;
        public long expiresAt;
        public boolean used;

        public String toString() {
            return phone + " type " + type + ": " + code;
        }
    }

    public static class FaceSession {
        public String bizId;
        public String verifyToken;
        public String purpose;
        public String userId;
        public String name;
        public String certNo;
        public String newPhone;
        public long expiresAt;
        public boolean used;
    }

    public static class Card {
        public String cardNo;
        /** Social-security card identifier (AAZ501) of the chip. */
        public String ssCardId;
        public String cardType = "100";
        public String cardTypeDesc = "社会保障·市民卡";
        public String busType = "60";
        public String validDate = "";
        public String holderName;
        public String certNo;
        public String certType = "01";
        public String mobileNo;
        public String issueDate;
        public String cityCode = "330700";
        public String regionId = "00";
        public String state = "0";
        public boolean trafficCard;
        public boolean student;
        /** Mirror of the chip wallet (account 300001), cents. */
        public long wallet;
        /** Online "unposted" account (300004), cents; frozen is held by open transfers. */
        public long pending;
        public long frozen;
    }

    /** A chip load: a recharge (dealCode 309001) or a transfer from account 300004 (503007). */
    public static class Load {
        public String id;
        public boolean transfer;
        public String merchantOrderNo;
        public String cardNo;
        public String userId;
        public long amt;
        public long preBalance;
        public int cardCounter;
        public String payOrderNo;
        /** created, paid, mac (MAC2 issued), written, refunded, cancelled. */
        public String status = "created";
        public Integer macCounter;
        public String trdate;
        public String trtime;
        public String createTime;
    }

    public static class Merchant {
        public String appid;
        public String merchantNo;
        public String name;
        public String aesKey;
        public KeyPair keyPair;
        public boolean enabled = true;
        public final List<String> methods = new ArrayList<>();
    }

    public static class PayOrder {
        public String orderNo;
        public String appid;
        public String merchantNo;
        public long amt;
        public String businessType;
        public String description;
        public String createTime;
        public long createdAt;
        /** 10 created, 20 paying, 30 paid, 99 closed. */
        public String status = "10";
        public String md5;
        public String paymentMethod;
        public String payCardNo;
        public String loadId;
        public String userId;
        public boolean refunded;
    }

    public static class Upload {
        public String id;
        public String fileName;
        public String contentType;
        public byte[] data;
    }

    public final SecureRandom random = new SecureRandom();
    public String baseUrl = "";

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new LinkedHashMap<>();
    public final Map<String, Long> tokenExpiry = new LinkedHashMap<>();
    public final Map<String, String> revokedTokens = new LinkedHashMap<>();
    /** Every code sent, oldest first: the outbox a run reads. */
    public final List<Sms> outbox = new ArrayList<>();
    public final Map<String, FaceSession> faceSessions = new LinkedHashMap<>();
    public final Map<String, Card> cards = new LinkedHashMap<>();
    public final Map<String, Load> loads = new LinkedHashMap<>();
    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    public final Map<String, PayOrder> payOrders = new LinkedHashMap<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** e-social-security sign numbers by ID number. */
    public final Map<String, String> signNos = new LinkedHashMap<>();
    public final List<JSONObject> signRecords = new ArrayList<>();
    /** H5 apps allowed to read the card over NFC: appid -> {appKey, hosts[]}. */
    public final Map<String, JSONObject> h5Apps = new LinkedHashMap<>();
    public final List<String> webDomains = new ArrayList<>();
    public boolean webDomainsEnabled = true;
    public final List<JSONObject> functions = new ArrayList<>();
    public final List<JSONObject> functionGroups = new ArrayList<>();
    public int functionsVersion = 1;
    public final List<JSONObject> banners = new ArrayList<>();
    public final JSONObject homeConfig = new JSONObject();
    public final List<JSONObject> versions = new ArrayList<>();
    /** CSII directory: service centres (ltype 1) and alliance shops (ltype 2), and tab images by menu. */
    public final List<JSONObject> directory = new ArrayList<>();
    public final Map<String, List<JSONObject>> tabImages = new LinkedHashMap<>();

    public String newId(int hexChars) {
        byte[] b = new byte[(hexChars + 1) / 2];
        random.nextBytes(b);
        return CardKeys.hex(b).substring(0, hexChars).toLowerCase();
    }

    public String newDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public User userByCertNo(String certNo) {
        for (User u : users.values()) {
            if (u.realName && u.certNo != null && u.certNo.equalsIgnoreCase(certNo)) {
                return u;
            }
        }
        return null;
    }

    public User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (code != null && code.equalsIgnoreCase(u.inviteCode)) {
                return u;
            }
        }
        return null;
    }

    /** Creates a user with a fresh id and invite code. */
    public User addUser(String phone, String password) {
        User u = new User();
        u.userId = String.valueOf(100000 + users.size() + 1);
        u.phone = phone;
        u.userName = phone;
        u.password = password;
        u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        String code;
        do {
            code = newId(6).toUpperCase();
        } while (userByInviteCode(code) != null);
        u.inviteCode = code;
        users.put(u.userId, u);
        return u;
    }

    public void setRealName(User u, String name, String certNo, String type) {
        u.realName = true;
        u.name = name;
        u.certNo = certNo.toUpperCase();
        u.realNameType = type;
    }

    public String issueToken(User u) {
        String token = newId(32);
        tokens.put(token, u.userId);
        tokenExpiry.put(token, System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        return token;
    }

    public void revokeTokens(User u, String keep) {
        for (String t : new ArrayList<>(tokens.keySet())) {
            if (tokens.get(t).equals(u.userId) && !t.equals(keep)) {
                revokedTokens.put(t, tokens.remove(t));
            }
        }
    }

    /** Sends (records) a 6-digit code; the outbox and the server log are where a run reads it. */
    public Sms sendSms(String phone, String type) {
        long now = System.currentTimeMillis();
        for (Sms s : outbox) {
            if (s.phone.equals(phone) && s.type.equals(type) && !s.used && now - s.sentAt < 60_000) {
                throw new Fail("40000", "验证码发送过于频繁，请稍后再试");
            }
        }
        Sms s = new Sms();
        s.phone = phone;
        s.type = type;
        s.code = newDigits(6);
        s.sentAt = now;
        s.expiresAt = now + 5 * 60_000;
        outbox.add(s);
        System.out.println("[stub.server] SMS " + s);
        return s;
    }

    /** Checks and consumes the newest unused code of this type sent to the phone. */
    public void useSms(String phone, String type, String code) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Sms s = outbox.get(i);
            if (s.phone.equals(phone) && s.type.equals(type) && !s.used) {
                if (s.expiresAt < System.currentTimeMillis()) {
                    throw new Fail("40000", "验证码已过期");
                }
                if (!s.code.equals(code)) {
                    throw new Fail("40000", "验证码错误");
                }
                s.used = true;
                return;
            }
        }
        throw new Fail("40000", "请先获取验证码");
    }

    /** The newest code sent to a phone, for runs that read the outbox. */
    public String lastSmsCode(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phone.equals(phone)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    public FaceSession newFaceSession(String purpose, User u, String name, String certNo) {
        FaceSession f = new FaceSession();
        f.bizId = newId(32);
        f.verifyToken = newId(32);
        f.purpose = purpose;
        f.userId = u == null ? null : u.userId;
        f.name = name;
        f.certNo = certNo == null ? null : certNo.toUpperCase();
        f.expiresAt = System.currentTimeMillis() + 10 * 60_000;
        faceSessions.put(f.bizId, f);
        return f;
    }

    public Card addCard(String cardNo, String holderName, String certNo, String mobileNo) {
        Card c = new Card();
        c.cardNo = cardNo;
        c.ssCardId = cardNo;
        c.holderName = holderName;
        c.certNo = certNo;
        c.mobileNo = mobileNo;
        c.issueDate = now("yyyyMMdd");
        cards.put(cardNo, c);
        return c;
    }

    public Merchant addMerchant(String appid, String merchantNo, String name, String... methods) {
        Merchant m = new Merchant();
        m.appid = appid;
        m.merchantNo = merchantNo;
        m.name = name;
        m.aesKey = newId(16);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048, random);
            m.keyPair = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (String x : methods) {
            m.methods.add(x);
        }
        merchants.put(appid, m);
        return m;
    }

    public Upload addUpload(String fileName, String contentType, byte[] data) {
        Upload u = new Upload();
        u.id = newId(16);
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        u.id = u.id + ext;
        u.fileName = fileName;
        u.contentType = contentType;
        u.data = data;
        uploads.put(u.id, u);
        return u;
    }

    public String fileUrl(Upload u) {
        return baseUrl + "/files/" + u.id;
    }

    /** Publishes a release: the APK bytes are served at its downloadUrl, apkSignature is their MD5 (upper-case hex). */
    public JSONObject addVersion(String versionCode, String versionName, String log, boolean force, byte[] apk) {
        Upload file = addUpload("app-" + versionName + ".apk", "application/vnd.android.package-archive", apk);
        JSONObject v = new JSONObject();
        v.put("versionCode", versionCode);
        v.put("versionName", versionName);
        v.put("versionLog", log);
        v.put("forceUpdate", force ? "1" : "0");
        v.put("downloadUrl", fileUrl(file));
        v.put("fileName", file.fileName);
        v.put("apkSize", apk.length);
        try {
            // as DownloadService.getFileMD5 writes it: 32 upper-case hex digits
            v.put("apkSignature", String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(apk))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        versions.add(v);
        return v;
    }

    public JSONObject addFunction(String name, String flag, String appUrl, String type, boolean login, boolean auth) {
        JSONObject f = new JSONObject();
        f.put("id", String.valueOf(functions.size() + 1));
        f.put("name", name);
        f.put("iconUrl", image("fn" + (functions.size() + 1)));
        f.put("isNetIcon", Boolean.TRUE);
        f.put("appUrl", appUrl);
        f.put("androidUniqueFlag", flag);
        f.put("iosUniqueFlag", flag);
        f.put("appVersionCode", 1);
        f.put("appOrder", functions.size() + 1);
        f.put("applicationType", type);
        f.put("isHomeShow", "1");
        f.put("isElderShow", "1");
        f.put("isNeedLogin", login ? "1" : "0");
        f.put("isNeedAuth", auth ? "1" : "0");
        f.put("isBadgeShow", "0");
        f.put("badgeContent", "");
        f.put("status", "1");
        for (JSONObject g : functionGroups) {
            if (type.equals(g.getString("androidUniqueFlag"))) {
                f.put("applicationTypeDesc", g.getString("typeName"));
            }
        }
        functions.add(f);
        functionsVersion++;
        return f;
    }

    public JSONObject addBanner(String type, String name, String browserUrl) {
        JSONObject b = new JSONObject();
        b.put("id", String.valueOf(banners.size() + 1));
        b.put("name", name);
        b.put("imgUrl", image("banner" + (banners.size() + 1)));
        b.put("bgImgUrl", b.getString("imgUrl"));
        b.put("browserUrl", browserUrl);
        b.put("content", name);
        b.put("type", type);
        b.put("status", "1");
        b.put("statusDesc", "启用");
        b.put("orderNo", banners.size() + 1);
        b.put("createTime", now("yyyy-MM-dd HH:mm:ss"));
        b.put("isRedirectToNative", "0");
        b.put("isSelectLink", "1");
        b.put("androidUniqueFlag", "");
        b.put("iosUniqueFlag", "");
        banners.add(b);
        return b;
    }

    /** A placeholder image (a small PNG of one colour) stored as an upload; returns its URL. */
    String image(String name) {
        Upload u = addUpload(name + ".png", "image/png", Png.solid(32, 32, 0x3F7FBF + Math.floorMod(name.hashCode(), 0x40)));
        return fileUrl(u);
    }

    /** What a fresh server holds. */
    public void seed() {
        User demo = addUser("13800000000", "YWJjMTIzNDU="); // abc12345 as the secure keyboard sends it
        demo.tradePassword = "MTIzNDU2"; // 123456 as the pay dialog's secure keyboard sends it
        setRealName(demo, "张三", "330702199001011237", "1");
        // the number the app reads from the chip (card code and the 8-byte card number), as nfc.sim.SimulatedCityCard holds it
        Card card = addCard("33203210000000000001", "张三", demo.certNo, demo.phone);
        card.wallet = 0;
        card.pending = 5000;
        card.validDate = "20301231";
        card.ssCardId = "32100000000000010000000000000000"; // the chip's card identification code (AAZ501, SFI 05 record 1)
        Card elder = addCard("3307000000000002", "李四", "330702195001011239", "13800000001");
        elder.validDate = "20301231";

        addMerchant("YOUR_APP_ID", "YOUR_MERCHANT_NO", "示例应用APP", "SELF_ACCOUNT", "ALIPAY", "WECHAT");

        JSONObject h5 = new JSONObject();
        h5.put("appKey", newId(16));
        List<String> hosts = new ArrayList<>();
        hosts.add("app.citycard.example");
        hosts.add("app.service.example");
        h5.put("hosts", hosts);
        h5Apps.put("h5demo", h5);
        for (String d : new String[]{"citycard.example", "portal.example", "service.example", "sample.example",
                "cityservice.example", "invite.example", "cardservice.example", "transit.example",
                "citizen-service.example", "checkout.example", "ticketing.example"}) {
            webDomains.add(d);
        }

        String[][] groups = {{"01", "出行服务", "#3F7FBF"}, {"02", "生活服务", "#3FBF7F"}};
        for (String[] g : groups) {
            JSONObject o = new JSONObject();
            o.put("typeName", g[1]);
            o.put("androidUniqueFlag", g[0]);
            o.put("iosUniqueFlag", g[0]);
            o.put("iconUrl", image("group" + g[0]));
            o.put("backgroundColor", g[2]);
            o.put("nameColor", "#FFFFFF");
            o.put("content", g[1]);
            o.put("contentColor", "#FFFFFF");
            o.put("orderNo", functionGroups.size() + 1);
            functionGroups.add(o);
        }
        addFunction("交通卡", "SnbTransit", "", "01", true, true);
        addFunction("NFC充值", "nfc", "", "01", true, true);
        addFunction("账单", "bill", "https://app.citycard.example/bill/list", "02", true, false);

        addBanner("1", "首页轮播", "https://app.citycard.example/about/faq");
        addBanner("2", "首页推荐", "https://app.citycard.example/card/pack");
        addBanner("4", "启动广告", "https://app.citycard.example/about/faq");
        homeConfig.put("isGrayPage", Boolean.FALSE);
        homeConfig.put("homeBackgroundUrl", image("homebg"));

        addVersion("136", "1.3.6", "当前版本", false, ("release 136").getBytes());

        String[][] dir = {
                {"1", "市民卡服务中心", "婺城区", "网点", "金华市婺城区示例路1号"},
                {"1", "东阳服务网点", "东阳市", "网点", "东阳市示例路2号"},
                {"2", "示例联盟商户", "婺城区", "商户", "金华市婺城区示例路3号"}};
        for (String[] d : dir) {
            JSONObject o = new JSONObject();
            o.put("ltype", d[0]);
            o.put("Lname", d[1]);
            o.put("district", d[2]);
            o.put("WebsiteType", d[3]);
            o.put("Address", d[4]);
            o.put("Phone", "0579-00000000");
            o.put("BusinessTime", "09:00-17:00");
            o.put("ServiceMessage", d[1]);
            o.put("DetailIntroduce", d[1]);
            o.put("DetailImageUrl", image("dir" + directory.size()));
            o.put("Latitude", "29.08");
            o.put("Longitude", "119.65");
            directory.add(o);
        }
        for (String menu : new String[]{"Service", "Life", "City"}) {
            List<JSONObject> list = new ArrayList<>();
            JSONObject top = new JSONObject();
            top.put("ImageUrl", image("tab" + menu));
            top.put("LinkUrl", "");
            top.put("Title", menu);
            list.add(top);
            tabImages.put(menu, list);
        }
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }
}

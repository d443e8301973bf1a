// package stub.server: stand-in for the app's backend servers (which can't be had).
// The gateway (G): user and login, real-name, content and config, citizen card, NFC load, transfer,
// bus-type upgrade, e-social-security sign and the avatar upload. The request signature is not checked:
// the app's RSA key is a placeholder that does not parse, so it sends its calls unsigned.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import stub.server.ServerState.Card;
import stub.server.ServerState.FaceSession;
import stub.server.ServerState.Load;
import stub.server.ServerState.User;

class Gateway {

    static final String TERMINAL = "112233445566";
    static final long CARD_CAP = 100000;

    final ServerState s;
    private final String signKey;

    Gateway(ServerState s) {
        this.s = s;
        this.signKey = s.newId(32);
    }

    Object handle(StubServer.Req r) {
        String p = r.path;
        switch (p) {
            // user and login
            case "/user/base/sendSms": return sendSms(r);
            case "/user/base/smsSignIn": return smsSignIn(r);
            case "/user/base/signIn": return signIn(r);
            case "/user/base/registration": return registration(r);
            case "/user/base/quickSignIn": return quickSignIn(r);
            case "/user/base/faceSignIn/getFaceToken/v2": return faceToken(r, "login");
            case "/user/base/faceSignIn/faceCheck/v2": return faceSignIn(r);
            case "/user/base/resetPassword": return resetPassword(r);
            case "/user/base/resetPassword/getFaceToken/v2": return faceToken(r, "resetPassword");
            case "/user/base/resetPassword/faceCheck/v2": return resetPasswordFace(r);
            case "/user/base/resetTradePassword": return resetTradePassword(r);
            case "/user/base/signOut": return signOut(r);
            case "/user/base/changeLoginPhone/v2": return changeLoginPhone(r);
            case "/user/base/getUserInfoDetails": return userDoc(user(r));
            case "/user/base/changeHeadImage": return changeHeadImage(r);
            case "/user/base/changeNickName": return changeNickName(r);
            case "/user/base/bindInviteCode": return bindInviteCode(r);
            case "/user/base/countInviteNumber": return countInviteNumber(r);
            case "/appUpload/fastDFS": return upload(r);
            // real-name
            case "/user/realName/faceCheck/v2": return realNameStart(r);
            case "/user/realName/aliCloudFaceCheck/v2":
            case "/user/realName/aliCloudFaceCheck": return aliCloudFaceCheck(r);
            case "/user/realName/servicePassword": return servicePassword(r);
            // content and config
            case "/user/version/getLatestEdition": return latestEdition();
            case "/old/application/getList": return functions();
            case "/old/application/getTypeList": return functionGroups();
            case "/old/banner/page": return bannerPage(r);
            case "/old/appSystem/getHomeConfig": return s.homeConfig;
            case "/old/message/bindRegistrationId": return bindRegistrationId(r);
            case "/old/appWhiteList/verify": return appWhiteList(r);
            case "/old/appDomainWhiteList/getList": return domainWhiteList();
            // card
            case "/card/cardinfo/findacclist": return accounts(r);
            case "/card/cardinfo/findcardinfobycardno": return cardInfo(r);
            case "/card/bustype/checkBusTypeRule": return checkBusTypeRule(r);
            case "/card/bustype/modifyBusType": return modifyBusType(r);
            case "/card/bustype/modifyBusValidDate": return modifyBusValidDate(r);
            case "/card/bustype/swapMac": return busTypeMac(r);
            // trade
            case "/trade/grey/list": return greyList(r);
            case "/trade/grey/process": settleGrey(r); return null;
            case "/trade/grey/processPartly": return processPartly(r);
            case "/trade/recharge/create": return rechargeCreate(r);
            case "/trade/recharge/get": return rechargeGet(r);
            case "/trade/card/swapMac": return swapMac(r);
            case "/trade/recharge/confirm": return rechargeConfirm(r);
            case "/trade/transfer/create": return transferCreate(r);
            case "/trade/transfer/confirm": return transferConfirm(r);
            // social security
            case "/sb/sssb/info/exec": return ssExec(r);
            case "/sb/sssb/info/findSignNo": return findSignNo(r);
            case "/sb/sssb/info/sign": return essSign(r);
            case "/sb/sssb/info/updateSignNo": return updateSignNo(r);
            default:
                throw new Fail("40400", "接口不存在：" + p);
        }
    }

    // ---------------------------------------------------------------- users and tokens

    User user(StubServer.Req r) {
        String token = r.header("token");
        if (token == null || token.trim().isEmpty()) {
            throw new Fail("60016", "请先登录");
        }
        if (s.revokedTokens.containsKey(token)) {
            throw new Fail("60017", "登录已失效，请重新登录");
        }
        String userId = s.tokens.get(token);
        if (userId == null) {
            throw new Fail("60016", "请先登录");
        }
        if (s.tokenExpiry.get(token) < System.currentTimeMillis()) {
            s.revokedTokens.put(token, s.tokens.remove(token));
            throw new Fail("60017", "登录已过期，请重新登录");
        }
        return s.users.get(userId);
    }

    static String need(StubServer.Req r, String key, String what) {
        String v = r.str(key);
        if (v.isEmpty()) {
            throw new Fail("40000", what + "不能为空");
        }
        return v;
    }

    static String phone(StubServer.Req r, String key) {
        String v = need(r, key, "手机号");
        if (!v.matches("1\\d{10}")) {
            throw new Fail("40000", "手机号格式不正确");
        }
        return v;
    }

    JSONObject token(User u) {
        JSONObject o = new JSONObject();
        o.put("access_token", s.issueToken(u));
        o.put("userId", u.userId);
        return o;
    }

    Object sendSms(StubServer.Req r) {
        String phone = phone(r, "phone");
        String type = need(r, "type", "类型");
        User u = s.userByPhone(phone);
        switch (type) {
            case "00":
            case "02":
            case "07":
                if (u == null) {
                    throw new Fail("40000", "该手机号未注册");
                }
                break;
            case "01":
            case "03":
                if (u != null) {
                    throw new Fail("40000", "该手机号已注册");
                }
                break;
            case "90":
                break;
            default:
                throw new Fail("40000", "验证码类型不正确");
        }
        s.sendSms(phone, type);
        return null;
    }

    Object smsSignIn(StubServer.Req r) {
        String phone = phone(r, "phone");
        User u = s.userByPhone(phone);
        if (u == null) {
            throw new Fail("40000", "该手机号未注册");
        }
        s.useSms(phone, "00", need(r, "code", "验证码"));
        return token(u);
    }

    Object signIn(StubServer.Req r) {
        String account = need(r, "account", "账号");
        String password = need(r, "password", "密码");
        User found = null;
        for (User u : s.users.values()) {
            if (account.equals(u.phone) || account.equals(u.userName) || (u.certNo != null && account.equalsIgnoreCase(u.certNo))) {
                found = u;
            }
        }
        if (found == null || !password.equals(found.password)) {
            throw new Fail("40000", "账号或密码错误");
        }
        return token(found);
    }

    static void passwords(StubServer.Req r) {
        String pwd = need(r, "password", "密码");
        if (!pwd.equals(r.str("passwordConfirm"))) {
            throw new Fail("40000", "两次输入的密码不一致");
        }
    }

    Object registration(StubServer.Req r) {
        String phone = phone(r, "phone");
        if (s.userByPhone(phone) != null) {
            throw new Fail("40000", "该手机号已注册");
        }
        passwords(r);
        s.useSms(phone, "01", need(r, "code", "验证码"));
        User u = s.addUser(phone, r.str("password"));
        if (!r.str("userName").isEmpty()) {
            u.userName = r.str("userName");
        }
        return token(u);
    }

    Object quickSignIn(StubServer.Req r) {
        User u = user(r);
        return token(u);
    }

    Object faceToken(StubServer.Req r, String purpose) {
        String certNo = need(r, "certNo", "身份证号").toUpperCase();
        User u = s.userByCertNo(certNo);
        if (u == null) {
            throw new Fail("40000", "未找到该身份证号的实名用户");
        }
        FaceSession f = s.newFaceSession(purpose, u, u.name, certNo);
        return faceIds(f);
    }

    static JSONObject faceIds(FaceSession f) {
        JSONObject o = new JSONObject();
        o.put("bizId", f.bizId);
        o.put("verifyToken", f.verifyToken);
        return o;
    }

    FaceSession face(String bizId, String purpose) {
        FaceSession f = s.faceSessions.get(bizId);
        if (f == null || !f.purpose.equals(purpose)) {
            throw new Fail("40000", "人脸核验记录不存在");
        }
        if (f.used) {
            throw new Fail("40000", "人脸核验记录已使用");
        }
        if (f.expiresAt < System.currentTimeMillis()) {
            throw new Fail("40000", "人脸核验已超时，请重新认证");
        }
        f.used = true;
        return f;
    }

    Object faceSignIn(StubServer.Req r) {
        FaceSession f = face(need(r, "bizId", "bizId"), "login");
        return token(s.users.get(f.userId));
    }

    Object resetPassword(StubServer.Req r) {
        String phone = phone(r, "phone");
        User u = s.userByPhone(phone);
        if (u == null) {
            throw new Fail("40000", "该手机号未注册");
        }
        passwords(r);
        s.useSms(phone, "02", need(r, "code", "验证码"));
        u.password = r.str("password");
        s.revokeTokens(u, null);
        return null;
    }

    /** The older build's trade-password reset: a card of the signed-in user, the code (type 07) sent to the user's phone. */
    Object resetTradePassword(StubServer.Req r) {
        User u = user(r);
        Card c = s.cards.get(need(r, "cardNo", "市民卡号"));
        if (c == null || !cardsOf(u).contains(c)) {
            throw new Fail("40000", "市民卡号不正确");
        }
        passwords(r);
        s.useSms(u.phone, "07", need(r, "code", "验证码"));
        u.tradePassword = r.str("password");
        return null;
    }

    Object resetPasswordFace(StubServer.Req r) {
        passwords(r);
        FaceSession f = face(need(r, "bizId", "bizId"), "resetPassword");
        User u = s.users.get(f.userId);
        u.password = r.str("password");
        s.revokeTokens(u, null);
        return null;
    }

    Object signOut(StubServer.Req r) {
        String token = r.header("token");
        if (token != null && s.tokens.containsKey(token)) {
            s.revokedTokens.put(token, s.tokens.remove(token));
        }
        return null;
    }

    Object changeLoginPhone(StubServer.Req r) {
        User u = user(r);
        String phone = phone(r, "phone");
        if (s.userByPhone(phone) != null) {
            throw new Fail("40000", "该手机号已被绑定");
        }
        s.useSms(phone, "03", need(r, "code", "验证码"));
        if (u.realName) {
            FaceSession f = s.newFaceSession("changePhone", u, u.name, u.certNo);
            f.newPhone = phone;
            return faceIds(f);
        }
        u.phone = phone;
        return null;
    }

    JSONObject userDoc(User u) {
        JSONObject base = new JSONObject();
        base.put("userId", u.userId);
        base.put("userName", u.userName);
        base.put("nickName", u.nickName);
        base.put("mobileNo", u.phone);
        base.put("imageUrl", u.imageUrl);
        base.put("sex", u.sex);
        base.put("sexDesc", "1".equals(u.sex) ? "男" : "女");
        base.put("isRealName", u.realName ? "1" : "0");
        base.put("isRealNameDesc", u.realName ? "已实名" : "未实名");
        base.put("haveCard", cardsOf(u).isEmpty() ? "0" : "1");
        base.put("inviteCode", u.inviteCode);
        base.put("recommendCode", u.recommendCode);
        JSONObject doc = new JSONObject();
        doc.put("base", base);
        if (u.realName) {
            JSONObject rn = new JSONObject();
            rn.put("customerid", u.userId);
            rn.put("realnameType", u.realNameType);
            rn.put("realNameTypeDesc", "3".equals(u.realNameType) ? "银行卡认证" : "人脸认证");
            rn.put("name", u.name);
            rn.put("certType", u.certType);
            rn.put("certTypeDesc", "01".equals(u.certType) ? "身份证" : u.certType);
            rn.put("certNo", u.certNo);
            rn.put("mobileNo", u.phone);
            rn.put("isPhoto", "0");
            rn.put("idPhotoUrl", "");
            rn.put("signFlag", s.signNos.containsKey(u.certNo) ? "0" : "1");
            doc.put("realName", rn);
        }
        return doc;
    }

    Object changeHeadImage(StubServer.Req r) {
        User u = user(r);
        String url = need(r, "imageUrl", "头像地址");
        if (!url.startsWith(s.baseUrl + "/files/") || !s.uploads.containsKey(url.substring(s.baseUrl.length() + 7))) {
            throw new Fail("40000", "头像文件不存在");
        }
        u.imageUrl = url;
        return null;
    }

    Object changeNickName(StubServer.Req r) {
        User u = user(r);
        String name = need(r, "nickName", "昵称");
        if (name.length() > 16) {
            throw new Fail("40000", "昵称不能超过16个字");
        }
        u.nickName = name;
        return null;
    }

    Object bindInviteCode(StubServer.Req r) {
        User u = user(r);
        String code = need(r, "inviteCode", "邀请码");
        User owner = s.userByInviteCode(code);
        if (owner == null) {
            throw new Fail("40000", "邀请码不存在");
        }
        if (owner == u) {
            throw new Fail("40000", "不能绑定自己的邀请码");
        }
        if (!u.recommendCode.isEmpty()) {
            throw new Fail("40000", "已绑定过邀请码");
        }
        u.recommendCode = owner.inviteCode;
        return null;
    }

    Object countInviteNumber(StubServer.Req r) {
        User u = user(r);
        int n = 0;
        for (User x : s.users.values()) {
            if (u.inviteCode.equals(x.recommendCode)) {
                n++;
            }
        }
        JSONObject o = new JSONObject();
        o.put("inviteNum", n);
        return o;
    }

    Object upload(StubServer.Req r) {
        user(r);
        for (Object[] part : StubServer.multipart(r)) {
            if ("multipartFile".equals(part[0])) {
                byte[] data = (byte[]) part[3];
                String type = (String) part[2];
                if (data.length == 0 || data.length > 10 * 1024 * 1024) {
                    throw new Fail("40000", "文件大小不符合要求");
                }
                if (!type.startsWith("image/")) {
                    throw new Fail("40000", "只能上传图片");
                }
                ServerState.Upload up = s.addUpload(part[1] == null ? "upload.png" : (String) part[1], type, data);
                JSONObject o = new JSONObject();
                o.put("fileId", up.id);
                o.put("fileName", up.fileName);
                o.put("path", "/files/" + up.id);
                o.put("innerPath", "/files/" + up.id);
                o.put("mappingPath", "/files/" + up.id);
                o.put("abstractPath", s.fileUrl(up));
                return o;
            }
        }
        throw new Fail("40000", "未收到文件");
    }

    // ---------------------------------------------------------------- real-name

    static boolean validCertNo(String id) {
        if (id == null || !id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    static boolean luhn(String no) {
        if (no == null || !no.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    void checkIdentity(User u, String name, String certNo) {
        if (name.isEmpty()) {
            throw new Fail("40000", "姓名不能为空");
        }
        if (!validCertNo(certNo)) {
            throw new Fail("40000", "身份证号码不正确");
        }
        User other = s.userByCertNo(certNo);
        if (other != null && other != u) {
            throw new Fail("40000", "该身份证号已被其他账号实名");
        }
    }

    Object realNameStart(StubServer.Req r) {
        User u = user(r);
        String name = r.str("name");
        String certNo = r.str("certNo").toUpperCase();
        checkIdentity(u, name, certNo);
        if ("3".equals(r.str("authMethod"))) {
            String mobile = phone(r, "mobileNo");
            s.useSms(mobile, "90", need(r, "code", "验证码"));
            String bankCardNo = r.str("bankCardNo");
            FaceSession f = s.newFaceSession("bankCard", u, name, certNo);
            f.used = true;
            JSONObject o = faceIds(f);
            // Simulated four-element check: the bank card number must pass the Luhn check.
            if (luhn(bankCardNo)) {
                s.setRealName(u, name, certNo, "3");
                u.certType = r.str("certType").isEmpty() ? "01" : r.str("certType");
                u.bankCardNo = bankCardNo;
                o.put("bankVerifyState", "0000");
                o.put("bankVerifyDesc", "认证成功");
            } else {
                o.put("bankVerifyState", "0001");
                o.put("bankVerifyDesc", "银行卡信息校验不通过");
            }
            return o;
        }
        FaceSession f = s.newFaceSession("realName", u, name, certNo);
        return faceIds(f);
    }

    Object aliCloudFaceCheck(StubServer.Req r) {
        User u = user(r);
        if (!r.path.endsWith("/v2")) {
            return cardFaceCheck(u, r);
        }
        String bizId = need(r, "bizId", "bizId");
        if ("4".equals(r.str("bizType"))) {
            FaceSession f = face(bizId, "changePhone");
            if (!u.userId.equals(f.userId) || !f.newPhone.equals(r.str("newPhone")) || !f.name.equals(r.str("name"))
                    || !f.certNo.equalsIgnoreCase(r.str("certNo"))) {
                throw new Fail("40000", "人脸核验信息不一致");
            }
            if (s.userByPhone(f.newPhone) != null) {
                throw new Fail("40000", "该手机号已被绑定");
            }
            u.phone = f.newPhone;
            s.revokeTokens(u, r.header("token"));
            return null;
        }
        FaceSession f = face(bizId, "realName");
        if (!u.userId.equals(f.userId) || !f.name.equals(r.str("name")) || !f.certNo.equalsIgnoreCase(r.str("certNo"))) {
            throw new Fail("40000", "人脸核验信息不一致");
        }
        s.setRealName(u, f.name, f.certNo, "1");
        return null;
    }

    /**
     * Real-name by citizen card (the older build's screen): the holder's name and ID number of a card open a face
     * session (its verifyToken goes to the RP SDK).
     */
    Object servicePassword(StubServer.Req r) {
        User u = user(r);
        String name = r.str("name");
        String certNo = r.str("certNo").toUpperCase();
        checkIdentity(u, name, certNo);
        boolean holder = false;
        for (Card c : s.cards.values()) {
            holder |= name.equals(c.holderName) && certNo.equalsIgnoreCase(c.certNo);
        }
        if (!holder) {
            throw new Fail("40000", "未查询到该身份信息的市民卡");
        }
        return faceIds(s.newFaceSession("cardRealName", u, name, certNo));
    }

    /**
     * The face check after servicePassword: its request names the session under keys the app leaves blank, so the
     * session is the user's open one for this name and ID number.
     */
    Object cardFaceCheck(User u, StubServer.Req r) {
        for (FaceSession f : s.faceSessions.values()) {
            if (f.purpose.equals("cardRealName") && u.userId.equals(f.userId) && f.name.equals(r.str("name"))
                    && f.certNo.equalsIgnoreCase(r.str("certNo")) && !f.used && f.expiresAt >= System.currentTimeMillis()) {
                f.used = true;
                s.setRealName(u, f.name, f.certNo, "1");
                return null;
            }
        }
        throw new Fail("40000", "人脸核验记录不存在");
    }

    // ---------------------------------------------------------------- content

    Object latestEdition() {
        JSONObject latest = null;
        for (JSONObject v : s.versions) {
            if (latest == null || Integer.parseInt(v.getString("versionCode")) > Integer.parseInt(latest.getString("versionCode"))) {
                latest = v;
            }
        }
        return latest;
    }

    Object functions() {
        JSONObject o = new JSONObject();
        o.put("versionCode", s.functionsVersion);
        o.put("list", s.functions);
        return o;
    }

    Object functionGroups() {
        JSONObject o = new JSONObject();
        o.put("list", s.functionGroups);
        return o;
    }

    Object bannerPage(StubServer.Req r) {
        String type = r.str("type");
        String status = r.str("status");
        int pageNo = Math.max(1, r.params.getIntValue("pageNo"));
        int pageSize = r.params.getIntValue("pageSize") <= 0 ? 10 : r.params.getIntValue("pageSize");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject b : s.banners) {
            if ((type.isEmpty() || type.equals(b.getString("type"))) && (status.isEmpty() || status.equals(b.getString("status")))) {
                hits.add(b);
            }
        }
        hits.sort(Comparator.comparingInt(b -> b.getIntValue("orderNo")));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = (pageNo - 1) * pageSize; i < hits.size() && i < pageNo * pageSize; i++) {
            rows.add(hits.get(i));
        }
        JSONObject o = new JSONObject();
        o.put("rows", rows);
        o.put("total", hits.size());
        o.put("pageNo", pageNo);
        o.put("pageSize", pageSize);
        return o;
    }

    Object bindRegistrationId(StubServer.Req r) {
        User u = user(r);
        String id = need(r, "registrationId", "registrationId");
        if (!u.registrationIds.contains(id)) {
            u.registrationIds.add(id);
        }
        return null;
    }

    Object appWhiteList(StubServer.Req r) {
        String appid = need(r, "appid", "appid");
        JSONObject app = s.h5Apps.get(appid);
        String host = r.str("clientIp");
        if (app == null || !app.getJSONArray("hosts").contains(host)) {
            throw new Fail("40000", "该应用未获授权");
        }
        JSONObject o = new JSONObject();
        o.put("appKey", app.getString("appKey"));
        return o;
    }

    Object domainWhiteList() {
        JSONObject o = new JSONObject();
        o.put("enabled", s.webDomainsEnabled);
        o.put("list", s.webDomains);
        return o;
    }

    // ---------------------------------------------------------------- cards

    List<Card> cardsOf(User u) {
        List<Card> out = new ArrayList<>();
        for (Card c : s.cards.values()) {
            if (u.realName && u.certNo.equalsIgnoreCase(c.certNo)) {
                out.add(c);
            }
        }
        return out;
    }

    Card card(StubServer.Req r, String key) {
        String no = need(r, key, "卡号");
        Card c = s.cards.get(no);
        if (c == null) {
            throw new Fail("40000", "卡片不存在");
        }
        if (!"0".equals(c.state)) {
            throw new Fail("40000", "卡片状态异常，不能办理");
        }
        return c;
    }

    static String yuan(long cents) {
        return new BigDecimal(cents).divide(new BigDecimal(100), 2, java.math.RoundingMode.UNNECESSARY).toString();
    }

    Object accounts(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        JSONArray list = new JSONArray();
        JSONObject wallet = new JSONObject();
        wallet.put("accType", "300001");
        wallet.put("availableBalance", c.wallet);
        list.add(wallet);
        JSONObject pending = new JSONObject();
        pending.put("accType", "300004");
        pending.put("availableBalance", c.pending - c.frozen);
        list.add(pending);
        return list;
    }

    static String busTypeDesc(String t) {
        switch (t) {
            case "60": case "70": return "普通卡(标准优惠)";
            case "61": case "73": return "学生卡(学生优惠)";
            case "62": case "71": return "老人卡(半价优惠)";
            default: return t;
        }
    }

    Object cardInfo(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        JSONObject o = new JSONObject();
        o.put("cardNo", c.cardNo);
        o.put("cardId", c.ssCardId);
        o.put("cardType", c.cardType);
        o.put("cardTypeDesc", c.cardTypeDesc);
        o.put("balance", yuan(c.wallet));
        o.put("wdAccount", c.pending - c.frozen);
        o.put("cardState", c.state);
        o.put("cardStateDesc", "正常");
        o.put("busType", c.busType);
        o.put("busTypeDesc", busTypeDesc(c.busType));
        o.put("cardCustomerName", c.holderName);
        o.put("cardCertNo", c.certNo);
        o.put("cardCertType", c.certType);
        o.put("cardCertTypeDesc", "身份证");
        o.put("mobileNo", c.mobileNo);
        o.put("issueDate", c.issueDate);
        o.put("startDate", c.issueDate);
        o.put("cityCode", c.cityCode);
        o.put("subCardNo", c.cardNo);
        o.put("isTrafficCard", c.trafficCard);
        return o;
    }

    /** The bus type the holder may have and until when (yyyyMMdd), or null. */
    String[] permit(Card c) {
        if (!validCertNo(c.certNo)) {
            return null;
        }
        int birth = Integer.parseInt(c.certNo.substring(6, 14));
        Calendar now = Calendar.getInstance();
        int today = Integer.parseInt(ServerState.now("yyyyMMdd"));
        int age = (today - birth) / 10000;
        if (age >= 60) {
            now.add(Calendar.YEAR, 1);
            return new String[]{c.trafficCard ? "71" : "62", String.format("%tY%<tm%<td", now)};
        }
        if (c.student && age < 25) {
            int year = now.get(Calendar.YEAR) + (now.get(Calendar.MONTH) >= Calendar.SEPTEMBER ? 1 : 0);
            return new String[]{c.trafficCard ? "73" : "61", year + "0831"};
        }
        return null;
    }

    Object checkBusTypeRule(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        String[] p = permit(c);
        JSONObject o = new JSONObject();
        o.put("cardNo", c.cardNo);
        o.put("name", c.holderName);
        o.put("certNo", c.certNo);
        o.put("certType", c.certType);
        o.put("certTypeDesc", "身份证");
        o.put("cardType", c.cardType);
        o.put("cardTypeDesc", c.cardTypeDesc);
        o.put("originalBusType", c.busType);
        o.put("originalBusTypeDesc", busTypeDesc(c.busType));
        o.put("regionId", c.regionId);
        if (p == null) {
            o.put("permitFlag", "0");
            o.put("note", "不符合优惠卡办理条件");
        } else {
            o.put("permitFlag", "1");
            o.put("permitBusType", p[0]);
            o.put("permitBusTypeDesc", busTypeDesc(p[0]));
            o.put("validDateStr", p[1].substring(0, 4) + "-" + p[1].substring(4, 6) + "-" + p[1].substring(6));
            o.put("note", "可办理" + busTypeDesc(p[0]));
        }
        return o;
    }

    Object modifyBusType(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        String[] p = permit(c);
        if (p == null || !p[0].equals(r.str("postBusType")) || !c.certNo.equalsIgnoreCase(r.str("certNo"))) {
            throw new Fail("40000", "不符合优惠卡办理条件");
        }
        c.busType = p[0];
        if (!r.str("regionId").isEmpty()) {
            c.regionId = r.str("regionId");
        }
        return null;
    }

    Object modifyBusValidDate(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        String date = need(r, "postValidDate", "有效期").replace("-", "");
        String[] p = permit(c);
        if (!date.matches("\\d{8}")) {
            throw new Fail("40000", "有效期格式不正确");
        }
        if (p == null || date.compareTo(p[1]) > 0) {
            throw new Fail("40000", "有效期超出可办理范围");
        }
        c.validDate = date;
        return null;
    }

    Object busTypeMac(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardno");
        String step = r.str("step");
        String data = need(r, "data", "data").toUpperCase();
        String random = need(r, "random", "random").toUpperCase();
        if (!"1".equals(step) && !"2".equals(step) && !"3".equals(step)) {
            throw new Fail("40000", "step不正确");
        }
        String mac;
        try {
            mac = CardKeys.updateMac(c.cardNo, random, data);
        } catch (IllegalArgumentException e) {
            throw new Fail("40000", "数据格式不正确");
        }
        System.out.println("[stub.server] update MAC for " + c.cardNo + " step " + step + ": " + mac);
        JSONObject o = new JSONObject();
        o.put("mac", mac);
        return o;
    }

    // ---------------------------------------------------------------- chip loads

    /** Open loads of a card: paid recharges and transfers not yet written or closed. */
    List<Load> grey(String cardNo) {
        List<Load> out = new ArrayList<>();
        for (Load l : s.loads.values()) {
            if (l.cardNo.equals(cardNo) && (l.status.equals("paid") || l.status.equals("mac") || (l.transfer && l.status.equals("created")))) {
                out.add(l);
            }
        }
        return out;
    }

    JSONObject greyItem(Load l) {
        JSONObject o = new JSONObject();
        o.put("dealNo", l.id);
        o.put("amt", String.valueOf(l.amt));
        o.put("cardNo", l.cardNo);
        o.put("dealCode", l.transfer ? "503007" : "309001");
        o.put("dealName", l.transfer ? "未登账户圈存" : "充值");
        o.put("greyType", l.status.equals("mac") ? "1" : "0");
        o.put("greyTypeDesc", l.status.equals("mac") ? "写卡结果未知" : "待写卡");
        o.put("createTime", l.createTime);
        return o;
    }

    Object greyList(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        JSONArray list = new JSONArray();
        for (Load l : grey(c.cardNo)) {
            list.add(greyItem(l));
        }
        return list;
    }

    /**
     * Settles the loads whose MAC2 was issued against the card's own load records: one with the same
     * amount at the counter of the order (or the next one) is on the chip; otherwise the MAC is void and
     * a recharge goes back to be written again. Transfers not on the chip are cancelled (unfrozen).
     */
    void settleGrey(StubServer.Req r) {
        user(r);
        Card c = card(r, "cardNo");
        Object tl = r.params.get("tradeList");
        JSONArray trades = tl instanceof JSONArray ? (JSONArray) tl
                : tl instanceof String && ((String) tl).trim().startsWith("[") ? JSON.parseArray((String) tl) : new JSONArray();
        for (Load l : grey(c.cardNo)) {
            if (!l.status.equals("mac")) {
                if (l.transfer) {
                    cancelTransfer(c, l);
                }
                continue;
            }
            boolean onCard = false;
            for (int i = 0; i < trades.size(); i++) {
                JSONObject t = trades.getJSONObject(i);
                int counter = t.getIntValue("cardCounter");
                if (t.getLongValue("amt") == l.amt && (counter == l.macCounter || counter == l.macCounter + 1)) {
                    onCard = true;
                }
            }
            if (onCard) {
                written(c, l);
            } else if (l.transfer) {
                cancelTransfer(c, l);
            } else {
                l.status = "paid";
                l.macCounter = null;
            }
        }
    }

    void cancelTransfer(Card c, Load l) {
        c.frozen -= l.amt;
        l.status = "cancelled";
    }

    void written(Card c, Load l) {
        l.status = "written";
        c.wallet += l.amt;
        if (l.transfer) {
            c.pending -= l.amt;
            c.frozen -= l.amt;
        }
    }

    Object processPartly(StubServer.Req r) {
        settleGrey(r);
        for (Load l : grey(r.str("cardNo"))) {
            if (!l.transfer && l.status.equals("paid")) {
                return greyItem(l);
            }
        }
        return null;
    }

    static String compact(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    Object rechargeCreate(StubServer.Req r) {
        User u = user(r);
        Card c = card(r, "cardNo");
        String orderNo = need(r, "merchantOrderNo", "商户订单号");
        for (Load l : s.loads.values()) {
            if (!l.transfer && orderNo.equals(l.merchantOrderNo) && l.userId.equals(u.userId)) {
                return rechargeCreated(l);
            }
        }
        long amt = r.params.getLongValue("amt");
        JSONObject cardInfo = r.params.getJSONObject("cardInfo");
        long pre = cardInfo == null ? c.wallet : cardInfo.getLongValue("cardPreBalance");
        if (amt <= 0) {
            throw new Fail("40000", "充值金额不正确");
        }
        if (pre + amt > CARD_CAP) {
            throw new Fail("40000", "充值后卡内余额不能超过1000元");
        }
        Load l = new Load();
        l.id = "R" + ServerState.now("yyyyMMddHHmmss") + s.newDigits(6);
        l.merchantOrderNo = orderNo;
        l.cardNo = c.cardNo;
        l.userId = u.userId;
        l.amt = amt;
        l.preBalance = pre;
        l.cardCounter = cardInfo == null ? 0 : cardInfo.getIntValue("cardCounter");
        l.createTime = ServerState.now("yyyy-MM-dd HH:mm:ss");
        ServerState.Merchant m = s.merchants.get("YOUR_APP_ID");
        ServerState.PayOrder po = Cashier.newOrder(s, m, amt, "309001", "市民卡充值" + yuan(amt) + "元");
        po.loadId = l.id;
        po.userId = u.userId;
        l.payOrderNo = po.orderNo;
        s.loads.put(l.id, l);
        return rechargeCreated(l);
    }

    JSONObject rechargeCreated(Load l) {
        ServerState.PayOrder po = s.payOrders.get(l.payOrderNo);
        String plain = "orderNo=" + po.orderNo + "&merchantNo=" + po.merchantNo + "&appid=" + po.appid;
        String prepay;
        try {
            prepay = CardKeys.hex(StubServer.aesEncrypt(plain, StubServer.AES_KEY).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        JSONObject pay = new JSONObject();
        pay.put("prepay", prepay);
        pay.put("orderNo", po.orderNo);
        JSONObject o = new JSONObject();
        o.put("rechargeId", l.id);
        o.put("payResponse", pay);
        return o;
    }

    Object rechargeGet(StubServer.Req r) {
        User u = user(r);
        Load l = s.loads.get(need(r, "rechargeId", "rechargeId"));
        if (l == null || l.transfer || !l.userId.equals(u.userId)) {
            throw new Fail("40000", "订单不存在");
        }
        ServerState.PayOrder po = Cashier.refresh(s, s.payOrders.get(l.payOrderNo));
        JSONObject pay = new JSONObject();
        pay.put("payOrderNo", po.orderNo);
        pay.put("payWay", po.paymentMethod);
        pay.put("amt", po.amt);
        // The recharge's pay record: 20 paid, 10 not paid, 99 closed, 30 refunded.
        pay.put("payStatus", po.refunded ? "30" : "30".equals(po.status) ? "20" : "99".equals(po.status) ? "99" : "10");
        List<JSONObject> payInfoList = new ArrayList<>();
        payInfoList.add(pay);
        JSONObject o = new JSONObject();
        o.put("rechargeId", l.id);
        o.put("cardNo", l.cardNo);
        o.put("amt", l.amt);
        o.put("status", l.status);
        o.put("createTime", l.createTime);
        o.put("payInfoList", payInfoList);
        return o;
    }

    Object swapMac(StubServer.Req r) {
        User u = user(r);
        Card c = card(r, "cardno");
        long amt = r.params.getLongValue("amt");
        Load load = null;
        for (Load l : grey(c.cardNo)) {
            if (l.amt == amt && l.userId.equals(u.userId) && (l.transfer || !l.status.equals("created"))) {
                load = l;
            }
        }
        if (load == null) {
            throw new Fail("40000", "没有可写卡的订单");
        }
        int counter = r.params.getIntValue("cardtradeno");
        long pre = r.params.getLongValue("premoney");
        String random = need(r, "random", "random").toUpperCase();
        String terminal = r.str("psamcardno").isEmpty() ? TERMINAL : r.str("psamcardno");
        if (pre + amt > CARD_CAP) {
            throw new Fail("40000", "充值后卡内余额不能超过1000元");
        }
        String mac1;
        try {
            mac1 = CardKeys.mac1(c.cardNo, random, counter, pre, amt, terminal);
        } catch (IllegalArgumentException e) {
            throw new Fail("40000", "数据格式不正确");
        }
        if (!mac1.equalsIgnoreCase(r.str("mac"))) {
            throw new Fail("40000", "MAC1校验失败");
        }
        String date = ServerState.now("yyyyMMdd");
        String time = ServerState.now("HHmmss");
        String mac2 = CardKeys.mac2(c.cardNo, random, counter, amt, terminal, date, time);
        load.status = "mac";
        load.macCounter = counter;
        load.preBalance = pre;
        load.trdate = date;
        load.trtime = time;
        JSONObject o = new JSONObject();
        o.put("trdate", date);
        o.put("trtime", time);
        o.put("mac", mac2);
        return o;
    }

    Object rechargeConfirm(StubServer.Req r) {
        User u = user(r);
        Load l = s.loads.get(need(r, "rechargeId", "rechargeId"));
        if (l == null || l.transfer || !l.userId.equals(u.userId)) {
            throw new Fail("40000", "订单不存在");
        }
        String result = r.str("writeResult");
        if ("1".equals(result)) {
            if (l.status.equals("written")) {
                return null;
            }
            if (!l.status.equals("mac")) {
                throw new Fail("40000", "订单未写卡，不能确认");
            }
            written(s.cards.get(l.cardNo), l);
        } else if ("0".equals(result)) {
            if (l.status.equals("refunded")) {
                return null;
            }
            if (l.status.equals("written")) {
                throw new Fail("40000", "订单已写卡成功，不能退款");
            }
            ServerState.PayOrder po = s.payOrders.get(l.payOrderNo);
            Cashier.refund(s, po);
            l.status = "refunded";
        } else {
            throw new Fail("40000", "写卡结果不正确");
        }
        return null;
    }

    Object transferCreate(StubServer.Req r) {
        User u = user(r);
        Card c = card(r, "toCardNo");
        if (!c.cardNo.equals(r.str("fromCardNo"))) {
            throw new Fail("40000", "转出卡与转入卡不一致");
        }
        String orderNo = need(r, "merchantOrderNo", "商户订单号");
        for (Load l : s.loads.values()) {
            if (l.transfer && orderNo.equals(l.merchantOrderNo) && l.userId.equals(u.userId)) {
                JSONObject o = new JSONObject();
                o.put("transferId", l.id);
                return o;
            }
        }
        long amt = r.params.getLongValue("amt");
        JSONObject cardInfo = r.params.getJSONObject("cardInfo");
        long pre = cardInfo == null ? c.wallet : cardInfo.getLongValue("cardPreBalance");
        if (amt <= 0 || amt > c.pending - c.frozen) {
            throw new Fail("40000", "圈存金额超过未登账户可用余额");
        }
        if (pre + amt > CARD_CAP) {
            throw new Fail("40000", "圈存后卡内余额不能超过1000元");
        }
        Load l = new Load();
        l.id = "T" + ServerState.now("yyyyMMddHHmmss") + s.newDigits(6);
        l.transfer = true;
        l.merchantOrderNo = orderNo;
        l.cardNo = c.cardNo;
        l.userId = u.userId;
        l.amt = amt;
        l.preBalance = pre;
        l.cardCounter = cardInfo == null ? 0 : cardInfo.getIntValue("cardCounter");
        l.createTime = ServerState.now("yyyy-MM-dd HH:mm:ss");
        c.frozen += amt;
        s.loads.put(l.id, l);
        JSONObject o = new JSONObject();
        o.put("transferId", l.id);
        return o;
    }

    Object transferConfirm(StubServer.Req r) {
        User u = user(r);
        Load l = s.loads.get(need(r, "transferId", "transferId"));
        if (l == null || !l.transfer || !l.userId.equals(u.userId)) {
            throw new Fail("40000", "订单不存在");
        }
        Card c = s.cards.get(l.cardNo);
        String result = r.str("writeResult");
        if ("1".equals(result)) {
            if (l.status.equals("written")) {
                return null;
            }
            if (!l.status.equals("mac")) {
                throw new Fail("40000", "订单未写卡，不能确认");
            }
            written(c, l);
        } else if ("0".equals(result)) {
            if (l.status.equals("cancelled")) {
                return null;
            }
            if (l.status.equals("written")) {
                throw new Fail("40000", "订单已写卡成功，不能撤销");
            }
            cancelTransfer(c, l);
        } else {
            throw new Fail("40000", "写卡结果不正确");
        }
        return null;
    }

    // ---------------------------------------------------------------- social security

    Object ssExec(StubServer.Req r) {
        String id = r.str("AAZ501").toUpperCase();
        JSONObject o = new JSONObject();
        Card found = null;
        for (Card c : s.cards.values()) {
            if (id.equalsIgnoreCase(c.ssCardId)) {
                found = c;
            }
        }
        if (found == null || id.isEmpty()) {
            o.put("RESPONSECODE", "-1");
            o.put("RESPONSEDESC", "未找到该社保卡信息");
        } else {
            o.put("RESPONSECODE", "1");
            o.put("AAC003", found.holderName);
            o.put("AAC002", found.certNo);
        }
        return o;
    }

    void checkPerson(User u, StubServer.Req r) {
        if (!u.realName || !u.certNo.equalsIgnoreCase(r.str("aac002")) || !u.name.equals(r.str("aac003"))) {
            throw new Fail("40000", "人员信息与实名信息不一致");
        }
    }

    Object findSignNo(StubServer.Req r) {
        User u = user(r);
        checkPerson(u, r);
        JSONObject o = new JSONObject();
        String no = s.signNos.get(u.certNo);
        o.put("signNo", no == null ? "" : no);
        return o;
    }

    Object essSign(StubServer.Req r) {
        User u = user(r);
        checkPerson(u, r);
        String region = r.str("aab301").isEmpty() ? "330799" : r.str("aab301");
        StringBuilder sb = new StringBuilder();
        sb.append("aac002=").append(u.certNo).append("&aac003=").append(u.name).append("&aab301=").append(region)
                .append("&aac067=").append(r.str("aac067")).append("&signNo=").append(r.str("signNo"))
                .append("&timestamp=").append(System.currentTimeMillis());
        String sign;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            sign = CardKeys.hex(mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8))).toLowerCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        String signed = sb + "&sign=" + sign;
        JSONObject rec = new JSONObject();
        rec.put("certNo", u.certNo);
        rec.put("sign", signed);
        rec.put("time", ServerState.now("yyyy-MM-dd HH:mm:ss"));
        s.signRecords.add(rec);
        JSONObject o = new JSONObject();
        o.put("sign", signed);
        return o;
    }

    Object updateSignNo(StubServer.Req r) {
        User u = user(r);
        checkPerson(u, r);
        s.signNos.put(u.certNo, need(r, "signNo", "签发号"));
        return null;
    }
}

// package stub.server: stand-in for the app's backend servers (which can't be had).
// The CSII ".do" actions (C) of the com.action screens: a flat JSON reply with _RejCode "000000" (ok),
// "999999" (error, jsonError[0]._exceptionMessage) or "888888" (session timed out: log in again), and a
// session kept by the JSESSIONID cookie. The request fields come as a JSON body, a form, or the query.
// Passwords come RSA-encrypted with the public key embedded in the app, whose private half nobody has:
// the stand-in can't open them, so it keeps them as sent and checks only that they are there.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.ServerState.Card;
import stub.server.ServerState.User;

class Csii {

    static final long SESSION_TTL = 30 * 60_000L;

    static class Session {
        String userId;
        /** The phone whose SMS code was checked (YzmValidate.do), for register / reset / change phone. */
        String verifiedPhone;
        long touched;
    }

    final ServerState s;
    final Gateway gateway;
    final Map<String, Session> sessions = new LinkedHashMap<>();

    Csii(ServerState s, Gateway gateway) {
        this.s = s;
        this.gateway = gateway;
    }

    JSONObject handle(String action, StubServer.Req r) {
        params(r);
        Session session = sessions.get(r.cookies.get("JSESSIONID"));
        long now = System.currentTimeMillis();
        if (session == null || now - session.touched > SESSION_TTL) {
            boolean timedOut = session != null && session.userId != null;
            r.sessionId = s.newId(32).toUpperCase();
            session = new Session();
            sessions.put(r.sessionId, session);
            if (timedOut) {
                session.touched = now;
                return rej("888888", "会话已超时，请重新登录");
            }
        } else {
            r.sessionId = r.cookies.get("JSESSIONID");
        }
        session.touched = now;
        try {
            JSONObject o = act(action, r, session);
            o.put("_RejCode", "000000");
            return o;
        } catch (Fail f) {
            return rej(f.code, f.getMessage());
        }
    }

    static JSONObject rej(String code, String message) {
        JSONObject o = new JSONObject();
        o.put("_RejCode", code);
        JSONArray errors = new JSONArray();
        JSONObject e = new JSONObject();
        e.put("_exceptionMessage", message);
        errors.add(e);
        o.put("jsonError", errors);
        o.put("_RejMessage", message);
        return o;
    }

    static void params(StubServer.Req r) {
        String text = new String(r.body, StandardCharsets.UTF_8).trim();
        JSONObject p = new JSONObject();
        if (text.startsWith("{")) {
            p.putAll(JSON.parseObject(text));
        } else if (!text.isEmpty()) {
            for (Map.Entry<String, String> e : StubServer.form(text).entrySet()) {
                if (e.getValue().trim().startsWith("{")) {
                    p.putAll(JSON.parseObject(e.getValue()));
                } else {
                    p.put(e.getKey(), e.getValue());
                }
            }
        }
        p.putAll(r.params);
        r.params = p;
    }

    static Fail error(String message) {
        return new Fail("999999", message);
    }

    static String need(StubServer.Req r, String key, String what) {
        String v = r.str(key);
        if (v.isEmpty()) {
            throw error(what + "不能为空");
        }
        return v;
    }

    User login(Session session) {
        User u = session.userId == null ? null : s.users.get(session.userId);
        if (u == null) {
            throw new Fail("888888", "会话已超时，请重新登录");
        }
        return u;
    }

    void checkCode(String phone, String code) {
        try {
            s.useSms(phone, "C", code);
        } catch (Fail f) {
            throw error(f.getMessage());
        }
    }

    void send(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw error("手机号格式不正确");
        }
        try {
            s.sendSms(phone, "C");
        } catch (Fail f) {
            throw error(f.getMessage());
        }
    }

    JSONObject act(String action, StubServer.Req r, Session session) {
        JSONObject o = new JSONObject();
        switch (action) {
            case "ClientVersionQry.do": {
                JSONObject latest = (JSONObject) gateway.latestEdition();
                o.put("version", latest.getString("versionName"));
                o.put("versionCode", latest.getString("versionCode"));
                o.put("url", latest.getString("downloadUrl"));
                o.put("description", latest.getString("versionLog"));
                o.put("size", latest.getIntValue("apkSize"));
                o.put("md5", latest.getString("apkSignature"));
                o.put("title", "版本更新");
                o.put("forceUpdate", latest.getString("forceUpdate"));
                return o;
            }
            case "login.do": {
                String id = need(r, "UserId", "用户名");
                need(r, "Password", "密码");
                User u = s.userByPhone(id);
                if (u == null) {
                    throw error("用户不存在");
                }
                session.userId = u.userId;
                o.put("UserId", u.phone);
                o.put("MobilePhone", u.phone);
                o.put("CifName", u.realName ? u.name : u.nickName);
                o.put("CifNo", u.userId);
                o.put("IdType", u.realName ? u.certType : "");
                o.put("IdNo", u.realName ? u.certNo : "");
                o.put("UserType", "1");
                o.put("label", u.nickName);
                o.put("LastLoginTime", ServerState.now("yyyy-MM-dd HH:mm:ss"));
                o.put("Status", "0");
                o.put("AccountList", accounts(u));
                return o;
            }
            case "TrsPassWordStateQry.do": {
                User u = login(session);
                JSONObject data = new JSONObject();
                data.put("TrsPasswordState", u.csiiTradePassword != null || u.tradePassword != null ? "1" : "0");
                o.put("ResultData", data);
                o.put("List", accounts(u));
                return o;
            }
            case "PreRegisterQry.do": {
                String phone = need(r, "PhoneNumber", "手机号");
                if (s.userByPhone(phone) != null) {
                    throw error("该手机号已注册");
                }
                send(phone);
                return o;
            }
            case "GetYzm.do": {
                String phone = r.str("PhoneNumber").isEmpty() ? need(r, "UserId", "手机号") : r.str("PhoneNumber");
                send(phone);
                return o;
            }
            case "YzmValidate.do": {
                String phone = need(r, "PhoneNumber", "手机号");
                if ("0".equals(r.str("IsAgree"))) {
                    throw error("请先同意用户协议");
                }
                checkCode(phone, need(r, "Yzm", "验证码"));
                session.verifiedPhone = phone;
                return o;
            }
            case "register.do": {
                String phone = need(r, "PhoneNumber", "手机号");
                if (!phone.equals(session.verifiedPhone)) {
                    throw error("请先验证手机号");
                }
                if (s.userByPhone(phone) != null) {
                    throw error("该手机号已注册");
                }
                s.addUser(phone, need(r, "Password", "密码"));
                need(r, "ConfirmPassword", "确认密码");
                session.verifiedPhone = null;
                return o;
            }
            case "ShiMingRz.do": {
                User u = login(session);
                String name = need(r, "UserName", "姓名");
                String idNo = need(r, "IdNo", "证件号").toUpperCase();
                Card c = s.cards.get(need(r, "CardNo", "卡号"));
                if (c == null || !name.equals(c.holderName) || !idNo.equalsIgnoreCase(c.certNo)) {
                    throw error("卡号、姓名与证件号不一致");
                }
                User other = s.userByCertNo(idNo);
                if (other != null && other != u) {
                    throw error("该证件号已被其他账号实名");
                }
                s.setRealName(u, name, idNo, "2");
                return o;
            }
            case "OnlineRecharge.do": {
                login(session);
                String amt = need(r, "amt", "金额");
                need(r, "TrsPwd", "交易密码");
                if (!amt.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amt) <= 0) {
                    throw error("金额不正确");
                }
                o.put("amt", amt);
                return o;
            }
            case "PassWordModify.do": {
                User u = login(session);
                need(r, "Oldpwd", "原密码");
                u.password = need(r, "Newpwd", "新密码");
                need(r, "Repwd", "确认密码");
                session.userId = null;
                return o;
            }
            case "PassWordSet.do": {
                String phone = need(r, "PhoneNumber", "手机号");
                User u = s.userByPhone(phone);
                if (u == null || !phone.equals(session.verifiedPhone)) {
                    throw error("请先验证手机号");
                }
                u.password = need(r, "Newpwd", "新密码");
                need(r, "Repwd", "确认密码");
                session.verifiedPhone = null;
                return o;
            }
            case "TrsPassWordSet.do": {
                User u = login(session);
                u.csiiTradePassword = need(r, "TrsPwd", "交易密码");
                need(r, "ReTrsPwd", "确认密码");
                return o;
            }
            case "xxx.do": {
                // the action name that the app's trade-password reset screens post to: first the code, then the password
                if (!r.str("sms").isEmpty() || !r.str("icon_detail_phone").isEmpty()) {
                    String phone = need(r, "icon_detail_phone", "手机号");
                    checkCode(phone, need(r, "sms", "验证码"));
                    session.verifiedPhone = phone;
                    return o;
                }
                User u = session.verifiedPhone == null ? null : s.userByPhone(session.verifiedPhone);
                if (u == null) {
                    throw error("请先验证手机号");
                }
                String tradePassword = need(r, "tradepwd", "交易密码");
                need(r, "confirmpwd", "确认密码");
                u.csiiTradePassword = tradePassword;
                session.verifiedPhone = null;
                return o;
            }
            case "TrsPassWordModify.do": {
                User u = login(session);
                if (u.csiiTradePassword == null && u.tradePassword == null) {
                    throw error("未设置交易密码");
                }
                need(r, "Oldpwd", "原密码");
                u.csiiTradePassword = need(r, "Newpwd", "新密码");
                need(r, "Repwd", "确认密码");
                return o;
            }
            case "UpdatePhoneNumber.do": {
                User u = login(session);
                String phone = need(r, "PhoneNumber", "手机号");
                need(r, "Password", "密码");
                if (s.userByPhone(phone) != null) {
                    throw error("该手机号已被绑定");
                }
                checkCode(phone, need(r, "Yzm", "验证码"));
                u.phone = phone;
                session.userId = null;
                return o;
            }
            case "WisdomCityInfoQry.do": {
                String ltype = need(r, "ltype", "类型");
                String district = r.str("district");
                String websiteType = r.str("websiteType");
                JSONArray list = new JSONArray();
                Map<String, Boolean> districts = new LinkedHashMap<>();
                Map<String, Boolean> kinds = new LinkedHashMap<>();
                for (JSONObject d : s.directory) {
                    if (!ltype.equals(d.getString("ltype"))) {
                        continue;
                    }
                    districts.put(d.getString("district"), true);
                    kinds.put(d.getString("WebsiteType"), true);
                    if ((district.isEmpty() || district.equals(d.getString("district")))
                            && (websiteType.isEmpty() || websiteType.equals(d.getString("WebsiteType")))) {
                        list.add(d);
                    }
                }
                JSONObject data = new JSONObject();
                // the screens take entry 0 of each filter list for "no filter"
                data.put("districtList", names("全部区域", districts));
                if ("1".equals(ltype)) {
                    data.put("websitetList", names("全部类型", kinds));
                } else {
                    data.put("merchantList", names("全部商户", kinds));
                }
                data.put("list", list);
                o.put("ResultData", data);
                return o;
            }
            case "ImageInfoQry.do": {
                List<JSONObject> top = s.tabImages.get(need(r, "menuId", "菜单"));
                if (top == null) {
                    throw error("菜单不存在");
                }
                JSONObject data = new JSONObject();
                data.put("toplist", top);
                data.put("bottom", top.get(0).getString("ImageUrl"));
                o.put("ResultData", data);
                return o;
            }
            default:
                throw error("交易不存在：" + action);
        }
    }

    static JSONArray names(String all, Map<String, Boolean> keys) {
        JSONArray out = new JSONArray();
        JSONObject first = new JSONObject();
        first.put("InfoName", all);
        out.add(first);
        for (String k : keys.keySet()) {
            JSONObject o = new JSONObject();
            o.put("InfoName", k);
            out.add(o);
        }
        return out;
    }

    JSONArray accounts(User u) {
        JSONArray out = new JSONArray();
        int seq = 1;
        for (Card c : gateway.cardsOf(u)) {
            JSONObject o = new JSONObject();
            o.put("AcNo", c.cardNo);
            o.put("CifSeq", u.userId);
            o.put("AcSeq", String.valueOf(seq++));
            out.add(o);
        }
        return out;
    }
}

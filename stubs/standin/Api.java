// Stand-in for the game server's JSON API (the real server is not available here): the answers to every
// `cmd` the app sends, computed from the request and the in-memory state below. JDK + Gson only.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** In-memory accounts, sessions and codes, and the handler of every `cmd`. All methods run under one lock. */
final class Api {
    static final String EXPIRED = "登录已过期";
    static final String NO_PHONE = "您目前未绑定手机号码！";
    static final int MAX_VIGOR = 1200;
    static final int WORK_HOURS = 8;
    static final int WORK_COST = 200;
    static final int AD_LIMIT = 5;
    static final int LOGIN_TRIES = 3;
    static final DateTimeFormatter SYS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter HOST = DateTimeFormatter.ofPattern("dd HH:mm");

    /** The armour the steward can put on: resID, name, hours. */
    static final String[][] ARMOR = {{"101", "铁甲", "8"}, {"102", "银甲", "12"}, {"103", "金甲", "24"}};
    /** Ad tags the home page links carry, with their reward. */
    static final String[][] ADS = {{"daily", "金币x50"}, {"vigor", "活力值+100"}};
    /** Common questions: kfid, title, answer. */
    static final String[][] QUESTIONS = {
            {"1", "如何注册账号", "在登录页点击“注册”，填写至少5个字符的账号、两次相同的密码和图片验证码，提交后即可用新账号登录。"},
            {"2", "忘记密码怎么办", "在登录页点击“忘记密码”，输入账号、该账号已绑定的手机号和新密码，提交后即可用新密码登录。未绑定手机的账号无法找回密码。"},
            {"3", "如何绑定手机", "进入“设置-绑定手机”，输入手机号并获取短信验证码，再填写图片验证码和账号密码，点击完成即可绑定。"},
            {"4", "如何领取礼包", "进入“账号”页面，点击每日礼包或月度礼包，在礼包页点击领取按钮。每日礼包每天可领取一次，连续领取奖励更多。"},
            {"5", "什么是托管", "托管是管家提供的服务：选择开始时间后，系统在" + WORK_HOURS + "小时内代您打工（每次消耗" + WORK_COST
                    + "活力值），也可以为您定时装备防具。托管记录可在“托管记录”中查看。"}};

    static final class Account {
        final String account;
        String pwdMd5;
        final String nick;
        final String uid;
        String phone;
        int invisible, message, friend, screen, visitCode = 3;
        int failures;
        String loginCodeToken;
        int vigor;
        LocalDate lastDaily;
        int dailyStreak;
        LocalDate lastTotal;
        YearMonth totalMonth;
        int totalCount;
        LocalDate adDay;
        int adTimes;
        boolean avatarFree = true;
        int vouchers = 5;
        LocalDateTime workStart, workEnd;
        String workRecord;
        String armorName;
        LocalDateTime armorEnd;
        final List<String> records = new ArrayList<>();
        String smsPhone, smsCode;
        String authCode;

        Account(String account, String pwdMd5, String nick, int vigor) {
            this.account = account;
            this.pwdMd5 = pwdMd5;
            this.nick = nick;
            this.uid = "uid" + account;
            this.vigor = vigor;
        }
    }

    static final class Session {
        final String sid;
        final Account account;
        String bindPicToken;
        final Set<String> pendingAds = new HashSet<>();

        Session(String sid, Account account) {
            this.sid = sid;
            this.account = account;
        }
    }

    /** A UFile signature this server issued. */
    static final class Signature {
        final String method;
        final String uid;

        Signature(String method, String uid) {
            this.method = method;
            this.uid = uid;
        }
    }

    private final Supplier<String> base;
    private final Clock clock;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signKey = new byte[20];
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> picCodes = new HashMap<>();
    private final Map<String, Signature> signatures = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final List<String> postedQuestions = new ArrayList<>();
    private volatile String lastCode;
    private long signCounter;

    Api(Supplier<String> base, Clock clock) {
        this.base = base;
        this.clock = clock;
        random.nextBytes(signKey);
        Account demo = new Account("10001", md5("123456"), "同住用户", 1000);
        accounts.put(demo.account, demo);
        objects.put(demo.uid + ".jpg", Images.avatarJpeg(demo.account));
        Account second = new Account("10002", md5("123456"), "第二用户", 1000);
        second.phone = "13800000002";
        accounts.put(second.account, second);
        Account third = new Account("10003", md5("123456"), "第三用户", 1000);
        accounts.put(third.account, third);
    }

    String lastCode() {
        return lastCode;
    }

    // ------------------------------------------------------------------ plumbing

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        o.addProperty("errmsg", "");
        return o;
    }

    private static JsonObject err(int ret, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("errmsg", msg);
        return o;
    }

    private static JsonObject err(String msg) {
        return err(1, msg);
    }

    /** The first of the keys present in the request, as a trimmed string ("" when none). */
    private static String str(JsonObject req, String... keys) {
        for (String k : keys) {
            JsonElement e = req.get(k);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            }
        }
        return "";
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock).truncatedTo(ChronoUnit.MINUTES);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isMd5(String s) {
        return s.matches("[0-9a-fA-F]{32}");
    }

    /** A password as the app sends it: the MD5 hex (login type 1, register, find password) or plain text. */
    private static boolean passwordMatches(Account a, String sent) {
        if (sent.isEmpty()) {
            return false;
        }
        return (isMd5(sent) && sent.equalsIgnoreCase(a.pwdMd5)) || md5(sent).equals(a.pwdMd5);
    }

    private static String toMd5(String sent) {
        return isMd5(sent) ? sent.toLowerCase(Locale.ROOT) : md5(sent);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    private String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /** Issues a new 4-digit picture code; answers its image url. */
    private String newPicCode(String purpose) {
        String tok = token();
        String code = digits(4);
        picCodes.put(tok, code);
        lastCode = code;
        String url = base.get() + "/vcode/" + tok + ".png";
        System.out.println("[stand-in] picture code " + code + " (" + purpose + ") " + url);
        return url;
    }

    /** The token of a picture-code url (or the token itself). */
    private static String tokenOf(String urlOrToken) {
        String s = urlOrToken;
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        s = s.substring(s.lastIndexOf('/') + 1);
        if (s.endsWith(".png")) {
            s = s.substring(0, s.length() - 4);
        }
        return s;
    }

    private boolean picCodeMatches(String token, String typed) {
        String code = token == null ? null : picCodes.get(token);
        return code != null && code.equalsIgnoreCase(typed.trim());
    }

    private String newSmsCode(Account a, String phone, String purpose) {
        String code = digits(6);
        lastCode = code;
        System.out.println("[stand-in] SMS code " + code + " to " + phone + " (" + purpose + ", account " + a.account + ")");
        return code;
    }

    byte[] picture(String token) {
        synchronized (this) {
            String code = picCodes.get(token);
            return code == null ? null : Images.codePng(code, token.hashCode());
        }
    }

    boolean hasAccount(String account) {
        synchronized (this) {
            return accounts.containsKey(account);
        }
    }

    String nickOf(String account) {
        synchronized (this) {
            Account a = accounts.get(account);
            return a == null ? null : a.nick;
        }
    }

    private static String mask(String phone) {
        return phone == null || phone.length() != 11 ? "" : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    // ------------------------------------------------------------------ UFile objects

    /** 0 = ok; otherwise the HTTP status to answer. For PUT it also counts the avatar change. */
    synchronized int checkObject(String method, String key, String authorization) {
        Signature s = authorization == null ? null : signatures.get(authorization);
        if (s == null || !s.method.equals(method) || !key.equals(s.uid + ".jpg")) {
            return 403;
        }
        if ("PUT".equals(method)) {
            Account a = byUid(s.uid);
            if (a == null) {
                return 403;
            }
            if (!a.avatarFree && a.vouchers <= 0) {
                return 403;
            }
        }
        return 0;
    }

    synchronized byte[] getObject(String key) {
        return objects.get(key);
    }

    synchronized void putObject(String key, byte[] data) {
        objects.put(key, data);
        Account a = byUid(key.substring(0, key.length() - 4));
        if (a != null) {
            if (a.avatarFree) {
                a.avatarFree = false;
            } else {
                a.vouchers--;
            }
        }
        System.out.println("[stand-in] stored object " + key + " (" + data.length + " bytes)");
    }

    private Account byUid(String uid) {
        for (Account a : accounts.values()) {
            if (a.uid.equals(uid)) {
                return a;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ commands

    synchronized JsonObject handle(JsonObject req) {
        String cmd = str(req, "cmd");
        switch (cmd) {
            case "login": return login(req);
            case "register": return register(req);
            case "find_password": return findPassword(req);
            case "update_version": return updateVersion();
            case "get_pic_vcode":
                if (str(req, "sid").isEmpty()) {
                    JsonObject o = ok();
                    o.addProperty("picVcode", newPicCode("register"));
                    return o;
                }
                break;
            case "get_question_info":
                if (str(req, "sid").isEmpty()) {
                    return questionInfo(req);
                }
                break;
            case "":
                return err("缺少cmd参数");
            default:
                break;
        }
        Session s = sessions.get(str(req, "sid"));
        if (s == null) {
            switch (cmd) {
                case "get_authorization": case "get_settings": case "set_settings": case "set_visit_settings":
                case "get_pic_vcode": case "get_phone_vcode": case "check_vcode_bind": case "get_change_password_vcode":
                case "check_vcode_unbindling": case "change_password": case "get_app_gift_setting":
                case "recieve_daily_gift": case "recieve_total_gift": case "get_guard_Settings": case "get_work_hosted":
                case "set_work_hosted": case "get_armor_item": case "set_armor_item": case "get_work_record":
                case "get_question_info": case "post_question": case "show_ad": case "ad_finished":
                    return err(2, EXPIRED);
                default:
                    return err("未知的命令: " + cmd);
            }
        }
        Account a = s.account;
        switch (cmd) {
            case "get_authorization": return authorization(req, a);
            case "get_settings": return settings(a);
            case "set_settings": return setSettings(req, a);
            case "set_visit_settings": return setVisit(req, a);
            case "get_pic_vcode": {
                if (s.bindPicToken != null) {
                    picCodes.remove(s.bindPicToken);
                }
                String url = newPicCode("bind phone, account " + a.account);
                s.bindPicToken = tokenOf(url);
                JsonObject o = ok();
                o.addProperty("picVcode", url);
                return o;
            }
            case "get_phone_vcode": return phoneVcode(req, a);
            case "check_vcode_bind": return bindPhone(req, s);
            case "get_change_password_vcode": return changeCode(a);
            case "check_vcode_unbindling": return unbind(req, a);
            case "change_password": return changePassword(req, a);
            case "get_app_gift_setting": return giftSetting(a);
            case "recieve_daily_gift": return dailyGift(a);
            case "recieve_total_gift": return totalGift(a);
            case "get_guard_Settings": return guardSettings(a);
            case "get_work_hosted": return workHosted(a);
            case "set_work_hosted": return setWorkHosted(req, a);
            case "get_armor_item": return armorItems(a);
            case "set_armor_item": return setArmor(req, a);
            case "get_work_record": return workRecord(a);
            case "get_question_info": return questionInfo(req);
            case "post_question": return postQuestion(req, a);
            case "show_ad": return showAd(req, s);
            case "ad_finished": return adFinished(req, s);
            default: return err("未知的命令: " + cmd);
        }
    }

    private JsonObject login(JsonObject req) {
        String account = str(req, "username", "account");
        String password = str(req, "password");
        String vcode = str(req, "vcode");
        if (account.length() < 5) {
            return loginErr("账号格式不正确", "");
        }
        Account a = accounts.get(account);
        if (a == null) {
            return loginErr("账号不存在", "");
        }
        if (a.loginCodeToken != null) {
            if (vcode.isEmpty()) {
                return loginErr("请输入图片验证码", freshLoginCode(a));
            }
            if (!picCodeMatches(a.loginCodeToken, vcode)) {
                return loginErr("验证码错误", freshLoginCode(a));
            }
        }
        if (!passwordMatches(a, password)) {
            a.failures++;
            if (a.failures >= LOGIN_TRIES) {
                return loginErr("密码错误,请输入图片验证码后重试", freshLoginCode(a));
            }
            return loginErr("账号或密码错误,还可尝试" + (LOGIN_TRIES - a.failures) + "次", "");
        }
        a.failures = 0;
        if (a.loginCodeToken != null) {
            picCodes.remove(a.loginCodeToken);
            a.loginCodeToken = null;
        }
        String sid = token() + token();
        sessions.put(sid, new Session(sid, a));
        JsonObject o = ok();
        o.addProperty("sid", sid);
        o.addProperty("nick", a.nick);
        o.addProperty("url", base.get() + "/home/" + a.account);
        o.addProperty("vcode", "");
        System.out.println("[stand-in] login " + a.account + " sid " + sid);
        return o;
    }

    private String freshLoginCode(Account a) {
        if (a.loginCodeToken != null) {
            picCodes.remove(a.loginCodeToken);
        }
        String url = newPicCode("login, account " + a.account);
        a.loginCodeToken = tokenOf(url);
        return url;
    }

    private static JsonObject loginErr(String msg, String vcodeUrl) {
        JsonObject o = err(msg);
        o.addProperty("sid", "");
        o.addProperty("nick", "");
        o.addProperty("url", "");
        o.addProperty("vcode", vcodeUrl);
        return o;
    }

    private JsonObject register(JsonObject req) {
        String account = str(req, "account", "username");
        String password = str(req, "password");
        String typed = str(req, "vcode");
        String token = tokenOf(str(req, "picVcode"));
        if (account.length() < 5) {
            return err("账号至少需要5个字符");
        }
        if (!account.matches("[0-9A-Za-z_]+")) {
            return err("账号只能包含字母、数字和下划线");
        }
        if (password.isEmpty()) {
            return err("请输入密码");
        }
        if (!picCodeMatches(token, typed)) {
            return err("图片验证码错误");
        }
        if (accounts.containsKey(account)) {
            return err("该账号已存在");
        }
        picCodes.remove(token);
        Account a = new Account(account, toMd5(password), "用户" + account, MAX_VIGOR);
        accounts.put(account, a);
        System.out.println("[stand-in] registered " + account);
        JsonObject o = ok();
        o.addProperty("account", account);
        o.addProperty("nick", a.nick);
        return o;
    }

    private JsonObject findPassword(JsonObject req) {
        String account = str(req, "account", "username");
        String phone = str(req, "phone", "pid");
        String password = str(req, "password", "pwd");
        Account a = accounts.get(account);
        if (a == null || a.phone == null || !a.phone.equals(phone)) {
            return err("手机号与账号不匹配");
        }
        if (password.isEmpty()) {
            return err("请输入新密码");
        }
        a.pwdMd5 = toMd5(password);
        a.failures = 0;
        System.out.println("[stand-in] password reset for " + account);
        return ok();
    }

    private JsonObject updateVersion() {
        JsonObject o = ok();
        o.addProperty("versionCode", "2");
        o.addProperty("versionName", "1.1");
        o.addProperty("url", base.get() + "/download/tongzhu.apk");
        o.addProperty("updateMessage", "1.新增管家托管;2.修复已知问题");
        return o;
    }

    private JsonObject authorization(JsonObject req, Account a) {
        String method = str(req, "method").toUpperCase(Locale.ROOT);
        if (!method.equals("GET") && !method.equals("PUT")) {
            return err("签名方法错误");
        }
        String key = a.uid + ".jpg";
        String sig;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey, "HmacSHA1"));
            byte[] h = mac.doFinal((method + "\n" + key + "\n" + (++signCounter)).getBytes(StandardCharsets.UTF_8));
            sig = "UFile " + a.uid + ":" + Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        signatures.put(sig, new Signature(method, a.uid));
        JsonObject o = ok();
        o.addProperty("signatrue", sig);
        o.addProperty("uid", a.uid);
        if (method.equals("PUT")) {
            o.addProperty("state", a.avatarFree ? "free" : "ticket");
            o.addProperty("canUpload", a.avatarFree || a.vouchers > 0 ? "0" : "您的头像变更卷已用完,暂时无法修改头像");
        }
        return o;
    }

    private String armorOver(Account a) {
        return a.armorEnd != null && a.armorEnd.isAfter(now()) ? SYS.format(a.armorEnd) : "";
    }

    private JsonObject settings(Account a) {
        JsonObject o = ok();
        String over = armorOver(a);
        o.addProperty("overTime", over.isEmpty() ? "暂无" : over);
        o.addProperty("bindPhone", mask(a.phone));
        o.addProperty("isBinding", a.phone == null ? "未绑定" : "已绑定");
        o.addProperty("visitCode", a.visitCode);
        o.addProperty("invisible", a.invisible);
        o.addProperty("message", a.message);
        o.addProperty("friend", a.friend);
        o.addProperty("screen", a.screen);
        return o;
    }

    private JsonObject setSettings(JsonObject req, Account a) {
        String type = str(req, "type");
        String value = str(req, "value");
        if (!value.equals("0") && !value.equals("1")) {
            return err("设置值错误");
        }
        int v = Integer.parseInt(value);
        switch (type) {
            case "invisible": a.invisible = v; break;
            case "message": a.message = v; break;
            case "friend": a.friend = v; break;
            case "screen": a.screen = v; break;
            default: return err("未知的设置项");
        }
        JsonObject o = ok();
        o.addProperty("type", type);
        o.addProperty("value", v);
        return o;
    }

    private JsonObject setVisit(JsonObject req, Account a) {
        String code = str(req, "visitCode", "visitcode");
        if (!code.equals("1") && !code.equals("2") && !code.equals("3")) {
            return err("访问设置错误");
        }
        a.visitCode = Integer.parseInt(code);
        JsonObject o = ok();
        o.addProperty("visitCode", a.visitCode);
        return o;
    }

    private JsonObject phoneVcode(JsonObject req, Account a) {
        String phone = str(req, "pid", "phone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            return err("手机号码格式错误");
        }
        for (Account other : accounts.values()) {
            if (other != a && phone.equals(other.phone)) {
                return err("该手机号已绑定其他账号");
            }
        }
        if (phone.equals(a.phone)) {
            return err("该手机号已绑定当前账号");
        }
        a.smsPhone = phone;
        a.smsCode = newSmsCode(a, phone, "bind phone");
        return ok();
    }

    private JsonObject bindPhone(JsonObject req, Session s) {
        Account a = s.account;
        String phone = str(req, "pid", "phone");
        String sms = str(req, "phoneVcode");
        String pic = str(req, "picVcode");
        String password = str(req, "password");
        if (a.phone != null) {
            return err("您已绑定手机号码");
        }
        if (!passwordMatches(a, password)) {
            return err("账号密码错误");
        }
        if (!picCodeMatches(s.bindPicToken, pic)) {
            return err("图片验证码错误");
        }
        if (a.smsCode == null || !phone.equals(a.smsPhone) || !a.smsCode.equals(sms)) {
            return err("短信验证码错误");
        }
        for (Account other : accounts.values()) {
            if (other != a && phone.equals(other.phone)) {
                return err("该手机号已绑定其他账号");
            }
        }
        a.phone = phone;
        a.smsCode = null;
        a.smsPhone = null;
        picCodes.remove(s.bindPicToken);
        s.bindPicToken = null;
        System.out.println("[stand-in] " + a.account + " bound phone " + phone);
        JsonObject o = ok();
        o.addProperty("phone", mask(phone));
        return o;
    }

    private JsonObject changeCode(Account a) {
        if (a.phone == null) {
            return err(NO_PHONE);
        }
        a.authCode = newSmsCode(a, a.phone, "unbind / change password");
        return ok();
    }

    private JsonObject unbind(JsonObject req, Account a) {
        if (a.phone == null) {
            return err(NO_PHONE);
        }
        String code = str(req, "authCode", "vcode");
        if (a.authCode == null || !a.authCode.equals(code)) {
            return err("验证码错误");
        }
        System.out.println("[stand-in] " + a.account + " unbound phone " + a.phone);
        a.phone = null;
        a.authCode = null;
        return ok();
    }

    private JsonObject changePassword(JsonObject req, Account a) {
        if (a.phone == null) {
            return err(NO_PHONE);
        }
        String code = str(req, "authCode", "vcode");
        String pwd = str(req, "pwd", "password");
        if (a.authCode == null || !a.authCode.equals(code)) {
            return err("验证码错误");
        }
        if (!isMd5(pwd) && (pwd.length() < 6 || pwd.length() > 15)) {
            return err("密码长度应为6-15位");
        }
        a.pwdMd5 = toMd5(pwd);
        a.authCode = null;
        a.failures = 0;
        System.out.println("[stand-in] password changed for " + a.account);
        return ok();
    }

    // ------------------------------------------------------------------ gifts

    private int streakToday(Account a) {
        LocalDate t = today();
        if (a.lastDaily != null && (a.lastDaily.equals(t) || a.lastDaily.equals(t.minusDays(1)))) {
            return a.dailyStreak;
        }
        return 0;
    }

    private int totalThisMonth(Account a) {
        return YearMonth.from(today()).equals(a.totalMonth) ? a.totalCount : 0;
    }

    private JsonObject giftSetting(Account a) {
        LocalDate t = today();
        JsonObject o = ok();
        o.addProperty("canRecDayGift", t.equals(a.lastDaily) ? "已领取" : "可领");
        o.addProperty("recTimes", String.valueOf(streakToday(a)));
        o.addProperty("giftDesc", "【每日礼包】每天可领取一次 1.基础奖励金币x100 2.连续领取每天额外+10金币 3.中断一天后重新计数");
        o.addProperty("canRecTotalGift", t.equals(a.lastTotal) ? "已领取" : "可领");
        o.addProperty("recTotalTimes", String.valueOf(totalThisMonth(a)));
        o.addProperty("totalGiftDesc", "【月度礼包】每天可领取一次，奖励为银两x(本月累计次数×50)，每月1日清零。本月已累计"
                + totalThisMonth(a) + "次。");
        o.addProperty("adTimes", String.valueOf(t.equals(a.adDay) ? a.adTimes : 0));
        o.addProperty("limitTime", a.avatarFree ? "首次修改免费" : "剩余头像变更卷" + a.vouchers + "张");
        return o;
    }

    private JsonObject dailyGift(Account a) {
        LocalDate t = today();
        if (t.equals(a.lastDaily)) {
            return err("今日礼包已领取,请明天继续来哦");
        }
        a.dailyStreak = streakToday(a) + 1;
        a.lastDaily = t;
        int coins = 100 + 10 * (a.dailyStreak - 1);
        JsonObject o = ok();
        o.addProperty("gift", "领取成功: 金币x" + coins + " (已连续领取" + a.dailyStreak + "天)");
        return o;
    }

    private JsonObject totalGift(Account a) {
        LocalDate t = today();
        if (t.equals(a.lastTotal)) {
            return err("今日月度礼包已领取,请明天继续来哦");
        }
        a.totalCount = totalThisMonth(a) + 1;
        a.totalMonth = YearMonth.from(t);
        a.lastTotal = t;
        JsonObject o = ok();
        o.addProperty("gift", "领取成功: 银两x" + (a.totalCount * 50) + " (本月累计" + a.totalCount + "次)");
        return o;
    }

    // ------------------------------------------------------------------ steward

    private JsonObject guardSettings(Account a) {
        JsonObject o = ok();
        String over = armorOver(a);
        o.addProperty("vigor", String.valueOf(a.vigor));
        o.addProperty("overTime", over.isEmpty() ? "暂无" : over);
        return o;
    }

    private String hostTime(Account a) {
        if (a.workEnd == null || !a.workEnd.isAfter(now())) {
            return "";
        }
        return HOST.format(a.workStart) + "至" + HOST.format(a.workEnd);
    }

    private JsonObject workHosted(Account a) {
        JsonObject o = ok();
        o.addProperty("curVigour", String.valueOf(a.vigor));
        o.addProperty("hostTime", hostTime(a));
        o.addProperty("sysTime", SYS.format(now()));
        return o;
    }

    private static final Pattern NUM = Pattern.compile("(\\d{1,2})");

    /** The start time of a "dd日|HH时|mm分" value: one of today and the next two days; null when invalid. */
    private LocalDateTime parseStart(String date) {
        String[] parts = date.split("\\|");
        if (parts.length != 3) {
            return null;
        }
        int[] v = new int[3];
        for (int i = 0; i < 3; i++) {
            Matcher m = NUM.matcher(parts[i]);
            if (!m.find()) {
                return null;
            }
            v[i] = Integer.parseInt(m.group(1));
        }
        int day = v[0], hour = v[1], minute = v[2];
        if (hour > 24 || minute > 59) {
            return null;
        }
        LocalDateTime now = now();
        for (int i = 0; i < 3; i++) {
            LocalDate d = now.toLocalDate().plusDays(i);
            if (d.getDayOfMonth() == day) {
                LocalDateTime start = d.atStartOfDay().plusHours(hour).plusMinutes(minute);
                if (start.isBefore(now.truncatedTo(ChronoUnit.HOURS)) && hour == 0) {
                    start = start.plusDays(1); // the picker's last hour "0时" is midnight ahead
                }
                return start;
            }
        }
        return null;
    }

    private JsonObject setWorkHosted(JsonObject req, Account a) {
        LocalDateTime start = parseStart(str(req, "date"));
        LocalDateTime now = now();
        if (start == null) {
            return err("托管时间格式错误");
        }
        if (start.isBefore(now.truncatedTo(ChronoUnit.HOURS))) {
            return err("托管开始时间已过,请重新选择");
        }
        if (a.workStart != null && !a.workStart.isAfter(now) && a.workEnd.isAfter(now)) {
            return err("当前正在托管中,请托管结束后再设置");
        }
        int refund = a.workStart != null && a.workStart.isAfter(now) ? WORK_COST : 0;
        if (a.vigor + refund < WORK_COST) {
            return err("活力值不足,托管打工需要" + WORK_COST + "活力值");
        }
        if (refund > 0) {
            a.records.remove(a.workRecord); // the replaced, not yet started hosting
        }
        a.vigor = a.vigor + refund - WORK_COST;
        a.workStart = start;
        a.workEnd = start.plusHours(WORK_HOURS);
        a.workRecord = SYS.format(start) + " 托管打工 " + WORK_HOURS + "小时";
        a.records.add(0, a.workRecord);
        JsonObject o = ok();
        o.addProperty("hostTime", hostTime(a));
        o.addProperty("curVigour", String.valueOf(a.vigor));
        return o;
    }

    private JsonObject armorItems(Account a) {
        JsonObject o = ok();
        JsonArray map = new JsonArray();
        for (String[] item : ARMOR) {
            JsonObject t = new JsonObject();
            t.addProperty("name", item[1]);
            t.addProperty("resID", item[0]);
            map.add(t);
        }
        o.add("guardMap", map);
        String over = armorOver(a);
        o.addProperty("guardName", over.isEmpty() ? "" : a.armorName);
        o.addProperty("overTime", over);
        o.addProperty("curTime", SYS.format(now()));
        o.addProperty("curVigour", String.valueOf(a.vigor));
        return o;
    }

    private JsonObject setArmor(JsonObject req, Account a) {
        String resId = str(req, "itemID", "resID", "itemId");
        String[] item = null;
        for (String[] it : ARMOR) {
            if (it[0].equals(resId)) {
                item = it;
            }
        }
        if (item == null) {
            return err("防具不存在");
        }
        if (str(req, "cid").isEmpty()) {
            return err("推送标识缺失,无法托管防具");
        }
        LocalDateTime start = parseStart(str(req, "date"));
        LocalDateTime now = now();
        if (start == null) {
            return err("托管时间格式错误");
        }
        if (start.isBefore(now.truncatedTo(ChronoUnit.HOURS))) {
            return err("托管开始时间已过,请重新选择");
        }
        int hours = Integer.parseInt(item[2]);
        a.armorName = item[1];
        a.armorEnd = start.plusHours(hours);
        a.records.add(0, SYS.format(start) + " 托管防具【" + item[1] + "】 " + hours + "小时");
        JsonObject o = ok();
        o.addProperty("overTime", SYS.format(a.armorEnd));
        o.addProperty("cutTime", SYS.format(now));
        return o;
    }

    private JsonObject workRecord(Account a) {
        JsonObject o = ok();
        JsonArray arr = new JsonArray();
        for (String r : a.records) {
            arr.add(r);
        }
        o.add("records", arr);
        return o;
    }

    // ------------------------------------------------------------------ help, ads

    private JsonObject questionInfo(JsonObject req) {
        String kfid = str(req, "kfid");
        for (String[] q : QUESTIONS) {
            if (q[0].equals(kfid)) {
                JsonObject o = ok();
                o.addProperty("title", q[1]);
                o.addProperty("questionInfo", q[2]);
                return o;
            }
        }
        return err("问题不存在");
    }

    private JsonObject postQuestion(JsonObject req, Account a) {
        String title = str(req, "title");
        String content = str(req, "content");
        if (title.isEmpty()) {
            return err("请输入问题标题");
        }
        if (content.length() < 4) {
            return err("问题内容最少4个字");
        }
        postedQuestions.add(a.account + ": " + title + " / " + content);
        System.out.println("[stand-in] question #" + postedQuestions.size() + " from " + a.account + ": " + title);
        JsonObject o = ok();
        o.addProperty("qid", String.valueOf(postedQuestions.size()));
        return o;
    }

    /** "common_ad_tag=daily", "common_ad_tag/daily" or "daily" -> "daily". */
    static String adTag(String raw) {
        String t = raw;
        int i = t.indexOf("common_ad_tag");
        if (i >= 0) {
            t = t.substring(i + "common_ad_tag".length());
        }
        t = t.replaceFirst("^[=/:_]+", "");
        int end = t.length();
        for (char c : new char[]{'&', '#', '/', '?'}) {
            int k = t.indexOf(c);
            if (k >= 0 && k < end) {
                end = k;
            }
        }
        return t.substring(0, end);
    }

    private static String[] ad(String tag) {
        for (String[] ad : ADS) {
            if (ad[0].equals(tag)) {
                return ad;
            }
        }
        return null;
    }

    private JsonObject showAd(JsonObject req, Session s) {
        String tag = adTag(str(req, "tag"));
        if (tag.isEmpty()) {
            return err("广告标识为空");
        }
        if (ad(tag) == null) {
            return err("广告不存在: " + tag);
        }
        Account a = s.account;
        if (today().equals(a.adDay) && a.adTimes >= AD_LIMIT) {
            return err("今日观看广告次数已用完");
        }
        s.pendingAds.add(tag);
        JsonObject o = ok();
        o.addProperty("tag", tag);
        return o;
    }

    private JsonObject adFinished(JsonObject req, Session s) {
        String tag = adTag(str(req, "tag"));
        String[] ad = ad(tag);
        if (ad == null || !s.pendingAds.remove(tag)) {
            return err("广告未开始播放,无法领取奖励");
        }
        Account a = s.account;
        LocalDate t = today();
        if (!t.equals(a.adDay)) {
            a.adDay = t;
            a.adTimes = 0;
        }
        a.adTimes++;
        if (tag.equals("vigor")) {
            a.vigor = Math.min(MAX_VIGOR, a.vigor + 100);
        }
        JsonObject o = ok();
        o.addProperty("gift", "获得奖励: " + ad[1] + " (今日第" + a.adTimes + "次)");
        return o;
    }
}

/*
 * Registers seven routes. SMS codes are kept per phone along with their type. Login checks phone,
 * code, password and shop identity in that order before issuing a token. The pay-password change
 * needs the last code sent to the form's phone to be of type 3. Shop details are the stored shop
 * as a JSON tree without shopIdentity, plus derived stock and cost figures and three picture
 * lists.
 */
package merchantserver;

import com.google.gson.JsonObject;

import java.util.Random;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Employee;
import merchantserver.State.Shop;
import merchantserver.State.UpgradeLog;

import static merchantserver.MerchantServer.GSON;
import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.notFound;
import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.str;
import static merchantserver.MerchantServer.tree;

/**
 * Stand-in for the merchant server: start, login and session refresh: SMS code, login,
 * employee, shop details, newest upgrade, exchange settings; the withdrawal password.
 */
final class AccountRoutes implements MerchantServer.Routes {
    private final Random random = new Random();

    @Override
    public void register(MerchantServer s) {
        s.route("GET", "/api/shop/shop/sendSMS/{smsType}/{employeePhone}", true, this::sendSms);
        s.route("POST", "/api/shop/shop/login", true, this::login);
        s.post("/api/shop/shop/updatePayPassword", this::updatePayPassword);
        s.get("/api/shop/shopEmployee/{employeeId}", this::employee);
        s.get("/api/shop/shop/info/{shopId}", this::shopInfo);
        s.get("/api/admin/upgradeLog/new/{platform}/{type}", this::upgradeLog);
        s.get("/api/activity/exchangeSet/shopApp/{shopId}", this::exchangeSet);
    }

    /** Stands in for the SMS gateway: keeps the code and prints it. Type 1 (login) needs an employee's phone. */
    private Object sendSms(Req r) {
        String phone = r.p("employeePhone");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if ("1".equals(r.p("smsType")) && r.st.employeeByPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        r.st.smsCodes.put(phone, code);
        r.st.smsTypes.put(phone, r.p("smsType"));
        System.out.println("[短信] " + phone + " 验证码: " + code);
        return ok(null);
    }

    private Object login(Req r) {
        Employee e = r.st.employeeByPhone(r.b("loginPhone"));
        if (e == null) {
            return fail("该手机号未注册");
        }
        if (!r.b("sMSCode").equals(r.st.smsCodes.get(e.employeePhone))) {
            return fail("验证码错误");
        }
        if (!e.password.equals(r.b("loginPassword"))) {
            return fail("密码错误");
        }
        if (!r.st.shop(e.shopId).shopIdentity.equalsIgnoreCase(r.b("shopIdentity"))) {
            return fail("商户标识错误");
        }
        return ok(user(r, e, r.st.issueToken(e.employeeId)));
    }

    /** Keeps the form and payPassword for the caller's shop once the type-3 code sent to the form's phone matches. */
    private Object updatePayPassword(Req r) {
        String phone = r.b("phone");
        if (!"3".equals(r.st.smsTypes.get(phone)) || !r.b("code").equals(r.st.smsCodes.get(phone))) {
            return fail("验证码错误");
        }
        r.st.payPasswords.put(r.employee.shopId, r.body);
        return ok(null);
    }

    private Object employee(Req r) {
        Employee e = r.st.employee(r.p("employeeId"));
        return e == null ? fail("员工不存在") : ok(user(r, e, r.token));
    }

    /** UserInfoBean.data. */
    private static Object user(Req r, Employee e, String token) {
        return obj("employeeId", e.employeeId, "shopId", e.shopId, "token", token,
                "employeeAccount", e.employeeAccount, "employeePhone", e.employeePhone,
                "employeeHeadPic", e.employeeHeadPic, "shopName", r.st.shop(e.shopId).shopName);
    }

    /** ShopInfoBean.data: the stored shop plus its derived figures and pictures. */
    private Object shopInfo(Req r) {
        Shop s = r.st.shop(r.p("shopId"));
        if (s == null) {
            return notFound("商家不存在");
        }
        JsonObject o = tree(s);
        o.remove("shopIdentity");
        o.addProperty("shopCategoryName", r.st.categoryName(s.shopCategoryId));
        o.addProperty("shopLeaveStock", str(s.leaveStock()));
        o.addProperty("shopLeaveCost", str(s.leaveCost()));
        o.addProperty("shopOutCost", str(s.outCost()));
        o.addProperty("shopSendStock", str(s.sendStock()));
        o.addProperty("shopSendLeaveStock", str(s.sendLeaveStock()));
        o.addProperty("shopLeaveSendCost", str(s.leaveSendCost()));
        o.add("shopAppMasterPic", GSON.toJsonTree(r.st.pics(s.shopId, 1)));
        o.add("shopRealPic", GSON.toJsonTree(r.st.pics(s.shopId, 2)));
        o.add("shopCaiBaoPic", GSON.toJsonTree(r.st.pics(s.shopId, 7)));
        return ok(o);
    }

    /** Upgradelog.data: the newest version for that platform and type (none: no data). */
    private Object upgradeLog(Req r) {
        UpgradeLog newest = null;
        for (UpgradeLog u : r.st.upgradeLogs) {
            if (String.valueOf(u.platform).equals(r.p("platform")) && String.valueOf(u.type).equals(r.p("type"))
                    && (newest == null || u.versionCode > newest.versionCode)) {
                newest = u;
            }
        }
        return ok(newest);
    }

    /** ExchangeBean.data: the shop's exchange rules and what is left to give. */
    private Object exchangeSet(Req r) {
        Shop s = r.st.shop(r.p("shopId"));
        if (s == null) {
            return fail("商家不存在");
        }
        return ok(obj("takeOutState", s.takeOutState, "deliveryRatio", s.deliveryRatio,
                "exchangeState", s.exchangeState,
                "vo", obj("exchangeMoneyOne", s.exchangeMoneyOne, "exchangeMoneyTwo", s.exchangeMoneyTwo,
                        "exchangeRatioOne", s.exchangeRatioOne, "exchangeRatioTwo", s.exchangeRatioTwo),
                "beforeLeaveStock", str(s.sendLeaveStock()), "shopMinStock", s.shopMinStock,
                "shopOutConsumeStock", s.shopOutConsumeStock, "shopPrimeCost", s.shopPrimeCost));
    }
}

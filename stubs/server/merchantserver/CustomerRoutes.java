package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Employee;
import merchantserver.State.Sale;
import merchantserver.State.Shop;
import merchantserver.State.Trade;
import merchantserver.State.User;

import static merchantserver.MerchantServer.inDate;
import static merchantserver.MerchantServer.num;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;
import static merchantserver.MerchantServer.tree;

/**
 * Stand-in for the merchant server: the customers tab: the shop's sales of a day
 * range, its customers with their totals, and one customer's sales. Newest first.
 */
final class CustomerRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/trade/userStock/shopApp/{shopId}", this::dayRecords);
        s.get("/api/trade/userStock/shopApp/allUser/{shopId}", this::customers);
        s.get("/api/trade/userStock/shopApp/allUser/des/{shopId}", this::customerRecords);
    }

    /** UserDay: the shop's sales (those of employeeId when given) in the date filter. */
    private Object dayRecords(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Sale s : sales(r)) {
            if (r.q("employeeId").isEmpty() || r.q("employeeId").equals(s.employeeId)) {
                rows.add(row(r, s));
            }
        }
        return ok(page(rows, r));
    }

    /** UserDay: the sales of userId in the date filter. */
    private Object customerRecords(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Sale s : sales(r)) {
            if (s.userId.equals(r.q("userId"))) {
                rows.add(row(r, s));
            }
        }
        return ok(page(rows, r));
    }

    /**
     * AllUserBean: one row per customer who bought at the shop (userStockType 1, equity of this
     * shop), with the sums of their purchases and of the shop's equity they got (exchanges included).
     */
    private Object customers(Req r) {
        Shop shop = r.st.shop(r.p("shopId"));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (Sale s : sales(r)) {
            JsonObject o = rows.get(s.userId);
            if (o == null) {
                User u = r.st.user(s.userId);
                o = new JsonObject();
                o.addProperty("userId", u.userId);
                o.addProperty("usdUserPhone", u.userPhone);
                o.addProperty("userHeadPic", u.userHeadPic);
                o.addProperty("userStockType", 1);
                o.addProperty("shopBusinessType", String.valueOf(shop.shopBusinessType));
                o.addProperty("shopBuyerName", shop.shopName);
                o.addProperty("shopBuyerBusinessType", String.valueOf(shop.shopBusinessType));
                rows.put(s.userId, o);
            }
            add(o, "usdTotalInvestment", num(s.usdInvestment));
            add(o, "usdTotalShopCost", num(s.usdShopCost).add(num(s.userStockGiveShopCost)));
            add(o, "usdTotalShopStockScale", num(s.usdShopStockScale).add(num(s.userStockGiveScale)));
        }
        return ok(page(new ArrayList<>(rows.values()), r));
    }

    private static void add(JsonObject o, String key, BigDecimal v) {
        o.addProperty(key, str(o.has(key) ? num(o.get(key).getAsString()).add(v) : v));
    }

    /** The shop's sales in the date filter, newest first. */
    private static List<Sale> sales(Req r) {
        List<Sale> list = new ArrayList<>();
        for (Sale s : r.st.sales) {
            if (s.shopId.equals(r.p("shopId")) && inDate(s.usrStkCreateTime, r)) {
                list.add(0, s);
            }
        }
        return list;
    }

    /**
     * UserDay.ListData: the sale with its customer and employee; shopBuyer* name the shop whose
     * equity was bought for the customer (the trade of this sale), else the own shop.
     */
    private static JsonObject row(Req r, Sale s) {
        Shop shop = r.st.shop(s.shopId);
        Employee e = r.st.employee(s.employeeId);
        User u = r.st.user(s.userId);
        Trade t = State.find(r.st.trades, k -> s.usdId.equals(k.usdId));
        Shop seller = t == null ? shop : r.st.shop(t.shopId);
        JsonObject o = tree(s);
        o.addProperty("userHeadPic", u.userHeadPic);
        o.addProperty("employeeAccount", e == null ? "" : e.employeeAccount);
        o.addProperty("employeePhone", e == null ? "" : e.employeePhone);
        o.addProperty("shopName", shop.shopName);
        o.addProperty("shopBusinessType", shop.shopBusinessType);
        o.addProperty("shopBuyerName", seller.shopName);
        o.addProperty("shopBuyerBusinessType", seller.shopBusinessType);
        o.addProperty("shopBuyStock", t == null ? "0" : t.shopBuyStock);
        return o;
    }
}

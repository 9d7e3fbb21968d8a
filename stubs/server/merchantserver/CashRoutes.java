package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Cash;
import merchantserver.State.Sale;
import merchantserver.State.Shop;
import merchantserver.State.Trade;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.inDate;
import static merchantserver.MerchantServer.num;
import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;
import static merchantserver.MerchantServer.tree;

/**
 * Stand-in for the merchant server: a shop's income and expense totals and the records behind them,
 * its advance-payment usage and its income paid out. Sales and trades are the
 * ones the purchase and shop-buys-shop endpoints record; cash records are seeded.
 */
final class CashRoutes implements MerchantServer.Routes {
    /** The cash types each pageType of des/shop lists. */
    private static final Map<String, List<Integer>> PAGE_TYPES = new HashMap<>();

    static {
        PAGE_TYPES.put("1", Arrays.asList(1, 2, 3));
        PAGE_TYPES.put("2", Arrays.asList(4));
        PAGE_TYPES.put("3", Arrays.asList(5));
        PAGE_TYPES.put("4", Arrays.asList(2));
    }

    @Override
    public void register(MerchantServer s) {
        s.get("/api/trade/shopAppTotalCash/result/{shopId}", this::totals);
        s.get("/api/trade/shopAppTotalCash/des/user/{shopId}", this::userRecords);
        s.get("/api/trade/shopAppTotalCash/des/shop/{shopId}", this::shopRecords);
        s.get("/api/trade/shopStockTrade/costShop/shopadv/{shopId}", this::advanceUsage);
        s.get("/api/shop/shop/songChuShouYiXiangQing/{shopId}", this::incomePaid);
    }

    /** AllProcessBean.data: the deposit held and the sums of the records each list shows. */
    private Object totals(Req r) {
        Shop shop = r.st.shop(r.p("shopId"));
        if (shop == null) {
            return fail("商家不存在");
        }
        BigDecimal pay = BigDecimal.ZERO, value = BigDecimal.ZERO, scale = BigDecimal.ZERO;
        for (JsonObject o : given(r, shop.shopId, false)) {
            value = value.add(num(o.get("usdShopCost").getAsString()));
            scale = scale.add(num(o.get("usdShopStockScale").getAsString()));
        }
        for (JsonObject o : given(r, shop.shopId, true)) {
            pay = pay.add(num(o.get("usdInvestment").getAsString()));
        }
        return ok(obj("resultShopTotalPay", str(pay), "resultShopTotalIncomeValue", str(value),
                "resultShopTotalIncomeScale", str(scale), "resultShopDepositMoney", shop.resultShopDepositMoney,
                "resultShopTotalAdvUpCash", str(sum(r, shop.shopId, 4)), "resultShopTotalDrawMoney", str(sum(r, shop.shopId, 2)),
                "resultShopTotalIncome", str(sum(r, shop.shopId, 5))));
    }

    /** ProceesDetailBean: pageType 1 the customers' purchases, 2 the equity the shop gave. */
    private Object userRecords(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : given(r, r.p("shopId"), "1".equals(r.q("pageType")))) {
            if (inDate(o.get("usrStkCreateTime").getAsString(), r)) {
                list.add(o);
            }
        }
        return ok(page(list, r));
    }

    /** ProceesDetailBean: pageType 1 the deposit, 2 advance payments paid in, 3 income paid out, 4 withdrawals. */
    private Object shopRecords(Req r) {
        List<Integer> types = PAGE_TYPES.get(r.q("pageType"));
        return types == null ? fail("pageType不正确") : ok(page(cashes(r, r.p("shopId"), types), r));
    }

    /** FuKuanShiYongLogBean: the equity the shop bought from other shops for its customers with its advance payment. */
    private Object advanceUsage(Req r) {
        Shop buyer = r.st.shop(r.p("shopId"));
        if (buyer == null) {
            return fail("商家不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Trade t : newestFirst(r.st.trades)) {
            if (t.shopBuyerId.equals(buyer.shopId) && inDate(t.shopStkTradeCreatTime, r)) {
                Shop seller = r.st.shop(t.shopId);
                Sale sale = r.st.sale(t.usdId == null ? "" : t.usdId);
                list.add(obj("createTime", t.shopStkTradeCreatTime, "userPhone", r.st.user(t.userId).userPhone,
                        "shopName", seller.shopName, "shopTypeName", r.st.categoryName(seller.shopCategoryId),
                        "shopOutConsumeStock", buyer.shopOutConsumeStock,
                        "payStkTradeCost", t.shopBuyCost, "payStkTradeStock", t.shopBuyStock,
                        "shopStkTradeCost", sale == null ? "0" : sale.usdShopCost,
                        "shopStkTradeStock", sale == null ? "0" : sale.usdShopStockScale));
            }
        }
        return ok(page(list, r));
    }

    /** RecordDetailBean: the income paid out, and its sum over the dates asked for (leiJiSongShuShouYi). */
    private Object incomePaid(Req r) {
        BigDecimal total = BigDecimal.ZERO;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Cash c : newestFirst(r.st.cashes)) {
            if (c.shopId.equals(r.p("shopId")) && c.shopCashType == 5 && inDate(c.tsCreateTime, r)) {
                total = total.add(num(c.shopTradeMoney));
                list.add(obj("earningMoney", c.shopTradeMoney, "earningSendStock", c.shopEarningStock,
                        "earningCreateTime", c.tsCreateTime));
            }
        }
        Map<String, Object> data = page(list, r);
        data.put("leiJiSongShuShouYi", str(total));
        return ok(data);
    }

    /**
     * The shop's sales, newest first: all of them (purchases), or those that gave its own equity (the
     * equity exchanged with a sale counts too) and the equity other shops bought from it (usrStkType 1).
     */
    private static List<JsonObject> given(Req r, String shopId, boolean purchases) {
        List<JsonObject> list = new ArrayList<>();
        for (Sale s : r.st.sales) {
            BigDecimal cost = num(s.usdShopCost).add(num(s.userStockGiveShopCost));
            if (s.shopId.equals(shopId) && (purchases || cost.signum() > 0)) {
                JsonObject o = tree(s);
                o.addProperty("usdShopCost", str(cost));
                o.addProperty("usdShopStockScale", str(num(s.usdShopStockScale).add(num(s.userStockGiveScale))));
                list.add(o);
            }
        }
        for (Trade t : r.st.trades) {
            if (!purchases && t.shopId.equals(shopId)) {
                list.add(tree(obj("usdUserPhone", r.st.user(t.userId).userPhone, "usdShopCost", t.shopBuyCost,
                        "usdShopStockScale", t.shopBuyStock, "usrStkType", 1, "usrStkCreateTime", t.shopStkTradeCreatTime)));
            }
        }
        list.sort((a, b) -> b.get("usrStkCreateTime").getAsString().compareTo(a.get("usrStkCreateTime").getAsString()));
        return list;
    }

    /** The shop's cash records of those types in the dates asked for, newest first. */
    private static List<Cash> cashes(Req r, String shopId, List<Integer> types) {
        List<Cash> list = new ArrayList<>();
        for (Cash c : newestFirst(r.st.cashes)) {
            if (c.shopId.equals(shopId) && types.contains(c.shopCashType) && inDate(c.tsCreateTime, r)) {
                list.add(c);
            }
        }
        return list;
    }

    private static BigDecimal sum(Req r, String shopId, int type) {
        BigDecimal total = BigDecimal.ZERO;
        for (Cash c : r.st.cashes) {
            if (c.shopId.equals(shopId) && c.shopCashType == type) {
                total = total.add(num(c.shopTradeMoney));
            }
        }
        return total;
    }

    /** Stored lists are in time order. */
    private static <T> List<T> newestFirst(List<T> stored) {
        List<T> list = new ArrayList<>();
        for (T t : stored) {
            list.add(0, t);
        }
        return list;
    }
}

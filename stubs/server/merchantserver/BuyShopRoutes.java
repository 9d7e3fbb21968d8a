package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Category;
import merchantserver.State.Sale;
import merchantserver.State.Shop;
import merchantserver.State.Trade;
import merchantserver.State.User;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.num;
import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;
import static merchantserver.MerchantServer.tree;

/**
 * Stand-in for the merchant server: buying another shop's equity for a customer with the shop's
 * advance money when its own is used up: categories, the shops that can sell the cost,
 * the purchase worked out (sure), the advance money checked (check) and paid (pay).
 */
final class BuyShopRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/shop/shopCategory/listNoPages", r -> ok(categories(r)));
        s.get("/api/shop/shopCategory", r -> ok(obj("list", categories(r))));
        s.get("/api/trade/shopStockTrade/costShop", this::costShop);
        s.get("/api/trade/shopStockTrade/shopBuyshop/sure", this::sure);
        s.get("/api/trade/shopStockTrade/shopBuyshop/check", this::check);
        s.post("/api/trade/shopStockTrade/shopBuyshop/pay", this::pay);
    }

    /** Categories of that level and enabled state, as {categoryId, categoryName}. */
    private static List<Object> categories(Req r) {
        List<Object> list = new ArrayList<>();
        for (Category c : r.st.categories) {
            if (String.valueOf(c.categoryLevel).equals(r.q("categoryLevel"))
                    && String.valueOf(c.categoryIsEnable).equals(r.q("categoryIsEnable"))) {
                list.add(obj("categoryId", c.categoryId, "categoryName", c.categoryName));
            }
        }
        return list;
    }

    /**
     * Other shops whose equity still to give covers shopBuyCost, of that shopState (0 = any) and
     * categoryId (none = any), paged.
     */
    private Object costShop(Req r) {
        BigDecimal cost = num(r.q("shopBuyCost"));
        List<Object> list = new ArrayList<>();
        for (Shop s : r.st.shops) {
            if (!s.shopId.equals(r.employee.shopId) && s.leaveSendCost().compareTo(cost) >= 0
                    && ("0".equals(r.q("shopState")) || String.valueOf(s.shopState).equals(r.q("shopState")))
                    && (r.q("categoryId").isEmpty() || s.shopCategoryId.equals(r.q("categoryId")))) {
                list.add(obj("shopId", s.shopId, "shopName", s.shopName, "shopHeadPic", s.shopHeadPic,
                        "shopAddress", s.shopAddress, "shopBusinessType", s.shopBusinessType,
                        "shopCategoryName", r.st.categoryName(s.shopCategoryId), "shopCityNameReal", s.shopCityNameReal,
                        "shopOutConsumeStock", s.shopOutConsumeStock, "shopOutStock", s.shopOutStock,
                        "shopOutCost", str(s.outCost()), "beforeLeaveCost", str(s.leaveSendCost()),
                        "beforeLeaveStock", str(s.sendLeaveStock()), "sendOver", 0));
            }
        }
        return ok(page(list, r));
    }

    /** A purchase as sure works it out: the customer's sale at the buyer and the seller, or the refusal. */
    private static final class Buy {
        Shop seller, buyer;
        Sale sale;
        String refusal;
    }

    /**
     * The customer's purchase worked out again at the buyer as it is now (it must still need
     * shopBuyCost bought, in the same way), to be bought from the seller shopId; in = the request's
     * keys (query for sure, body for pay).
     */
    private static Buy buy(Req r, Function<String, String> in) {
        Buy b = new Buy();
        b.seller = r.st.shop(in.apply("shopId"));
        b.buyer = r.st.shop(in.apply("shopBuyerId"));
        User user = r.st.user(in.apply("userId"));
        if (b.seller == null || b.buyer == null || b.seller == b.buyer) {
            b.refusal = "商家不存在";
        } else if (user == null) {
            b.refusal = "用户不存在";
        } else {
            b.sale = SaleRoutes.quote(b.buyer, user, in.apply("employeeId"), num(in.apply("usdInvestment")), in.apply("usdType"));
            if (!b.sale.leaveStockType.equals(in.apply("leaveStockType")) || "1".equals(b.sale.leaveStockType)
                    || num(b.sale.shopBuyCost).compareTo(num(in.apply("shopBuyCost"))) != 0) {
                b.refusal = "商家剩余股权已变化，请重新确认";
            } else if (b.seller.leaveSendCost().compareTo(num(b.sale.shopBuyCost)) < 0) {
                b.refusal = "所选商家剩余股权不足，请选择其他商家";
            }
        }
        return b;
    }

    private Object sure(Req r) {
        Buy b = buy(r, r::q);
        return b.refusal != null ? fail(b.refusal) : ok(data(r, b));
    }

    /**
     * SpendingDataBean.data: the sale, the seller's figures and the share bought (shopBuyStock),
     * the buyer's figures (shopBuyer*; shopOutConsumeStock is the buyer's rate, which set the cost).
     */
    private static JsonObject data(Req r, Buy b) {
        JsonObject o = tree(b.sale);
        o.addProperty("shopId", b.seller.shopId);
        o.addProperty("shopName", b.seller.shopName);
        o.addProperty("shopHeadPic", b.seller.shopHeadPic);
        o.addProperty("shopAddress", b.seller.shopAddress);
        o.addProperty("shopBusinessType", String.valueOf(b.seller.shopBusinessType));
        o.addProperty("shopCategoryName", r.st.categoryName(b.seller.shopCategoryId));
        o.addProperty("shopCityNameReal", b.seller.shopCityNameReal);
        o.addProperty("shopBuyStock", str(b.seller.stock(num(b.sale.shopBuyCost))));
        o.addProperty("shopOutConsumeStock", b.buyer.shopOutConsumeStock);
        o.addProperty("shopBuyerName", b.buyer.shopName);
        o.addProperty("shopBuyerHeadPic", b.buyer.shopHeadPic);
        o.addProperty("shopBuyerBusinessType", String.valueOf(b.buyer.shopBusinessType));
        o.addProperty("shopBuyerCategoryName", r.st.categoryName(b.buyer.shopCategoryId));
        o.addProperty("shopBuyerCityNameReal", b.buyer.shopCityNameReal);
        return o;
    }

    /** Whether the buyer's advance money covers shopBuyCost. */
    private Object check(Req r) {
        Shop buyer = r.st.shop(r.q("shopBuyerId"));
        if (buyer == null) {
            return fail("商家不存在");
        }
        return covers(buyer, r.q("shopBuyCost")) ? ok(null) : refusal(buyer);
    }

    private static boolean covers(Shop buyer, String cost) {
        return num(buyer.resultShopAdvanceMoney).compareTo(num(cost)) >= 0;
    }

    private static Object refusal(Shop buyer) {
        return fail("预付款余额不足（剩余" + str(num(buyer.resultShopAdvanceMoney)) + "元），请先充值预付款");
    }

    /**
     * Pays as sure works it out (the body carries sure's query keys): the buyer's advance money
     * goes down by shopBuyCost, the buyer gives what it had left (usdShopCost) and the seller
     * shopBuyCost of its equity; the customer's purchase (usdId) and the trade are recorded.
     */
    private Object pay(Req r) {
        Buy b = buy(r, r::b);
        if (b.refusal != null) {
            return fail(b.refusal);
        }
        if (!covers(b.buyer, b.sale.shopBuyCost)) {
            return refusal(b.buyer);
        }
        Sale sale = b.sale;
        sale.usdId = r.st.nextId();
        sale.usrStkCreateTime = now();
        r.st.sales.add(sale);
        b.buyer.resultShopAdvanceMoney = str(num(b.buyer.resultShopAdvanceMoney).subtract(num(sale.shopBuyCost)));
        b.buyer.shopSendCost = str(num(b.buyer.shopSendCost).add(num(sale.usdShopCost)));
        JsonObject o = data(r, b);
        b.seller.shopSendCost = str(num(b.seller.shopSendCost).add(num(sale.shopBuyCost)));
        Trade t = new Trade();
        t.tradeId = r.st.nextId();
        t.shopBuyerId = b.buyer.shopId;
        t.shopId = b.seller.shopId;
        t.userId = sale.userId;
        t.usdId = sale.usdId;
        t.employeeId = sale.employeeId;
        t.shopBuyCost = sale.shopBuyCost;
        t.shopBuyStock = o.get("shopBuyStock").getAsString();
        t.shopStkTradeCreatTime = sale.usrStkCreateTime;
        r.st.trades.add(t);
        return ok(o);
    }
}

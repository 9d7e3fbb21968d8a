package merchantserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Sale;
import merchantserver.State.Shop;
import merchantserver.State.User;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.now;
import static merchantserver.MerchantServer.num;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.str;
import static merchantserver.MerchantServer.tree;

/**
 * Stand-in for the merchant server: a customer's purchase and the shop equity it earns.
 * The sure endpoints work out what the customer gets, the pay endpoints record it.
 */
final class SaleRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/trade/userStockDes/stockDes/sure", r -> sure(r, false));
        s.get("/api/trade/userStockDes/stockGive/sure", r -> sure(r, true));
        s.post("/api/trade/userStockDes/stockDes/pay", this::pay);
        s.post("/api/trade/userStockDes/stockGive/pay", this::givePay);
    }

    /** What the customer (found or registered by phone) gets for the amount; give = with the exchange shopActivityStock. */
    private Object sure(Req r, boolean give) {
        Shop shop = r.st.shop(r.q("shopId"));
        String phone = r.q("userPhone");
        BigDecimal amount = amount(r.q("investment"));
        if (shop == null) {
            return fail("商家不存在");
        }
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        if (amount == null) {
            return fail("消费金额必须大于0");
        }
        User user = r.st.userByPhone(phone);
        if (user == null) {
            user = new User();
            user.userId = r.st.nextId();
            user.userPhone = phone;
            r.st.users.add(user);
        }
        Sale sale = quote(shop, user, r.q("employeeId"), amount, r.q("usdType"));
        if (give) {
            String refusal = exchange(sale, shop, r.q("shopActivityStock"),
                    shop.leaveSendCost().subtract(num(sale.usdShopCost)));
            if (refusal != null) {
                return fail(refusal);
            }
        }
        return ok(data(r, sale, shop));
    }

    /** Records the purchase worked out again from the shop as it is now; the shop's equity left goes down. */
    private Object pay(Req r) {
        Shop shop = r.st.shop(r.b("shopId"));
        User user = r.st.user(r.b("userId"));
        BigDecimal amount = amount(r.b("usdInvestment"));
        if (shop == null) {
            return fail("商家不存在");
        }
        if (user == null) {
            return fail("用户不存在");
        }
        if (amount == null) {
            return fail("消费金额必须大于0");
        }
        Sale sale = quote(shop, user, r.b("employeeId"), amount, r.b("usdType"));
        if (!sale.leaveStockType.equals(r.b("leaveStockType"))) {
            return fail("商家剩余股权已变化，请重新确认");
        }
        sale.usdId = r.st.nextId();
        sale.usrStkCreateTime = now();
        shop.shopSendCost = str(num(shop.shopSendCost).add(num(sale.usdShopCost)));
        r.st.sales.add(sale);
        MessageRoutes.saleMessage(r.st, sale, shop);
        return ok(data(r, sale, shop));
    }

    /** Adds the exchange to a recorded purchase (usdId); the shop's equity left goes down by the share exchanged. */
    private Object givePay(Req r) {
        Sale sale = r.st.sale(r.b("usdId"));
        if (sale == null) {
            return fail("交易记录不存在");
        }
        if (sale.userStockGiveScale != null) {
            return fail("该交易已兑换股权");
        }
        Shop shop = r.st.shop(sale.shopId);
        String refusal = exchange(sale, shop, r.b("userStockGiveScale"), shop.leaveSendCost());
        if (refusal != null) {
            return fail(refusal);
        }
        sale.usrStkType = "1".equals(sale.usdType) ? 4 : 3;
        shop.shopSendCost = str(num(shop.shopSendCost).add(num(sale.userStockGiveShopCost)));
        return ok(data(r, sale, shop));
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s);
            return v.signum() > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The purchase earns shopOutConsumeStock % of the amount in opening-cost value (oughtSendCost),
     * given from the shop's own equity still to give: leaveStockType 1 it suffices; 2 the shop gives
     * what is left and the rest (shopBuyCost) is to be bought from other shops; 3 none is left, or a
     * 合作方 shop, which gives none of its own: all of it is to be bought.
     */
    static Sale quote(Shop shop, User user, String employeeId, BigDecimal amount, String usdType) {
        BigDecimal ought = amount.multiply(num(shop.shopOutConsumeStock)).divide(State.HUNDRED, 2, RoundingMode.HALF_UP);
        BigDecimal left = shop.leaveSendCost();
        Sale s = new Sale();
        BigDecimal own;
        if (shop.shopBusinessType == 2 || left.signum() <= 0) {
            s.leaveStockType = "3";
            own = BigDecimal.ZERO;
        } else if (ought.compareTo(left) <= 0) {
            s.leaveStockType = "1";
            own = ought;
        } else {
            s.leaveStockType = "2";
            own = left;
        }
        s.shopId = shop.shopId;
        s.spendShopId = shop.shopId;
        s.userId = user.userId;
        s.usdUserPhone = user.userPhone;
        s.employeeId = employeeId;
        s.usdType = "1".equals(usdType) ? "1" : "0";
        s.usdInvestment = str(amount);
        s.oughtSendCost = str(ought);
        s.oughtSendStock = str(shop.stock(ought));
        s.usdShopCost = str(own);
        s.usdShopStockScale = str(shop.stock(own));
        s.shopBuyCost = str(ought.subtract(own));
        s.usrStkType = 2;
        return s;
    }

    /**
     * Puts the exchange on the sale when the shop's rules allow that share: take-out orders (usdType 1)
     * the deliveryRatio, others the ratio of a tier the amount reaches (exchangeMoney = that tier);
     * it must fit in what is left (available). Answers the refusal, or null.
     */
    private static String exchange(Sale sale, Shop shop, String scale, BigDecimal available) {
        BigDecimal share = amount(scale);
        String money = null;
        if (share == null) {
            return "兑换股权比例不正确";
        }
        if ("1".equals(sale.usdType)) {
            if (shop.takeOutState == 1 && share.compareTo(num(shop.deliveryRatio)) == 0) {
                money = sale.usdInvestment;
            }
        } else if (shop.exchangeState == 1) {
            BigDecimal amount = num(sale.usdInvestment);
            if (reaches(amount, shop.exchangeMoneyOne) && share.compareTo(num(shop.exchangeRatioOne)) == 0) {
                money = shop.exchangeMoneyOne;
            }
            if (reaches(amount, shop.exchangeMoneyTwo) && share.compareTo(num(shop.exchangeRatioTwo)) == 0) {
                money = shop.exchangeMoneyTwo;
            }
        }
        if (money == null) {
            return "本次消费不符合兑换规则";
        }
        BigDecimal cost = shop.cost(share);
        if (!"1".equals(sale.leaveStockType) || cost.compareTo(available) > 0) {
            return "商家剩余股权不足，无法兑换";
        }
        sale.userStockGiveScale = str(share);
        sale.userStockGiveShopCost = str(cost);
        sale.exchangeMoney = money;
        return null;
    }

    private static boolean reaches(BigDecimal amount, String tier) {
        return tier != null && !tier.isEmpty() && amount.compareTo(num(tier)) >= 0;
    }

    /** SpendingDataBean.data: the sale with the shop's figures; beforeLeave* = what the shop has left to give now. */
    private static JsonObject data(Req r, Sale sale, Shop shop) {
        JsonObject o = tree(sale);
        o.addProperty("beforeLeaveCost", str(shop.leaveSendCost()));
        o.addProperty("beforeLeaveStock", str(shop.sendLeaveStock()));
        o.addProperty("shopName", shop.shopName);
        o.addProperty("shopHeadPic", shop.shopHeadPic);
        o.addProperty("shopAddress", shop.shopAddress);
        o.addProperty("shopBusinessType", String.valueOf(shop.shopBusinessType));
        o.addProperty("shopCategoryName", r.st.categoryName(shop.shopCategoryId));
        o.addProperty("shopCityNameReal", shop.shopCityNameReal);
        o.addProperty("shopOutConsumeStock", shop.shopOutConsumeStock);
        return o;
    }
}

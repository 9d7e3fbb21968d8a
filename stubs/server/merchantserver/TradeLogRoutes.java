package merchantserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Employee;
import merchantserver.State.Sale;
import merchantserver.State.Shop;
import merchantserver.State.Trade;

import static merchantserver.MerchantServer.inDate;
import static merchantserver.MerchantServer.num;
import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;

/**
 * Stand-in for the merchant server: the records of equity trades between shops and of the
 * equity a shop gave its customers, newest first, filtered by date and paged. Rows have
 * the keys of GouMaiShangJiaGuQuanLogBean.DataList.
 */
final class TradeLogRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/shop/shop/gouMaiGuQuanTotalMoney/{shopId}", this::total);
        s.get("/api/shop/shop/gouMaiShangJiaGuQuanLog/{shopId}", r -> trades(r, true));
        s.get("/api/shop/shop/beiGouMaiShangJiaGuQuanLog/{shopId}", r -> trades(r, false));
        s.get("/api/trade/userStock/shopApp/shopSelfstock/{shopId}", this::selfStock);
    }

    /** What the shop paid for other shops' equity, and what other shops paid for its own. */
    private Object total(Req r) {
        BigDecimal bought = BigDecimal.ZERO;
        BigDecimal sold = BigDecimal.ZERO;
        for (Trade t : r.st.trades) {
            if (t.shopBuyerId.equals(r.p("shopId"))) {
                bought = bought.add(num(t.shopBuyCost));
            }
            if (t.shopId.equals(r.p("shopId"))) {
                sold = sold.add(num(t.shopBuyCost));
            }
        }
        return ok(obj("leiJiGouMaiGuQuan", str(bought), "leiJiBeiGouMaiGuQuan", str(sold)));
    }

    /**
     * The trades the shop made as buyer (bought) or seller. gouMaiShop is the buyer, spendShop the
     * seller; gouMaiYuanYin 1 = the buyer's own equity fell short, 2 = a 合作方 buyer, which gives
     * none of its own; huoDeBenDian* = the buyer's own equity the customer got with the purchase,
     * huoDeQiTaDian* = the seller's equity bought for the customer (bought at its opening-cost value).
     */
    private Object trades(Req r, boolean bought) {
        List<Object> list = new ArrayList<>();
        for (int i = r.st.trades.size() - 1; i >= 0; i--) {
            Trade t = r.st.trades.get(i);
            if ((bought ? t.shopBuyerId : t.shopId).equals(r.p("shopId")) && inDate(t.shopStkTradeCreatTime, r)) {
                Shop buyer = r.st.shop(t.shopBuyerId);
                Shop seller = r.st.shop(t.shopId);
                Sale sale = r.st.sale(t.usdId);
                if (sale == null) {
                    // a seeded trade without its sale: only the customer is known
                    sale = new Sale();
                    sale.usdUserPhone = r.st.user(t.userId).userPhone;
                    sale.usdInvestment = sale.usdShopStockScale = sale.usdShopCost = "0";
                }
                Employee e = r.st.employee(t.employeeId);
                list.add(obj("employeeAccount", e == null ? "" : e.employeeAccount,
                        "employeePhone", e == null ? "" : e.employeePhone,
                        "usdUserPhone", sale.usdUserPhone, "xiaoFeiJinE", sale.usdInvestment,
                        "gouMaiYuanYin", buyer.shopBusinessType == 2 ? 2 : 1,
                        "gouMaiShopName", buyer.shopName, "gouMaiShopBusinessType", buyer.shopBusinessType,
                        "shopBusinessType", buyer.shopBusinessType,
                        "spendShopName", seller.shopName, "spendShopBusinessType", seller.shopBusinessType,
                        "huoDeBenDianGuQuanBiLi", sale.usdShopStockScale, "huoDeBenDianKaiDianChengBen", sale.usdShopCost,
                        "huoDeQiTaDianGuQuanBiLi", t.shopBuyStock, "huoDeQiTaDianKaiDianChengBen", t.shopBuyCost,
                        "gouMaiGuQuanJinE", t.shopBuyCost, "shopStkTradeCreatTime", t.shopStkTradeCreatTime));
            }
        }
        return ok(page(list, r));
    }

    /**
     * The shop's own equity its customers got: the purchases that gave some (usrStkType 2 plain,
     * 3 and 4 with an exchange, userStockGive* the share exchanged), with the operator.
     */
    private Object selfStock(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = r.st.sales.size() - 1; i >= 0; i--) {
            Sale s = r.st.sales.get(i);
            if (s.shopId.equals(r.p("shopId")) && num(s.usdShopCost).add(num(s.userStockGiveShopCost)).signum() > 0
                    && inDate(s.usrStkCreateTime, r)) {
                Employee e = r.st.employee(s.employeeId);
                list.add(obj("usrStkType", s.usrStkType, "usrStkCreateTime", s.usrStkCreateTime,
                        "usdUserPhone", s.usdUserPhone, "employeeAccount", e == null ? "" : e.employeeAccount,
                        "employeePhone", e == null ? "" : e.employeePhone, "usdInvestment", s.usdInvestment,
                        "usdShopStockScale", s.usdShopStockScale, "usdShopCost", s.usdShopCost,
                        "userStockGiveScale", s.userStockGiveScale, "userStockGiveShopCost", s.userStockGiveShopCost));
            }
        }
        return ok(page(list, r));
    }
}

package merchantserver;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Sale;
import merchantserver.State.Shop;
import merchantserver.State.Trade;

import static merchantserver.MerchantServer.notFound;
import static merchantserver.MerchantServer.num;
import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;

/**
 * Stand-in for the merchant server: a shop's dashboard figures, its photos and financial reports,
 * and the agreements. The shop's details are AccountRoutes' info/{shopId}. An
 * unknown shop answers 404, which the screens show.
 */
final class ShopRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/shop/shop/shopStatistics/{shopId}", this::statistics);
        s.get("/api/shop/shopPic/listWithPage", this::pics);
        s.get("/api/shop/shop/listShopCaiWuBaoBiao", this::reports);
        s.get("/api/admin/agreement/key/{key}", this::agreement);
    }

    /**
     * CountBean.data, counted from the shop's sales: the customers, the gifts and the opening cost
     * they got (with the exchanges); the earnings are what other shops paid for its equity, less
     * the withdrawals (the state keeps none: nothing in the app submits one).
     */
    private Object statistics(Req r) {
        Shop shop = r.st.shop(r.p("shopId"));
        if (shop == null) {
            return notFound("商家不存在");
        }
        Set<String> users = new HashSet<>();
        int count = 0;
        BigDecimal cost = BigDecimal.ZERO;
        for (Sale sale : r.st.sales) {
            if (sale.shopId.equals(shop.shopId)) {
                users.add(sale.userId);
                count++;
                cost = cost.add(num(sale.usdShopCost)).add(num(sale.userStockGiveShopCost));
            }
        }
        BigDecimal earned = BigDecimal.ZERO;
        for (Trade t : r.st.trades) {
            if (t.shopId.equals(shop.shopId)) {
                earned = earned.add(num(t.shopBuyCost));
            }
        }
        return ok(obj("leiJiYongHuShuLiang", String.valueOf(users.size()),
                "leiJiSongChuGuQuanCiShu", String.valueOf(count), "leiJiZengSongKaiDianChengBen", str(cost),
                "keTiXianShouYiJinE", str(earned), "leiJiTiXianZongE", "0"));
    }

    /** PictureBean.data {pages, lastPage, list}: the shop's pictures of a type (6 stands for the real photos, 2). */
    private Object pics(Req r) {
        Shop shop = r.st.shop(r.q("shopPicShopId"));
        if (shop == null) {
            return notFound("商家不存在");
        }
        int type = Integer.parseInt(r.q("shopPicType"));
        Map<String, Object> page = page(r.st.pics(shop.shopId, type == 6 ? 2 : type), r);
        page.put("lastPage", page.get("pages"));
        return ok(page);
    }

    /** PictureBean.data {pages, picList}: the shop's financial reports (type 7). */
    private Object reports(Req r) {
        Shop shop = r.st.shop(r.q("shopId"));
        if (shop == null) {
            return notFound("商家不存在");
        }
        Map<String, Object> page = page(r.st.pics(shop.shopId, 7), r);
        page.put("picList", page.remove("list"));
        return ok(page);
    }

    /** ServerBean.data: the agreement's HTML. */
    private Object agreement(Req r) {
        String html = r.st.agreements.get(r.p("key"));
        return html == null ? notFound("协议不存在") : ok(obj("agreementContent", html));
    }
}

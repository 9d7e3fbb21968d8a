package merchantserver;

import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Shop;

import static merchantserver.MerchantServer.obj;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;

/**
 * Stand-in for the merchant server: the merchants tab and the merchant search: the shops
 * narrowed by name, state, city, business type and category, paged.
 */
final class ShopListRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/shop/shop/listCommon", this::listCommon);
    }

    /**
     * ShopInfomationBean.data: the shops whose name contains shopName and whose state, city, business
     * type and category are the ones sent (a parameter not sent or empty = any).
     */
    private Object listCommon(Req r) {
        List<Object> list = new ArrayList<>();
        for (Shop s : r.st.shops) {
            if (s.shopName.contains(r.q("shopName")) && is(r, "shopState", String.valueOf(s.shopState))
                    && is(r, "shopCityId", s.shopCityId)
                    && is(r, "shopBusinessType", String.valueOf(s.shopBusinessType))
                    && is(r, "shopCategoryId", s.shopCategoryId)) {
                list.add(obj("shopId", s.shopId, "shopName", s.shopName, "shopHeadPic", s.shopHeadPic,
                        "shopAddress", s.shopAddress, "shopBusinessType", s.shopBusinessType,
                        "shopCategoryName", r.st.categoryName(s.shopCategoryId),
                        "shopCityName", s.shopCityNameReal, "shopCityNameReal", s.shopCityNameReal,
                        "shopOutConsumeStock", s.shopOutConsumeStock, "shopOutStock", s.shopOutStock,
                        "shopOutCost", str(s.outCost()), "beforeLeaveCost", str(s.leaveSendCost()),
                        "beforeLeaveStock", str(s.sendLeaveStock()),
                        "sendOver", s.leaveSendCost().signum() > 0 ? 0 : 1));
            }
        }
        return ok(page(list, r));
    }

    private static boolean is(Req r, String name, String value) {
        return r.q(name).isEmpty() || r.q(name).equals(value);
    }
}

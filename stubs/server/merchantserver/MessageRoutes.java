package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import merchantserver.MerchantServer.Req;
import merchantserver.State.Sale;
import merchantserver.State.Shop;

import static merchantserver.MerchantServer.fail;
import static merchantserver.MerchantServer.ok;
import static merchantserver.MerchantServer.page;
import static merchantserver.MerchantServer.str;
import static merchantserver.MerchantServer.tree;

/**
 * Stand-in for the merchant server: the messages tab, newest first.
 * - systemNotices {msgId, type, title, content, createTime, lookUserIds}: platform notices (type 2 =
 *   to shops); msgIsLook (0/1) is answered for the asking userId (the shop id) from lookUserIds.
 * - shopMessages {msgId, shopId, msgType, msgStockType, msgIsLook, msgCreateTime, stockMsgTypeN}:
 *   equity-gift notifications (msgType 2); msgIsLook 2 unread, 1 read, as DiscountReceordFragment
 *   reads it. A paid sale adds one (saleMessage).
 * - leaveWords {leaveWordId, leaveWordType (2 = shop), leaveWordShopId, leaveWordShopEmployeeId,
 *   leaveWordContent, leaveWordPhone, leaveWordCreateTime (all strings), leaveWordIsReply (0/1),
 *   leaveWordReplyContent, leaveWordReplyTime, leaveWordMasterIsLook (0/1)}: a feedback as submitted
 *   (leaveWordShopId = the submitting employee's shop; unreplied, unread), later answered by the
 *   platform. The replies page lists the replied ones of its shop and employee.
 */
final class MessageRoutes implements MerchantServer.Routes {

    @Override
    public void register(MerchantServer s) {
        s.get("/api/admin/systemMessage/type/{userId}", this::notices);
        s.put("/api/admin/systemMessage/isLook/{id}", this::lookNotice);
        s.get("/api/shop/shopMessage/list",
                r -> ok(page(filter(r.st.shopMessages, r, "msgCreateTime", "msgType", "shopId"), r)));
        s.put("/api/shop/shopMessage/yiDu/{msgId}",
                r -> look(find(r.st.shopMessages, "msgId", r.p("msgId")), "msgIsLook"));
        s.get("/api/admin/leaveWord", r -> ok(page(filter(r.st.leaveWords, r, "leaveWordCreateTime",
                "leaveWordIsReply", "leaveWordType", "leaveWordShopId", "leaveWordShopEmployeeId"), r)));
        s.put("/api/admin/leaveWord/isLook/{leaveWordId}",
                r -> look(find(r.st.leaveWords, "leaveWordId", r.p("leaveWordId")), "leaveWordMasterIsLook"));
    }

    private Object notices(Req r) {
        JsonPrimitive user = new JsonPrimitive(r.p("userId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : filter(r.st.systemNotices, r, "createTime", "type")) {
            JsonObject o = tree(n);
            o.remove("lookUserIds");
            o.addProperty("msgIsLook", n.getAsJsonArray("lookUserIds").contains(user) ? 1 : 0);
            list.add(o);
        }
        return ok(page(list, r));
    }

    private Object lookNotice(Req r) {
        JsonObject n = find(r.st.systemNotices, "msgId", r.p("id"));
        if (n == null) {
            return fail("消息不存在");
        }
        JsonArray look = n.getAsJsonArray("lookUserIds");
        if (!look.contains(new JsonPrimitive(r.q("userId")))) {
            look.add(r.q("userId"));
        }
        return ok(null);
    }

    private static Object look(JsonObject o, String key) {
        if (o == null) {
            return fail("消息不存在");
        }
        o.addProperty(key, 1);
        return ok(null);
    }

    /** The stored objects whose keys equal the query parameters given, newest (by the time key) first. */
    private static List<JsonObject> filter(List<JsonObject> stored, Req r, String timeKey, String... keys) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : stored) {
            boolean match = true;
            for (String k : keys) {
                match &= r.q(k).isEmpty() || r.q(k).equals(text(o, k));
            }
            if (match) {
                list.add(o);
            }
        }
        list.sort((a, b) -> text(b, timeKey).compareTo(text(a, timeKey)));
        return list;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        return State.find(list, o -> value.equals(text(o, key)));
    }

    /**
     * The gift notification of a paid sale (SaleRoutes.pay), with the shop's figures after it. Only a
     * sale the shop's own equity sufficed for (leaveStockType 1: msgStockType 1) is complete at
     * payment; the others complete when other shops' equity is bought for the customer.
     */
    static void saleMessage(State st, Sale sale, Shop shop) {
        if (!"1".equals(sale.leaveStockType)) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("msgId", st.nextId());
        m.addProperty("shopId", shop.shopId);
        m.addProperty("msgType", "2");
        m.addProperty("msgStockType", "1");
        m.addProperty("msgIsLook", 2);
        m.addProperty("msgCreateTime", sale.usrStkCreateTime);
        JsonObject t = new JsonObject();
        t.addProperty("userPhone", sale.usdUserPhone);
        t.addProperty("usdInvestmentStr", sale.usdInvestment);
        t.addProperty("usdShopCostStr", sale.usdShopCost);
        t.addProperty("usdShopStockScaleStr", sale.usdShopStockScale);
        t.addProperty("shopOutStockStr", shop.shopOutStock);
        t.addProperty("shopOutCostDBStr", str(shop.outCost()));
        t.addProperty("shopOutLeaveCostDBStr", str(shop.leaveSendCost()));
        t.addProperty("shopLeaveSendUserStockStr", str(shop.sendLeaveStock()));
        m.add("stockMsgType1", t);
        st.shopMessages.add(m);
    }
}

/*
 * Checks the screens reached from the store dashboard that list equity trades: the purchase list
 * for the buyer and the seller, and the two gift tabs of the record screen. Before each test a
 * session is saved and a shop-to-shop purchase is posted straight to the test server, so the lists
 * hold that purchase besides the seeded rows. Tests click a dashboard button, build the next
 * activity from the Intent it started, and wait until the list adapter holds the expected count.
 * They then render rows with getView and compare their texts. Month filters are fed back through
 * receiveResult, and the server's refuse and offline switches drive the failure paths.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.homepage.recharge.CountRecordActivity;
import com.elsatro.merchant.module.homepage.recharge.MerchantDetailActivity;
import com.elsatro.merchant.module.homepage.recharge.StoreManageActivity;
import com.elsatro.merchant.view.SwipeRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The equity trades between shops and the equity the own shop gave, from the store dashboard. */
public class TradeRecordsTest extends AppTestCase {

    /** The own shop gives the 199800 yuan it has left of a 2000000 yuan sale and buys 200 yuan from 茶语时光, as BuyOtherShopTest pays. */
    @Before
    public void buyFromAnotherShop() throws IOException {
        saveSession();
        Request request = new Request.Builder().url(baseUrl + "api/trade/shopStockTrade/shopBuyshop/pay").header("token", SPutils.get("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"shopId\":\"1002\",\"shopBuyerId\":\"1001\","
                        + "\"userId\":\"2003\",\"employeeId\":\"3001\",\"usdInvestment\":\"2000000\",\"usdType\":\"0\","
                        + "\"leaveStockType\":\"2\",\"shopBuyCost\":\"200\"}")).build();
        // The response is closed unread; the tests below rely on this purchase being stored, as
        // their 200 yuan rows show.
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void purchaseListedForTheBuyerAndTheSeller() {
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        store.findViewById(R.id.bt_purchase).performClick();
        PurchaseDetailActivity bought = Robolectric.buildActivity(PurchaseDetailActivity.class, nextStarted()).setup().get();
        // Three rows are expected, and the posted purchase is the first of them.
        View row = firstRow(bought, 3);
        idleUntil(() -> text(bought, R.id.tv_first_num).equals("300元"));
        assertEquals("来自操作员-悦味店长(13800000001)", text(row, R.id.tv_opera_account));
        assertEquals("该用户获得股权比例 19.98%", text(row, R.id.tv_merchantmoney_income));
        assertEquals("因本商家股权不足已购买(茶语时光·第三方)的股权", text(row, R.id.tv_gouma_shuoming));
        assertEquals("该用户获得股权比例 0.025%", text(row, R.id.tv_merchantmoney));
        assertEquals("购买金额为 200元", text(row, R.id.tv_gouma_count_jine));
        assertEquals("获得用户为13900000003", text(row, R.id.tv_get_people));

        // the seller lists it too, above the seeded purchases
        Intent shop = new Intent().putExtra("shopid", "1002");
        // The same purchase, seen from seller 1002 and reached through its merchant detail screen.
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class, shop).setup().get();
        detail.findViewById(R.id.bt_be_purchased).performClick();
        PurchaseDetailActivity sold = Robolectric.buildActivity(PurchaseDetailActivity.class, nextStarted()).setup().get();
        row = firstRow(sold, 3);
        idleUntil(() -> text(sold, R.id.tv_first_num).equals("310元"));
        assertEquals("本店被悦味小厨·自营购买200元的股权", text(row, R.id.hq_quanqun));
        assertEquals("该商家获得股权比例 0.025%", text(row, R.id.tv_merchantmoney_xiaofei));

        // a month without trades
        View list = sold.findViewById(R.id.sw_list);
        // The list's parent and slot are kept before filtering. An empty month takes the list out
        // of its parent, so the empty text is read from whatever then sits at the same index.
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        sold.findViewById(R.id.rl).performClick();
        Intent pick = shadowOf(sold).getNextStartedActivityForResult().intent;
        // The month picker's result is handed back directly, with type 0 and a month that has no
        // trades.
        shadowOf(sold).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("type", 0).putExtra("time", "2025-05"));
        idleUntil(() -> list.getParent() == null);
        assertEquals("2025-05", text(sold, R.id.tv_date));
        assertEquals("暂无购买记录", ((TextView) ((ViewGroup) parent.getChildAt(index)).getChildAt(0)).getText().toString());
    }

    @Test
    public void giftsListedUnderTheirTabs() {
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        store.findViewById(R.id.rl_sendrecord).performClick();
        CountRecordActivity records = Robolectric.buildActivity(CountRecordActivity.class, nextStarted()).setup().get();
        ViewPager pager = (ViewPager) records.findViewById(R.id.user_viewpager);
        // Both tab fragments are taken from the pager's adapter: position 0 lists the own shop's
        // gifts, and position 1 the purchases from other shops.
        Fragment own = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Fragment other = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);

        ListView ownList = (ListView) own.getView().findViewById(R.id.usercoupon_listview);
        idleUntil(() -> ownList.getAdapter().getCount() == 3);
        View row = ownList.getAdapter().getView(0, null, ownList);
        assertEquals("来自操作员-悦味店长(13800000001)", text(row, R.id.tv_who));
        assertEquals("该用户占商家开店成本199800.00元", text(row, R.id.member_share_cost));
        // the plain gift's row, recycled for the one with an in-store exchange
        assertEquals(View.GONE, row.findViewById(R.id.ll7).getVisibility());
        // Row 1 reuses row 0's view as convertView, so ll7 turning VISIBLE checks that each row
        // sets that section's visibility itself.
        row = ownList.getAdapter().getView(1, row, ownList);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll7).getVisibility());
        assertEquals("线下消费兑换", text(row, R.id.tv_duihuants));
        assertEquals("已兑换股权比例0.005%", text(row, R.id.member_get_equity0));

        ListView otherList = (ListView) other.getView().findViewById(R.id.lv);
        idleUntil(() -> otherList.getAdapter().getCount() == 3);
        row = otherList.getAdapter().getView(0, null, otherList);
        assertEquals("获得用户为13900000003", text(row, R.id.tv_shop));
        assertEquals("该用户获得股权比例 0.025%", text(row, R.id.tv8));
        assertEquals("购买金额为 200元", text(row, R.id.tv10));

        // the own shop's gifts of one month
        own.getView().findViewById(R.id.rl).performClick();
        Intent pick = shadowOf(records).getNextStartedActivityForResult().intent;
        shadowOf(records).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("type", 0).putExtra("time", "2025-03"));
        // Filtering to a month that has one gift narrows the list from three rows to one.
        idleUntil(() -> ownList.getAdapter().getCount() == 1);
        assertEquals("该用户在本店的消费金额 300.00元", text(ownList.getAdapter().getView(0, null, ownList), R.id.member_consumption_money));
    }

    @Test
    public void giftListsStopTheirSpinnersWhenNoPageComes() {
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        store.findViewById(R.id.rl_sendrecord).performClick();
        CountRecordActivity records = Robolectric.buildActivity(CountRecordActivity.class, nextStarted()).setup().get();
        ViewPager pager = (ViewPager) records.findViewById(R.id.user_viewpager);
        Fragment own = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Fragment other = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        ListView ownList = (ListView) own.getView().findViewById(R.id.usercoupon_listview);
        ListView otherList = (ListView) other.getView().findViewById(R.id.lv);
        SwipeRefreshView ownSw = (SwipeRefreshView) own.getView().findViewById(R.id.sw_list);
        SwipeRefreshView otherSw = (SwipeRefreshView) other.getView().findViewById(R.id.swList);
        idleUntil(() -> ownList.getAdapter().getCount() == 3 && otherList.getAdapter().getCount() == 3);

        // one page each: a load at the end asks for nothing, keeps its page and stops
        ReflectionHelpers.<SwipeRefreshView.OnLoadListener>getField(ownSw, "mOnLoadListener").onLoad();
        ReflectionHelpers.<SwipeRefreshView.OnLoadListener>getField(otherSw, "mOnLoadListener").onLoad();
        // settle gives both loads time to finish before the page counters are read.
        settle(1500);
        // page is read by reflection from each fragment and stays 1, since only one page exists.
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(own, "page"));
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(other, "page"));

        // a refused refresh stops the spinner; the list it emptied is in step with its adapter
        server.refuse("/api/trade/userStock/shopApp/shopSelfstock");
        refresh(ownSw);
        assertTrue(ShadowToast.showedToast("服务繁忙"));
        assertFalse(ownSw.isRefreshing());
        // The refused refresh empties the list. Both the ListView's count and, for the other tab,
        // its adapter's count are read, so a list out of step with its adapter would fail.
        assertEquals(0, ownList.getCount());
        server.refuse("/api/shop/shop/gouMaiShangJiaGuQuanLog");
        refresh(otherSw);
        assertFalse(otherSw.isRefreshing());
        assertEquals(0, otherList.getAdapter().getCount());
        assertEquals(0, otherList.getCount());
        // a refresh that gets no answer stops too (on lists opened again: an error view stands in for these)
        server.refuse(null);
        // refuse(null) is called before the record screen is reopened from the same Intent, and
        // its own tab is awaited at three rows before the server goes offline.
        records = Robolectric.buildActivity(CountRecordActivity.class, records.getIntent()).setup().get();
        pager = (ViewPager) records.findViewById(R.id.user_viewpager);
        Fragment own2 = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        idleUntil(() -> ((ListView) own2.getView().findViewById(R.id.usercoupon_listview)).getAdapter().getCount() == 3);
        server.offline(true);
        SwipeRefreshView ownSw2 = (SwipeRefreshView) own2.getView().findViewById(R.id.sw_list);
        refresh(ownSw2);
        // With the server offline, the refresh fails at the network level and shows the
        // request-failed toast.
        assertTrue(ShadowToast.showedToast("网络请求失败"));
        assertFalse(ownSw2.isRefreshing());
    }

    /** The first row once the list holds that many. */
    private View firstRow(Activity activity, int count) {
        ListView lv = (ListView) activity.findViewById(R.id.lv);
        // Waits on the adapter count; the first row is then drawn with getView rather than taken
        // from the ListView's children.
        idleUntil(() -> lv.getAdapter().getCount() == count);
        return lv.getAdapter().getView(0, null, lv);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

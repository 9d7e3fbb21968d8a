/*
 * Exercises the flow where a sale asks for more equity than the own shop has left, so the
 * difference is bought from another shop and paid from the shop's advance money. Each step clicks
 * a button, waits with awaitStarted for the Intent that click starts, and builds the next activity
 * from it. The test checks the texts shown and then, through direct calls to the test server with
 * the saved token, the balances left afterwards. quote and post reach the same server without the
 * UI, to get sale data or record earlier sales. The static choice fields on
 * PreparatoryMerchantActivity outlive any one activity, so they are reset before each test.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ShopInfomationBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.bean.SpendingMoneyBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.homepage.recharge.GiveAndPay2Activity;
import com.elsatro.merchant.module.homepage.recharge.GiveAndPayActivity;
import com.elsatro.merchant.module.homepage.recharge.GiveCooperateActivity;
import com.elsatro.merchant.module.homepage.recharge.GiveCount2Activity;
import com.elsatro.merchant.module.homepage.recharge.GiveCount3Activity;
import com.elsatro.merchant.module.homepage.recharge.InputCountMoneyActivity;
import com.elsatro.merchant.module.homepage.recharge.ListCouponAdapter;
import com.elsatro.merchant.module.homepage.recharge.PaySuccessActivity;
import com.elsatro.merchant.module.merchant.SelectTypeActivity;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.view.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying another shop's equity for the customer with the advance money. */
public class BuyOtherShopTest extends AppTestCase {
    /**
     * Holds the Intent that awaitStarted's poll last saw; a lambda cannot assign a local variable,
     * so the result is kept in a field.
     */
    private Intent started;

    @Before
    public void clearChoice() throws IOException {
        // These statics keep the category picked in an earlier test, such as the "8" that
        // categoriesFilterTheShops leaves, so they are cleared and each test starts unfiltered.
        PreparatoryMerchantActivity.TYPEID = null;
        PreparatoryMerchantActivity.TYPE = 0;
        saveSession();
    }

    @Test
    public void saleBeyondOwnEquityBuysFromAnotherShopWithAdvanceMoney() throws IOException {
        // the own shop has 199800 yuan of equity left to give; 10% of 2000000 asks 200000
        Intent input = new Intent().putExtra("phone", "13900000003").putExtra("type", "0");
        InputCountMoneyActivity money = Robolectric.buildActivity(InputCountMoneyActivity.class, input).setup().get();
        ((EditText) money.findViewById(R.id.et)).setText("2000000");
        money.findViewById(R.id.bt).performClick();
        // The 200000 asked, less the 199800 still free, gives the 200 yuan shown as the amount to
        // buy elsewhere.
        GiveCount3Activity give = Robolectric.buildActivity(GiveCount3Activity.class, awaitStarted()).setup().get();
        assertEquals("提示:本次应根据200元购买其他商家的股权", text(give, R.id.tv_buy));

        give.findViewById(R.id.bt_choose).performClick();
        PreparatoryMerchantActivity pre = Robolectric.buildActivity(PreparatoryMerchantActivity.class, awaitStarted()).setup().get();
        // Only one shop can sell at this point, so the first tab is awaited at one row.
        ListView list = shopList(pre, 1);
        assertEquals("茶语时光", text(list.getChildAt(0), R.id.tv_name));
        // A shop is chosen by its row's select icon; the confirm button is found in the fragment's
        // view, not the activity's.
        list.getChildAt(0).findViewById(R.id.iv_select_man).performClick();
        pre.preMerchantFragment.getView().findViewById(R.id.bt_choose).performClick();

        GiveAndPay2Activity confirm = Robolectric.buildActivity(GiveAndPay2Activity.class, awaitStarted()).setup().get();
        assertEquals("已选择茶语时光", text(confirm, R.id.tv_shopselelct));
        // The pay dialog shows the 200 yuan shortfall, not the whole sale.
        View dialog = openDialog(confirm);
        assertEquals("200元", text(dialog, R.id.tv_pay_money));
        assertEquals("收款商家：茶语时光", text(dialog, R.id.tv_pay_shop));
        dialog.findViewById(R.id.bt_pay).performClick();

        Intent success = awaitStarted();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("200元", text(done, R.id.tvAllNum));
        assertEquals("悦味小厨", text(done, R.id.tvSendmerechantname));
        done.findViewById(R.id.bt).performClick();
        // Pressing the button on the success screen sets the shared paysuccessflag to 1 and
        // finishes the screen.
        assertEquals(1, Constant.paysuccessflag);
        assertTrue(done.isFinishing());

        // The balances are read back from the server: the 50000 of advance money that
        // tooLittleAdvanceMoneyIsRefused finds untouched, less the 200 paid, leaves 49800, and the
        // own shop has no cost left to give.
        String own = get("api/shop/shop/info/1001", SPutils.get("token"));
        assertTrue(own, own.contains("\"resultShopAdvanceMoney\":\"49800\"") && own.contains("\"shopLeaveSendCost\":\"0\""));
        assertTrue(get("api/shop/shop/info/1002", SPutils.get("token")).contains("\"shopLeaveSendCost\":\"99800\""));
    }

    @Test
    public void categoriesFilterTheShops() throws IOException {
        // The picker is opened directly, with quote supplying the same sale data a 2000000 yuan
        // sale gives the give screens.
        Intent intent = new Intent().putExtra("spenddata", quote("2000000")).putExtra("flag", 2);
        PreparatoryMerchantActivity pre = Robolectric.buildActivity(PreparatoryMerchantActivity.class, intent).setup().get();
        shopList(pre, 1);
        GridView grid = (GridView) pre.findViewById(R.id.gv_type);
        // The category grid fills asynchronously; eight entries are expected, and the last one
        // leads to the full category list.
        idleUntil(() -> grid.getAdapter().getCount() == 8);
        // 餐饮美食: the own shop is left out and the fruit shop has nothing left to give
        assertEquals("餐饮美食", pre.listtype.get(1).getCategoryName());
        // performItemClick takes both position and id, here both 1, which is the second category.
        grid.performItemClick(null, 1, 1);
        idleUntil(() -> pre.preMerchantFragment.listbean.isEmpty());

        assertEquals("更多", pre.listtype.get(7).getCategoryName());
        grid.performItemClick(null, 7, 7);
        // The last grid item starts the category picker for a result. The picker is built from
        // that Intent, and its result is handed back through receiveResult in place of the picker
        // finishing.
        Intent pick = shadowOf(pre).getNextStartedActivityForResult().intent;
        SelectTypeActivity types = Robolectric.buildActivity(SelectTypeActivity.class, pick).setup().get();
        ListView typeList = (ListView) types.findViewById(R.id.gv_type);
        idleUntil(() -> typeList.getAdapter().getCount() == 10);
        // Picking the ninth of the ten loaded categories filters the first tab to the shop checked
        // below.
        typeList.performItemClick(null, 8, 8);
        shadowOf(pre).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // a filtered first tab lists shops in any state: the gym is being prepared
        ListView list = shopList(pre, 1);
        assertEquals("星辰健身", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("8", PreparatoryMerchantActivity.TYPEID);
    }

    @Test
    public void tooLittleAdvanceMoneyIsRefused() throws IOException {
        // a sale that gives all the own shop has left, then one that must buy 60000 yuan of equity
        post("api/trade/userStockDes/stockDes/pay", "{\"employeeId\":\"3001\",\"leaveStockType\":\"1\",\"usdInvestment\":\"1998000\","
                + "\"shopId\":\"1001\",\"usdType\":\"0\",\"userId\":\"2001\"}");
        Intent intent = new Intent().putExtra("spenddata", quote("600000")).putExtra("type", "0");
        GiveCooperateActivity give = Robolectric.buildActivity(GiveCooperateActivity.class, intent).setup().get();
        // In this flow, GiveCooperateActivity's button leads to the shop picker.
        give.findViewById(R.id.bt).performClick();
        PreparatoryMerchantActivity pre = Robolectric.buildActivity(PreparatoryMerchantActivity.class, awaitStarted()).setup().get();
        shopList(pre, 1).getChildAt(0).findViewById(R.id.iv_select_man).performClick();
        pre.preMerchantFragment.getView().findViewById(R.id.bt_choose).performClick();

        GiveAndPayActivity confirm = Robolectric.buildActivity(GiveAndPayActivity.class, awaitStarted()).setup().get();
        View dialog = openDialog(confirm);
        assertEquals("60000元", text(dialog, R.id.tv_pay_money));
        // 60000 exceeds the 50000 advance money left, so paying shows the refusal toast and starts
        // nothing.
        dialog.findViewById(R.id.bt_pay).performClick();
        String refusal = "预付款余额不足（剩余50000元），请先充值预付款";
        idleUntil(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        // The refused payment leaves the advance money at 50000.
        assertTrue(get("api/shop/shop/info/1001", SPutils.get("token")).contains("\"resultShopAdvanceMoney\":\"50000\""));
    }

    /** Failed loads of both shop lists stop their spinners and keep their page; back asks before leaving. */
    @Test
    public void failedLoadsStopTheSpinnersAndBackAsksFirst() throws IOException {
        Intent intent = new Intent().putExtra("spenddata", quote("2000000")).putExtra("flag", 2);
        PreparatoryMerchantActivity pre = Robolectric.buildActivity(PreparatoryMerchantActivity.class, intent).setup().get();
        shopList(pre, 1);
        // The second tab's view is awaited before going offline, so its refresh layout is in place
        // for the loop below.
        idleUntil(() -> pre.merchantFragment.getView() != null);
        // From here every request fails, so both refreshes and both page loads take their failure
        // paths.
        server.offline(true);
        RefreshLayout[] layouts = {pre.preMerchantFragment.refreshlayout, pre.merchantFragment.refreshlayout};
        for (RefreshLayout layout : layouts) {
            // startRefresh is reached by reflection through MaterialRefreshLayout, the class it is
            // looked up on. The refreshing flag must be false again once the failed request
            // returns.
            ReflectionHelpers.callInstanceMethod(MaterialRefreshLayout.class, layout, "startRefresh");
            idleUntil(() -> true);
            assertFalse(ReflectionHelpers.<Boolean>getField(layout, "refreshing"));
        }
        // With two pages reported, a load at the end of each list asks for page 2. After that
        // request fails, PAGENO must still be 1, so a later load asks for page 2 again.
        pre.preMerchantFragment.TOTALPAGES = 2;
        pre.merchantFragment.TOTALPAGES = 2;
        for (RefreshLayout layout : layouts) {
            ReflectionHelpers.callInstanceMethod(layout, "loadData");
            idleUntil(() -> true);
            assertFalse(ReflectionHelpers.<Boolean>getField(layout, "isLoading"));
        }
        assertEquals(1, pre.preMerchantFragment.PAGENO);
        assertEquals(1, pre.merchantFragment.PAGENO);

        // Back is sent as a down event and an up event. Instead of finishing, the activity shows
        // its confirm popup, and only that popup's confirm button finishes it.
        pre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(pre.isFinishing());
        assertTrue(pre.deleteConfirmPopupWindow.isShowing());
        pre.deleteConfirmPopupWindow.getContentView().findViewById(R.id.bt_confirm).performClick();
        assertTrue(pre.isFinishing());
    }

    /** Nothing in the app starts it: it opens from an Intent carrying its "localmerchant" extra. */
    @Test
    public void giveCount2OpensFromItsExtra() {
        // An incomeValue of 200 with a scale of 0.1 is what the screen formats as 10% and 200.00.
        SpendingMoneyBean.Data shop = JsonUtils.parseJsonToBean("{\"incomeValue\":\"200\",\"investment\":\"2000\","
                + "\"phone\":\"13900000003\",\"shopName\":\"悦味小厨\",\"shopType\":\"1\",\"scale\":0.1}", SpendingMoneyBean.Data.class);
        Intent intent = new Intent().putExtra("localmerchant", shop);
        GiveCount2Activity give = Robolectric.buildActivity(GiveCount2Activity.class, intent).setup().get();
        assertEquals("根据本店消费金额10%计算此用户应得200.00元的股权", text(give, R.id.tv_pre));
    }

    @Test
    public void partnerShopRowShowsItsOwnFigures() throws IOException {
        // the shops as the server lists them: 茶语时光 (第三方), then 花漾美发 (合作方) in the row it leaves
        String json = get("api/shop/shop/listCommon?pageNum=1&pageSize=10&shopName=&shopState=1", SPutils.get("token"));
        List<ShopInfomationBean.DataBean> shops = new ArrayList<>();
        for (ShopInfomationBean.DataBean shop : JsonUtils.parseJsonToBean(json, ShopInfomationBean.class).getData().getList()) {
            if ("1002".equals(shop.getShopId()) || "1005".equals(shop.getShopId())) {
                shops.add(shop);
            }
        }
        assertEquals("花漾美发", shops.get(1).getShopName());
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        ListCouponAdapter adapter = new ListCouponAdapter(shops, RuntimeEnvironment.getApplication(), list);
        // Row 1 is drawn into the view made for row 0, so the asserts check that every field of
        // the recycled row is overwritten with the partner shop's figures.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("剩余开店成本：0元", text(row, R.id.tv_leftmoney));
        assertEquals("剩余股权比例0%", text(row, R.id.tv_leftprecent));
        assertEquals("上海市·丽人美发·合作方", text(row, R.id.tv_shopflag));
    }

    private Intent awaitStarted() {
        // Polls until the next started Intent is non-null; the assignment inside the condition
        // keeps that Intent.
        idleUntil(() -> (started = nextStarted()) != null);
        return started;
    }

    /** The first tab's list once it holds that many shops. */
    private ListView shopList(PreparatoryMerchantActivity pre, int count) {
        // Waits on the fragment's listbean and then returns the ListView; callers read its
        // rendered rows with getChildAt.
        idleUntil(() -> pre.preMerchantFragment.listbean.size() == count);
        return (ListView) pre.preMerchantFragment.getView().findViewById(R.id.lv_coupon);
    }

    private View openDialog(FragmentActivity activity) {
        activity.findViewById(R.id.bt_choose).performClick();
        // The pay dialog is added under the tag "payFragment" after the click, so it is polled for
        // before its view is taken.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("payFragment") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("payFragment")).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What the give screens get for a sale of that amount to customer 13900000003. */
    private SpendingDataBean.Data quote(String amount) throws IOException {
        // Asks the server's sure endpoint for shop 1001, employee 3001 and usdType 0. It returns
        // the parsed Data, which the give screens take as their "spenddata" extra.
        String json = get("api/trade/userStockDes/stockDes/sure?shopId=1001&userPhone=13900000003&investment=" + amount
                + "&employeeId=3001&usdType=0", SPutils.get("token"));
        return JsonUtils.parseJsonToBean(json, SpendingDataBean.class).getData();
    }

    private void post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(baseUrl + path).header("token", SPutils.get("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The call is synchronous and its response is closed unread, so the HTTP status is not
        // checked; the caller sees a failure only as an IOException.
        new OkHttpClient().newCall(request).execute().close();
    }
}

/*
 * Checks the three pages of the messages tab against the test server: system notices, gift
 * messages and replies to the merchant's messages. It covers their rows, unread markers, the
 * detail screens they open, the read state written back, empty views and failed loads. page builds
 * the main screen once per test and picks a page by clicking its tab, rows waits for a laid-out
 * list, and open taps a row and builds the screen it started. server, messages and post talk to
 * the server directly with the saved token, to check what the app changed there.
 */
package com.elsatro.merchant.module.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.bean.MessageData;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.view.RefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The three pages of the messages tab. */
public class MessagesTest extends AppTestCase {
    /**
     * Both are set by the first page call and reused, so one main screen serves all pages a test
     * visits.
     */
    private ViewPager pager;
    private ViewGroup tabs;

    /** The main screen of a saved session switched to its messages tab, showing page i. */
    private Fragment page(int i) {
        if (pager == null) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            main.findViewById(R.id.rb_main_message).performClick();
            pager = (ViewPager) main.findViewById(R.id.vp_messager);
            // The clickable tab views are the children of the tab layout's first child.
            tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tl_title)).getChildAt(0);
        }
        tabs.getChildAt(i).performClick();
        Fragment page = ((DDFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // The wait ends once the adapter's fragment for i has a view.
        idleUntil(() -> page.getView() != null);
        return page;
    }

    /** Waits for the page's list to show its n rows and answers it. */
    private ListView rows(Fragment page, int list, int n) {
        ListView lv = (ListView) page.getView().findViewById(list);
        // Besides the count, the wait needs laid-out children with no layout pending, so
        // getChildAt returns current rows with their markers set.
        idleUntil(() -> lv.getCount() == n && lv.getChildCount() > 0 && !lv.isLayoutRequested());
        return lv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * In these tests an unread row's marker is VISIBLE and a read one's is GONE.
     */
    private static int dot(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /** Opens the row with a tap and answers the screen it started. */
    private Activity open(View row, Class<? extends Activity> screen) {
        row.performClick();
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Reads a path with the app's own saved token, so the answer is what the logged-in employee
     * gets.
     */
    private String server(String path) throws IOException {
        return get(path, SPutils.get("token"));
    }

    @Test
    public void systemNoticeOpensAndIsMarkedRead() throws Exception {
        saveSession();
        ListView lv = rows(page(0), R.id.lv_listview, 2);
        View row = lv.getChildAt(0);
        assertEquals("[系统]平台服务升级通知", text(row, R.id.tv_title));
        assertEquals(View.VISIBLE, dot(row, R.id.iv_islook));
        assertEquals(View.GONE, dot(lv.getChildAt(1), R.id.iv_islook));

        Activity detail = open(row, SystemlnfoDetailActivity.class);
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_content).startsWith("为提供更稳定的服务"));
        String list = "api/admin/systemMessage/type/1001?type=2&pageNo=1&pageSize=10";
        // Opening the notice marks it read on the server; the wait ends when its list has no
        // msgIsLook of 0, and the row's marker then is gone.
        idleUntil(() -> !server(list).contains("\"msgIsLook\":0"));
        assertEquals(View.GONE, dot(lv.getChildAt(0), R.id.iv_islook));
    }

    @Test
    public void paidSaleGiftMessageOpensAndIsMarkedRead() throws Exception {
        saveSession();
        // This paid sale adds a gift message, so page 1 shows 9 rows here instead of the 8 in the
        // other tests.
        post("api/trade/userStockDes/stockDes/pay", "{\"shopId\":\"1001\",\"userId\":\"2001\",\"employeeId\":\"3001\","
                + "\"usdInvestment\":\"100\",\"usdType\":\"0\",\"leaveStockType\":\"1\"}");
        ListView lv = rows(page(1), R.id.lv_message, 9);
        View row = lv.getChildAt(0);
        assertEquals("[成功赠送股权]获得用户13900000001", text(row, R.id.tv_message_title));
        // The row shows 10.00, while the detail screen below shows the 100.00 sent in the post.
        assertEquals("获得开店成本：10.00元", text(row, R.id.tv_message_item2));
        assertEquals(View.VISIBLE, dot(row, R.id.iv_shopfor_new));

        View detail = open(row, InfoDeailActivity.class).getWindow().getDecorView();
        assertEquals("100.00元", text(detail, R.id.tv_costmoney));
        assertEquals("0.001%", text(detail, R.id.tv_precent));
        assertEquals("剩余199790.00元", text(detail, R.id.tv_shop_leftcostprice));
        // The read state is checked on the parsed list: the newest message's msgIsLook turns to 1.
        idleUntil(() -> messages("api/shop/shopMessage/list?msgType=2&shopId=1001&pageNum=1").get(0).getMsgIsLook() == 1);
        assertEquals(View.GONE, dot(lv.getChildAt(0), R.id.iv_shopfor_new));
    }

    @Test
    public void eachGiftTypeOpensItsScreen() throws Exception {
        saveSession();
        // For each of the eight gift rows: the screen it opens, a view in that screen and the text
        // expected there.
        Object[][] byRow = {
                {InfoDeailActivity.class, R.id.tv_style, "外卖兑换"},
                {InfoDeailActivity.class, R.id.tv_style, "线下兑换"},
                {InfoShortDeailActivity.class, R.id.tv_buy_shopname, "星辰健身"},
                {InfoGameRobDeailActivity.class, R.id.tv_style, "抢股权"},
                {InfoGameDeailActivity.class, R.id.tv_style, "游戏兑换"},
                {InfoShortDeailActivity.class, R.id.tv_buy_shopname, "鲜果工坊"},
                {InfoShortDeailActivity.class, R.id.tv_buy_shopname, "茶语时光"},
                {InfoDeailActivity.class, R.id.tv_style, "线下消费"}};
        ListView lv = rows(page(1), R.id.lv_message, 8);
        for (int i = 0; i < byRow.length; i++) {
            // setSelection scrolls row i into view; the child index is offset by the first visible
            // position because the list only holds views for shown rows.
            lv.setSelection(i);
            idleUntil(() -> true);
            View row = lv.getChildAt(i - lv.getFirstVisiblePosition());
            Activity detail = open(row, (Class<? extends Activity>) byRow[i][0]);
            assertEquals(byRow[i][2], text(detail.getWindow().getDecorView(), (Integer) byRow[i][1]));
        }
        // After all eight were opened, no message on the server still has msgIsLook 2.
        idleUntil(() -> !server("api/shop/shopMessage/list?msgType=2&shopId=1001&pageNum=1").contains("\"msgIsLook\":2"));
    }

    @Test
    public void replyOpensAndIsMarkedRead() throws Exception {
        saveSession();
        ListView lv = rows(page(2), R.id.lv_listview, 1);
        View row = lv.getChildAt(0);
        assertEquals("[留言]收款时能否支持一次录入多位顾客的消费？", text(row, R.id.tv_info));
        assertEquals("[回复]感谢您的建议，批量录入功能已列入后续版本计划。", text(row, R.id.tv_custom));
        assertEquals(View.VISIBLE, dot(row, R.id.iv_islook));

        View detail = open(row, SystemlnfoDetailActivity.class).getWindow().getDecorView();
        assertEquals("[回复]\n感谢您的建议，批量录入功能已列入后续版本计划。", text(detail, R.id.tv_content));
        String list = "api/admin/leaveWord?leaveWordIsReply=1&leaveWordType=2&leaveWordShopId=1001"
                + "&leaveWordShopEmployeeId=3001&pageNo=1";
        // For replies the read flag is leaveWordMasterIsLook, which turns to 1.
        idleUntil(() -> server(list).contains("\"leaveWordMasterIsLook\":1"));
        assertEquals(View.GONE, dot(lv.getChildAt(0), R.id.iv_islook));
    }

    @Test
    public void noMessagesShowTheEmptyViews() throws Exception {
        // A session for employee 3002, with that employee cached as the user, has no gift messages
        // and no replies.
        String token = server.issueToken("3002");
        SPutils.put("token", token);
        SPutils.put("userinfo", get("api/shop/shopEmployee/3002", token));
        assertEquals("暂无赠送股权消息", empty(page(1)));
        assertEquals("暂无留言回复", empty(page(2)));
    }

    /** Failed loads of the three pages stop their spinners, keep their rows and their page. */
    @Test
    public void failedLoadsStopTheSpinnersAndKeepTheRows() throws Exception {
        saveSession();
        // Pages 0 and 2 share the lv_listview id; counts are each page's rows, and paths are
        // refused one page at a time.
        int[] lists = {R.id.lv_listview, R.id.lv_message, R.id.lv_listview};
        int[] counts = {2, 8, 1};
        String[] paths = {"/api/admin/systemMessage", "/api/shop/shopMessage/list", "/api/admin/leaveWord"};
        for (int i = 0; i < 3; i++) {
            Fragment page = page(i);
            rows(page, lists[i], counts[i]);
            RefreshLayout layout = ReflectionHelpers.getField(page, "refreshlayout");
            server.offline(true);
            ReflectionHelpers.callInstanceMethod(MaterialRefreshLayout.class, layout, "startRefresh");
            idleUntil(() -> true);
            assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
            assertFalse(spinning(layout));
            // A failed refresh keeps the refresh layout as the page's first child rather than
            // swapping in the empty view.
            assertEquals(layout, ((ViewGroup) page.getView()).getChildAt(0)); // the rows stay listed
            ReflectionHelpers.setField(page, "TOTALPAGES", 2);
            ReflectionHelpers.callInstanceMethod(layout, "loadData");
            idleUntil(() -> true);
            assertFalse(spinning(layout));
            assertEquals(1, (int) ReflectionHelpers.getField(page, "PAGENO"));
            server.offline(false);

            server.refuse(paths[i]);
            ReflectionHelpers.callInstanceMethod(layout, "loadData");
            idleUntil(() -> true);
            assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
            assertFalse(spinning(layout));
            assertEquals(1, (int) ReflectionHelpers.getField(page, "PAGENO"));
            // refuse(null) lifts the block before the next page is tried.
            server.refuse(null);
        }
    }

    /**
     * True while the layout is either refreshing or loading more.
     */
    private static boolean spinning(RefreshLayout layout) {
        return ReflectionHelpers.<Boolean>getField(layout, "refreshing") || ReflectionHelpers.<Boolean>getField(layout, "isLoading");
    }

    /** A game exchange's detail shows the shop's whole equity ratio, then what is left of it. */
    @Test
    public void gameExchangeDetailShowsTheShopsWholeAndLeftRatios() throws Exception {
        saveSession();
        MessageData.DataBean game = messages("api/shop/shopMessage/list?msgType=2&shopId=1001&pageNum=1").get(4);
        // Entry 4 of the first list page is a type 5 message; the intent carries it in "msg" and
        // its id in "msgId", as a row tap would.
        assertEquals("5", game.getMsgStockType());
        Intent intent = new Intent().putExtra("msgId", game.getMsgId()).putExtra("msg", game);
        View detail = Robolectric.buildActivity(InfoGameDeailActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("商家股权比例20%", text(detail, R.id.tv_shop_precent));
        assertEquals("剩余19.978%", text(detail, R.id.tv_shop_leftprecent));
    }

    /** Waits for the page to swap its list for the empty view and answers the view's text. */
    private String empty(Fragment page) {
        ViewGroup root = (ViewGroup) page.getView();
        // Waits until the page's first child is no longer the refresh layout, then reads the text
        // of the first child of the view that replaced it.
        idleUntil(() -> !(root.getChildAt(0) instanceof RefreshLayout));
        return ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private List<MessageData.DataBean> messages(String path) throws IOException {
        return JsonUtils.parseJsonToBean(server(path), MessageData.class).getData().getList();
    }

    private void post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(baseUrl + path).header("token", SPutils.get("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // The response is closed at once; only the change on the server matters.
        new OkHttpClient().newCall(request).execute().close();
    }
}

/*
 * Tests the customers tab under Robolectric: the day list and the all-customers list in
 * MainActivity, one customer's paged purchase history in UserPurcaseActivity, and the date picker
 * screen. Data comes from the test server; some tests first post sales to the pay endpoint with
 * OkHttp so the lists load them. Paging is checked through history.page, the adapter counts and a
 * flag on the refresh view, with pull-ups made of raw touch events. Results from the date screen
 * are delivered to MainActivity by hand, with its controller kept in the shared field started so
 * it can be paused and resumed around that.
 */
package com.elsatro.merchant.module.pagetwo;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.CommonAdapter;
import com.elsatro.merchant.bean.AllUserBean;
import com.elsatro.merchant.bean.UserDay;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.view.SwipeRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomersTabTest extends AppTestCase {

    /**
     * Set by the tests that build MainActivity, so they can pause and resume it later.
     */
    private ActivityController<MainActivity> started;


    /** The customers tab of the main screen with a saved session. */
    private MainActivity customersTab() throws Exception {
        saveSession();
        started = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = started.get();
        // rb_main_orders switches to the customers tab; its day list is attached only after the
        // click is handled, hence the wait for sw_list.
        main.findViewById(R.id.rb_main_orders).performClick();
        idleUntil(() -> main.findViewById(R.id.sw_list) != null);
        return main;
    }

    /** The text of a view in row i of a list. */
    private static String text(ListView lv, int i, int id) {
        // A fresh row is built through the adapter with no view to reuse, so the bound text is
        // read without any layout; i must be below the adapter's count.
        View row = lv.getAdapter().getView(i, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dayListShowsTheSalesAndFiltersByMonth() throws Exception {
        // a sale of today, as the home tab records it
        String sale = "{\"shopId\":\"1001\",\"userId\":\"2003\",\"employeeId\":\"3001\",\"usdType\":\"0\","
                + "\"leaveStockType\":\"1\",\"usdInvestment\":\"100\"}";
        // The sale is posted synchronously before the tab opens, so the day list's first load
        // includes it; close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/trade/userStockDes/stockDes/pay")
                .header("token", server.issueToken("3001"))
                .post(RequestBody.create(MediaType.parse("application/json"), sale)).build()).execute().close();
        MainActivity main = customersTab();
        final ListView lv = (ListView) main.findViewById(R.id.sw_list).findViewById(R.id.lv);
        // Three rows: the new sale first, then the server's own records.
        idleUntil(() -> lv.getAdapter().getCount() == 3);
        assertEquals("13900000003", text(lv, 0, R.id.tv_name));
        assertEquals("于本店消费消费金额:100.00元", text(lv, 0, R.id.tv6));
        assertEquals("0.001%", text(lv, 0, R.id.tv5));
        assertEquals("10.00元", text(lv, 0, R.id.tv7));
        assertEquals("操作员-悦味店长", text(lv, 0, R.id.tv_order));
        assertEquals("线下消费兑换", text(lv, 1, R.id.tv_yu6));
        assertEquals("50.00元", text(lv, 1, R.id.tv3));
        assertEquals("13900000001", text(lv, 2, R.id.tv_name));
        // The loaded day list is also cached under "USERDAY".
        assertTrue(SPutils.get("USERDAY").contains("13900000003"));

        main.findViewById(R.id.rl_record).performClick();
        Intent pick = nextStarted();
        // The main screen is paused as it would be under the date screen, so the later resume runs
        // its normal path.
        started.pause(); // the date screen covers the main one
        ChoiceDateActivity choice = Robolectric.buildActivity(ChoiceDateActivity.class, pick).setup().get();
        choice.findViewById(R.id.tv_time_type).performClick();
        // The type toggle then confirm returns a filter for the current month; the result is
        // passed to MainActivity by hand.
        choice.findViewById(R.id.title_right).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // Resuming after the result checks that the list keeps the filtered single row instead of
        // reloading everything.
        started.resume(); // after the result, as on a device: the list keeps the filter
        // A condition that always holds just lets queued work run before the checks.
        idleUntil(() -> true);
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("13900000003", text(lv, 0, R.id.tv_name));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()),
                ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void customerRowOpensTheirHistory() throws Exception {
        MainActivity main = customersTab();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tl)).getChildAt(0)).getChildAt(1).performClick();
        final ListView lv = (ListView) main.findViewById(R.id.swList).findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        assertEquals("13900000002", text(lv, 0, R.id.phone));
        assertEquals("累计消费金额:1200.00元", text(lv, 0, R.id.mon));
        assertEquals("0.017%", text(lv, 0, R.id.gongtype));
        assertEquals("170.00元", text(lv, 0, R.id.mon1));

        // rl_all in a row opens that customer's history with stocktype "1".
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.rl_all).performClick();
        Intent next = nextStarted();
        assertEquals("1", next.getStringExtra("stocktype"));
        UserPurcaseActivity history = Robolectric.buildActivity(UserPurcaseActivity.class, next).setup().get();
        final ListView rows = (ListView) history.findViewById(R.id.lv);
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        assertEquals("用户13900000002的消费记录", history.mTitleBar.titleMiddle.getText().toString());
        assertEquals("1200.00元", ((TextView) history.findViewById(R.id.tv_amount_cost)).getText().toString());
        assertEquals("于本店消费消费金额:1200.00元", text(rows, 0, R.id.tv_amount_cost));
        assertEquals("线下消费兑换", text(rows, 0, R.id.tv_stock_type));
        assertEquals("2025-04-02 19:05:40", text(rows, 0, R.id.tv_buytime));
    }

    @Test
    public void pullingUpPastTheLastPageKeepsTheRows() throws Exception {
        saveSession();
        String customers = get("api/trade/userStock/shopApp/allUser/1001?pageNum=1&pageSize=10", SPutils.get("token"));
        AllUserBean.ListData first = JsonUtils.parseJsonToBean(customers, AllUserBean.class).getData().getList().get(0);
        Intent intent = new Intent().putExtra("stocktype", "1").putExtra("userAll", first);
        UserPurcaseActivity history = Robolectric.buildActivity(UserPurcaseActivity.class, intent).setup().get();
        final ListView rows = (ListView) history.findViewById(R.id.lv);
        // The first customer has one record, the whole first page.
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        final boolean[] answered = {false};
        // Any data change, even one that leaves the count alone, marks that the pull-up's answer
        // arrived.
        rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        View sw = history.findViewById(R.id.swList);
        // Down at y 400, a move to 300 and up: a 100 px pull upward.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
        idleUntil(() -> answered[0]);
        // The page counter moves to 2 even though that page is empty; the row is kept and the list
        // stays attached instead of an empty view.
        assertEquals(2, history.page);
        assertEquals(1, rows.getAdapter().getCount());
        assertNotNull(sw.getParent()); // the list, not the empty view
    }

    /** A finger pulling up on the list: down, a move 100 px up, up. */
    private static void pullUp(View sw) {
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /** The history of the first customer, who bought `sales` more times, with its first page in. */
    private UserPurcaseActivity history(int sales) throws Exception {
        saveSession();
        String customers = get("api/trade/userStock/shopApp/allUser/1001?pageNum=1&pageSize=10", SPutils.get("token"));
        AllUserBean.ListData first = JsonUtils.parseJsonToBean(customers, AllUserBean.class).getData().getList().get(0);
        // The sale names the first customer, so each post adds one record to their history; the
        // saved session token is sent.
        String sale = "{\"shopId\":\"1001\",\"userId\":\"" + first.getUserId() + "\",\"employeeId\":\"3001\","
                + "\"usdType\":\"0\",\"leaveStockType\":\"1\",\"usdInvestment\":\"100\"}";
        for (int i = 0; i < sales; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/trade/userStockDes/stockDes/pay")
                    .header("token", SPutils.get("token"))
                    .post(RequestBody.create(MediaType.parse("application/json"), sale)).build()).execute().close();
        }
        Intent intent = new Intent().putExtra("stocktype", "1").putExtra("userAll", first);
        UserPurcaseActivity history = Robolectric.buildActivity(UserPurcaseActivity.class, intent).setup().get();
        final ListView rows = (ListView) history.findViewById(R.id.lv);
        idleUntil(() -> rows.getAdapter().getCount() == Math.min(1 + sales, 5));
        return history;
    }

    @Test
    public void aPullUpAsksForOnePageAndATapForNone() throws Exception {
        UserPurcaseActivity history = history(5); // six records, two pages of five
        final ListView rows = (ListView) history.findViewById(R.id.lv);
        View sw = history.findViewById(R.id.swList);
        // The last row is brought into view first so that the pull-up starts a load.
        rows.setSelection(4);
        idleUntil(() -> rows.getLastVisiblePosition() == 4);
        pullUp(sw);
        // The second page adds the sixth record and the counter becomes 2.
        idleUntil(() -> rows.getAdapter().getCount() == 6);
        assertEquals(2, history.page);

        // the load is over and the last row in view: a tap on the list asks for no page
        rows.setSelection(5);
        idleUntil(() -> rows.getLastVisiblePosition() == 5);
        // Down and up at the same point with no move is a tap, which must not load a page.
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 100, 400, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 100, 400, 0));
        idleUntil(() -> true);
        assertEquals(2, history.page);
        assertEquals(6, rows.getAdapter().getCount());
    }

    @Test
    public void aFailedOrRefusedPullUpAsksForThePageAgain() throws Exception {
        UserPurcaseActivity history = history(0);
        View sw = history.findViewById(R.id.swList);
        // An offline pull-up leaves the counter at 1 so the same page is asked for again.
        server.offline(true);
        pullUp(sw);
        idleUntil(() -> true);
        assertEquals(1, history.page);

        server.offline(false);
        // A refused answer also leaves the counter at 1 and clears isLoading, so another pull-up
        // can start.
        server.refuse("/api/trade/userStock/shopApp/allUser/des");
        pullUp(sw);
        idleUntil(() -> true);
        assertEquals(1, history.page);
        assertFalse((Boolean) ReflectionHelpers.getField(sw, "isLoading"));
    }

    @Test
    public void failedOrRefusedListsStopTheirSpinners() throws Exception {
        saveSession();
        // The server is offline before MainActivity is built, so both lists' first loads fail.
        server.offline(true); // and no day list cached yet
        started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        main.findViewById(R.id.rb_main_orders).performClick();
        idleUntil(() -> true);
        List<SwipeRefreshView> lists = new ArrayList<>();
        // The fragment tree is walked breadth first: child fragments are appended to the list
        // while it is read by index, so no iterator is invalidated.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (f instanceof UserDayFragment) {
                lists.add(((UserDayFragment) f).swList);
            } else if (f instanceof AllUserFragment) {
                lists.add(((AllUserFragment) f).swList);
            } else if (f != null && f.getChildFragmentManager().getFragments() != null) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        // Exactly the day list and the all-customers list must be found, each with its spinner
        // stopped.
        assertEquals(2, lists.size());
        for (SwipeRefreshView sw : lists) {
            assertFalse(sw.isRefreshing());
        }

        server.offline(false);
        server.refuse("/api/trade/userStock/shopApp/");
        for (SwipeRefreshView sw : lists) {
            // a pull to refresh
            sw.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(sw, "mListener")).onRefresh();
            idleUntil(() -> true);
            assertFalse(sw.isRefreshing());
        }
    }

    /** A row of the day list as the server sends it, with some fields changed. */
    private static UserDay.ListData row(JsonObject sent, String... changes) {
        // The sent row is copied through Gson so the changes never touch it. changes are name and
        // value pairs; an odd count fails on the index of the missing value.
        JsonObject row = new Gson().fromJson(sent, JsonObject.class);
        for (int i = 0; i < changes.length; i += 2) {
            row.addProperty(changes[i], changes[i + 1]);
        }
        return new Gson().fromJson(row, UserDay.ListData.class);
    }

    @Test
    public void recycledRowsTakeTheirOwnLayout() throws Exception {
        MainActivity main = customersTab();
        // A real row from the day list's first page serves as the template for the made-up rows.
        String day = get("api/trade/userStock/shopApp/1001?employeeId=3001&pageNum=1&pageSize=5", SPutils.get("token"));
        JsonObject sent = new Gson().fromJson(day, JsonObject.class).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        String[] grabStock = {"usrStkType", "6", "shopBusinessType", "1", "stockShopBusinessType", "0", "leaveStockType", "1",
                "otherPobStock", "1", "totalPobPart", "10", "remainPobCopies", "4", "userPobShopCost", "5",
                "userPobShopScale", "0.1", "userLimitShopCost", "5", "userLimitShopScale", "0.1"};
        List<UserDay.ListData> grab = new ArrayList<>();
        grab.add(row(sent, grabStock));
        grab.add(row(sent, "shopBusinessType", "1", "stockShopBusinessType", "0", "leaveStockType", "2"));
        grab.add(row(sent, "shopBusinessType", "1", "stockShopBusinessType", "0", "leaveStockType", "3"));
        UserDay.ListData bought = row(sent, "shopBusinessType", "2", "stockShopBusinessType", "0");

        // the day list: a grab-stock share record, then purchase records in its row view
        ListView lv = (ListView) main.findViewById(R.id.sw_list).findViewById(R.id.lv);
        CommonAdapter<UserDay.ListData> days = (CommonAdapter<UserDay.ListData>) lv.getAdapter();
        // The day adapter's rows are replaced by the grab-stock row and two purchase rows.
        days.reloadListView(grab, true);
        View shown = days.getView(0, null, lv);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.ll_cut).getVisibility());
        for (int i = 1; i < 3; i++) {
            // The same view is bound to the grab-stock row and then to purchase row i, so each
            // purchase row is drawn over a view the grab-stock layout had just changed; the checks
            // show those sections are reset.
            days.getView(0, shown, lv);
            days.getView(i, shown, lv);
            assertEquals(View.GONE, shown.findViewById(R.id.ll_snsum).getVisibility());
            assertEquals(View.GONE, shown.findViewById(R.id.ll_exchange).getVisibility());
            assertEquals(View.VISIBLE, shown.findViewById(R.id.tv_yu).getVisibility());
        }

        // a customer's history: a leave-type-2 row and a grab-stock row, then a bought row in their view
        String customers = get("api/trade/userStock/shopApp/allUser/1001?pageNum=1&pageSize=10", SPutils.get("token"));
        AllUserBean.ListData first = JsonUtils.parseJsonToBean(customers, AllUserBean.class).getData().getList().get(0);
        UserPurcaseActivity history = Robolectric.buildActivity(UserPurcaseActivity.class,
                new Intent().putExtra("stocktype", "1").putExtra("userAll", first)).setup().get();
        // The history's real first page is waited for before its rows are replaced.
        idleUntil(() -> history.adapter.getCount() == 1);
        List<UserDay.ListData> rows = new ArrayList<>();
        rows.add(grab.get(1));
        rows.add(grab.get(0));
        rows.add(bought);
        history.adapter.reloadListView(rows, true);
        ListView hv = (ListView) history.findViewById(R.id.lv);
        View row = history.adapter.getView(0, null, hv);
        // The bought row is bound over a view first used for the leave-type-2 row and must get
        // WRAP_CONTENT height back; then the grab-stock row shows ll_usable_limit, and the bought
        // row bound over that hides ll_shop_cost.
        history.adapter.getView(2, row, hv);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, row.findViewById(R.id.ly_dialog_data_two).getLayoutParams().height);
        history.adapter.getView(1, row, hv);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_usable_limit).getVisibility());
        history.adapter.getView(2, row, hv);
        assertEquals(View.GONE, row.findViewById(R.id.ll_shop_cost).getVisibility());
    }

    /** A picker scrolled to index i and let go. */
    private static void stopAt(NumberPickerView picker, int i) {
        // The value is set directly and an ACTION_UP follows, so the picker handles it as it would
        // when a finger lets go.
        picker.setValue(i);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void datePickerDaysFollowTheMonthShown() throws Exception {
        ChoiceDateActivity choice = Robolectric.buildActivity(ChoiceDateActivity.class,
                new Intent().putExtra("fromContext", "UserPurcaseActivity")).setup().get();
        NumberPickerView month = (NumberPickerView) choice.findViewById(R.id.picker_month);
        NumberPickerView day = (NumberPickerView) choice.findViewById(R.id.picker_day);
        TextView start = (TextView) choice.findViewById(R.id.tv_start_time);
        TextView end = (TextView) choice.findViewById(R.id.tv_start_end);
        // Indexes are zero-based: month 0 with day 30 gives January 31.
        stopAt(month, 0);
        stopAt(day, 30);
        assertTrue(start.getText().toString().endsWith("-01-31"));
        // Moving to April, month index 3, cuts the days to 30 (index 29), and the start date's day
        // clamps to 30.
        stopAt(month, 3); // April has 30 days
        assertEquals(29, day.getMaxValue());
        assertTrue(start.getText().toString(), start.getText().toString().endsWith("-04-30"));

        // the end date, on May the 31st; back on the start date, the days are April's
        choice.findViewById(R.id.lt_end).performClick();
        stopAt(month, 4);
        stopAt(day, 30);
        assertTrue(end.getText().toString().endsWith("-05-31"));
        choice.findViewById(R.id.lt_start).performClick();
        assertEquals(29, day.getMaxValue());
        choice.findViewById(R.id.title_right).performClick();
        assertTrue(shadowOf(choice).getResultIntent().getCharSequenceExtra("timestart").toString().endsWith("-04-30"));
    }
}

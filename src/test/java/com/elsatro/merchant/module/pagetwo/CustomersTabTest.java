package com.elsatro.merchant.module.pagetwo;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.bean.AllUserBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.utils.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomersTabTest extends AppTestCase {

    private ActivityController<MainActivity> started;


    /** The customers tab of the main screen with a saved session. */
    private MainActivity customersTab() throws Exception {
        saveSession();
        started = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = started.get();
        main.findViewById(R.id.rb_main_orders).performClick();
        idleUntil(() -> main.findViewById(R.id.sw_list) != null);
        return main;
    }

    /** The text of a view in row i of a list. */
    private static String text(ListView lv, int i, int id) {
        View row = lv.getAdapter().getView(i, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dayListShowsTheSalesAndFiltersByMonth() throws Exception {
        // a sale of today, as J4 records it
        String sale = "{\"shopId\":\"1001\",\"userId\":\"2003\",\"employeeId\":\"3001\",\"usdType\":\"0\","
                + "\"leaveStockType\":\"1\",\"usdInvestment\":\"100\"}";
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/trade/userStockDes/stockDes/pay")
                .header("token", server.issueToken("3001"))
                .post(RequestBody.create(MediaType.parse("application/json"), sale)).build()).execute().close();
        MainActivity main = customersTab();
        final ListView lv = (ListView) main.findViewById(R.id.sw_list).findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 3);
        assertEquals("13900000003", text(lv, 0, R.id.tv_name));
        assertEquals("于本店消费消费金额:100.00元", text(lv, 0, R.id.tv6));
        assertEquals("0.001%", text(lv, 0, R.id.tv5));
        assertEquals("10.00元", text(lv, 0, R.id.tv7));
        assertEquals("操作员-悦味店长", text(lv, 0, R.id.tv_order));
        assertEquals("线下消费兑换", text(lv, 1, R.id.tv_yu6));
        assertEquals("50.00元", text(lv, 1, R.id.tv3));
        assertEquals("13900000001", text(lv, 2, R.id.tv_name));
        assertTrue(SPutils.get("USERDAY").contains("13900000003"));

        main.findViewById(R.id.rl_record).performClick();
        Intent pick = nextStarted();
        ChoiceDateActivity choice = Robolectric.buildActivity(ChoiceDateActivity.class, pick).setup().get();
        choice.findViewById(R.id.tv_time_type).performClick();
        choice.findViewById(R.id.title_right).performClick();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        idleUntil(() -> lv.getAdapter().getCount() == 1);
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
        idleUntil(() -> rows.getAdapter().getCount() == 1);
        final boolean[] answered = {false};
        rows.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        View sw = history.findViewById(R.id.swList);
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 400, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 300, 0));
        idleUntil(() -> answered[0]);
        assertEquals(2, history.page);
        assertEquals(1, rows.getAdapter().getCount());
        assertNotNull(sw.getParent()); // the list, not the empty view
    }
}

/*
 * Reaches the income, advance-payment and payout record screens from the home screen, or opens
 * them from an Intent, and checks what they list against the test server's data. Robolectric
 * records a started activity without running it. So next() reads each started Intent, checks its
 * target class, and the test builds that activity from the same Intent, keeping the extras the
 * click set. Date filtering goes through ChoiceDateActivity: choose() opens it, pick() drags its
 * number pickers, and answer() hands its result back to the screen that asked. Lists are read by
 * building rows straight from their adapters, after idleUntil sees the expected count.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.module.pagetwo.ChoiceDateActivity;
import com.elsatro.merchant.view.SwipeRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Income overview and drill-down, advance-payment usage, revenue payouts, the date filter. */
public class RecordsTest extends AppTestCase {

    @Test
    public void totalsOpenTheirRecords() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tv_right).performClick();
        AllProceedActivity all = Robolectric.buildActivity(AllProceedActivity.class, next(AllProceedActivity.class)).setup().get();
        RecyclerView rv = (RecyclerView) all.findViewById(R.id.rl_datas);
        // The list fills asynchronously, so the cards are read only after all seven are present.
        idleUntil(() -> rv.getAdapter().getItemCount() == 7);
        List<String> cards = new ArrayList<>();
        View payouts = null;
        // Each card is bound off-screen through card(), so all seven are read whether or not the
        // RecyclerView has laid them out. The card at index 5, the sixth, is kept because tapping
        // it opens the payout detail.
        for (int i = 0; i < 7; i++) {
            View card = card(rv, i);
            cards.add(text(card, R.id.tv_function) + text(card, R.id.tv_money));
            payouts = i == 5 ? card : payouts;
        }
        assertEquals(Arrays.asList("用户累计消费(元)1500.00元", "累计送出开店成本(元)200.00元", "保证金(元)20000.00元",
                "累计提现(元)6000.00元", "累计送出股权比例(%)0.02%", "累计拿出收益(元)2366.00元",
                "累计充值预付款(元)50100.00元"), cards);

        payouts.findViewById(R.id.ll_item).performClick();
        UserAccuInveActivity detail = Robolectric.buildActivity(UserAccuInveActivity.class, next(UserAccuInveActivity.class)).setup().get();
        ListView lv = (ListView) detail.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 3);
        assertEquals("2366.00元", text(detail.getWindow().getDecorView(), R.id.tv_first));
        // A null convertView makes the adapter inflate a fresh row for position 0, without
        // attaching it to the list.
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("35.50元 0.02% 2025-04-02 10:00:00", text(row, R.id.tv_phone) + " " + text(row, R.id.tv_money) + " " + text(row, R.id.tv_time));
    }

    @Test
    public void storeOpensAdvanceUsageAndPayouts() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.tv_left).performClick();
        StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class, next(StoreManageActivity.class)).setup().get();

        // The dashboard stays usable after each tap because only the started Intent is consumed.
        // This lets rl_f and then bt_first both be tapped on it.
        store.findViewById(R.id.rl_f).performClick();
        PreUseDetailActivity usage = Robolectric.buildActivity(PreUseDetailActivity.class, next(PreUseDetailActivity.class)).setup().get();
        ListView lv = (ListView) usage.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(text(row, R.id.tv_yihuo).endsWith("(鲜果工坊·餐饮美食)股权赠送与用户13900000003"));
        assertEquals("该用户占商家开店成本40.00元", text(row, R.id.tv_is4_1_s));

        store.findViewById(R.id.bt_first).performClick();
        MerRevenueRecordActivity payouts = Robolectric.buildActivity(MerRevenueRecordActivity.class, next(MerRevenueRecordActivity.class)).setup().get();
        ListView records = (ListView) payouts.findViewById(R.id.lv_purcase_record);
        idleUntil(() -> records.getAdapter().getCount() == 3);
        // The title is the shop's name followed by a fixed suffix.
        assertEquals("悦味小厨送出收益详情", payouts.mTitleBar.titleMiddle.getText().toString());
        assertEquals("2366.00元", text(payouts.getWindow().getDecorView(), R.id.tv_mo));
        // Position 2 is the third and last row of the single page of three.
        row = records.getAdapter().getView(2, null, records);
        assertEquals("+1080.00元 已送股权0.015%", text(row, R.id.tv_price) + " " + text(row, R.id.tv_2));
    }

    @Test
    public void dateFilterNarrowsTheRecords() throws Exception {
        saveSession();
        // a month, on the payout log: its list and total
        Intent open = new Intent().putExtra("shopId", "1001").putExtra("shopname", "悦味小厨");
        MerRevenueRecordActivity payouts = Robolectric.buildActivity(MerRevenueRecordActivity.class, open).setup().get();
        ListView records = (ListView) payouts.findViewById(R.id.lv_purcase_record);
        idleUntil(() -> records.getAdapter().getCount() == 3);
        ChoiceDateActivity date = choose(payouts, R.id.rl_choice_time);
        // tv_time_type is tapped first, and then only the year and month pickers are set, giving a
        // one-month filter.
        date.findViewById(R.id.tv_time_type).performClick();
        pick(date, R.id.picker_year, "2025");
        pick(date, R.id.picker_month, "03");
        // title_right confirms the choice. answer() then requires the date screen to be finishing
        // before it forwards the result.
        date.findViewById(R.id.title_right).performClick();
        answer(payouts, date);
        // After the result the log reloads for that month. It shows one record, and tv_mo shows
        // that month's total instead of the all-time 2366.00.
        idleUntil(() -> records.getAdapter().getCount() == 1);
        assertEquals("1250.50元 2025-03", text(payouts.getWindow().getDecorView(), R.id.tv_mo) + " "
                + text(payouts.getWindow().getDecorView(), R.id.tv_title_filter));

        // a range, on the advance-payment usage log
        PreUseDetailActivity usage = Robolectric.buildActivity(PreUseDetailActivity.class).setup().get();
        // This usage log was built with no extras, unlike the payout log above.
        ListView lv = (ListView) usage.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 2);
        date = choose(usage, R.id.ll_time);
        pick(date, R.id.picker_year, "2025");
        pick(date, R.id.picker_month, "02");
        pick(date, R.id.picker_day, "01");
        // lt_end moves the pickers on to the end date. Only month and day are dragged for the end,
        // so the end year is whatever the year picker already shows.
        date.findViewById(R.id.lt_end).performClick();
        pick(date, R.id.picker_month, "03");
        pick(date, R.id.picker_day, "31");
        date.findViewById(R.id.title_right).performClick();
        answer(usage, date);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        // The title joins the start date and the end date with a hyphen.
        assertEquals("2025-02-01-2025-03-31", text(usage.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(text(lv.getAdapter().getView(0, null, lv), R.id.tv_time).startsWith("2025-03-18"));

        // a range with no end date is refused
        date = choose(usage, R.id.ll_time);
        date.findViewById(R.id.title_right).performClick();
        // Confirming without an end date shows a dialog and leaves the date screen open, so no
        // result reaches the log.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(date.isFinishing());
    }

    @Test
    public void payoutLogStopsItsSpinnersWhenNoPageComes() throws Exception {
        saveSession();
        Intent open = new Intent().putExtra("shopId", "1001").putExtra("shopname", "悦味小厨");
        MerRevenueRecordActivity payouts = Robolectric.buildActivity(MerRevenueRecordActivity.class, open).setup().get();
        ListView records = (ListView) payouts.findViewById(R.id.lv_purcase_record);
        SwipeRefreshView sw = (SwipeRefreshView) payouts.findViewById(R.id.swl_userpurcaserecord);
        idleUntil(() -> records.getAdapter().getCount() == 3);
        // all on the one page: a load at the end asks for nothing, keeps its page and stops
        ReflectionHelpers.<SwipeRefreshView.OnLoadListener>getField(sw, "mOnLoadListener").onLoad();
        settle(1500);
        assertEquals(1, payouts.page);
        assertFalse(loading(sw));

        // a refused refresh stops its spinner; the list it emptied is in step with its adapter
        server.refuse("/api/shop/shop/songChuShouYiXiangQing");
        refresh(sw);
        // Two counts are checked: the adapter's count and the ListView's own count. The ListView's
        // count only changes when the adapter notifies it, so the two agree only if the emptying
        // was announced.
        assertEquals(0, records.getAdapter().getCount());
        assertEquals(0, records.getCount());
        assertTrue(ShadowToast.showedToast("服务繁忙"));
        assertFalse(sw.isRefreshing());
        // and so does a refresh that gets no answer
        server.refuse(null);
        server.offline(true);
        refresh(sw);
        assertTrue(ShadowToast.showedToast("网络请求失败"));
        assertFalse(sw.isRefreshing());
    }

    /**
     * isLoading is private in SwipeRefreshView, so it is read by reflection.
     */
    private static boolean loading(SwipeRefreshView sw) {
        return ReflectionHelpers.<Boolean>getField(sw, "isLoading");
    }

    private MainActivity startMain() throws Exception {
        saveSession();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the static Constant.shopInfoBean is set after main starts, so the clicks
        // made afterwards happen only once it exists.
        idleUntil(() -> com.elsatro.merchant.base.Constant.shopInfoBean != null);
        // Drains every Intent main started while starting, so next() sees only those from the
        // test's own clicks. The loop ends when nextStarted returns null.
        while (nextStarted() != null) {
            // screens started on the way in are not under test
        }
        return main;
    }

    private Intent next(Class<?> screen) {
        Intent intent = nextStarted();
        // Fails here if the click started a different screen or none; a null Intent would throw
        // before the comparison.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View card(RecyclerView rv, int position) {
        // Creates and binds a holder directly through the adapter instead of asking the
        // RecyclerView for a laid-out child, so any position can be read. The holder is never
        // attached.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, rv.getAdapter().getItemViewType(position));
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ChoiceDateActivity choose(Activity screen, int filter) {
        screen.findViewById(filter).performClick();
        // The date screen is built from the very Intent the filter started, so date.getIntent()
        // later matches the request that answer() reports to.
        return Robolectric.buildActivity(ChoiceDateActivity.class, next(ChoiceDateActivity.class)).setup().get();
    }

    /** Hands the date screen's result back to the screen that asked for it. */
    private static void answer(Activity screen, ChoiceDateActivity date) {
        assertTrue(date.isFinishing());
        // receiveResult finds the pending startActivityForResult request by that Intent, then
        // passes the date screen's result code and data to the asking screen's onActivityResult.
        shadowOf(screen).receiveResult(date.getIntent(),
                shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());
    }

    /** Drags a picker by whole rows until it shows the value. */
    private static void pick(Activity date, int id, String value) {
        NumberPickerView picker = (NumberPickerView) date.findViewById(id);
        // Dividing by three treats one row as a third of the picker's height. A positive dy drags
        // toward smaller values. For example, if the picker shows 12 and 3 is wanted, dy is (12 -
        // 3) × height / 3 = 3 × height, which is nine rows.
        float dy = (Integer.parseInt(picker.getContentByCurrValue()) - Integer.parseInt(value)) * picker.getHeight() / 3f;
        // The three events share one x and one timestamp; only y moves from 0 to dy, and the lift
        // at dy adds no further movement.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, dy, 0));
        // Fails if the drag landed on a neighbouring row, for example when the picker's height
        // does not divide evenly.
        assertEquals(value, picker.getContentByCurrValue());
    }
}

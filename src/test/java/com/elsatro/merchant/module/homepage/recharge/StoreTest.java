/*
 * Checks the store dashboard reached from the home screen, another shop's detail page opened by
 * its id, the paged photo grids and their image pager, the agreement page, and the address and
 * phone actions, all against the test server's data. openDashboard() taps through from one
 * MainActivity kept per test and builds the dashboard from the started Intent. It waits until the
 * dashboard's counts and address and the static Constant.shopInfoBean are filled. assertOpens()
 * taps a view, reads the next started Intent, and compares its target and the named extras. The
 * Places shadow replaces Geocoder's name lookup with a static map, so the navigation test controls
 * which address resolves.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.homepage.merchant.PurchaseDetailActivity;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.view.NativeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The own store's dashboard, another shop's details, photos, navigation, phone, agreement. */
public class StoreTest extends AppTestCase {

    /**
     * Casts without checking, so an id missing from the layout fails with a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * JUnit makes a new instance for each test, so main starts null in every test and is shared
     * only between openDashboard calls within one test.
     */
    private MainActivity main;

    /** The home tab's 门店 link, as the program starts it. */
    private StoreManageActivity openDashboard() {
        if (main == null) {
            main = Robolectric.setupActivity(MainActivity.class);
            // Throws away the one Intent main starts on start-up, so the next read is the
            // dashboard's.
            nextStarted();
        }
        main.findViewById(R.id.tv_left).performClick();
        Intent next = nextStarted();
        assertEquals(StoreManageActivity.class.getName(), next.getComponent().getClassName());
        final StoreManageActivity store = Robolectric.buildActivity(StoreManageActivity.class, next).setup().get();
        // The dashboard loads asynchronously. The wait needs both labels non-empty and the static
        // shop info set before any assertion reads the screen.
        idleUntil(() -> !text(store, R.id.tv_all_num).isEmpty() && !text(store, R.id.tv_address).isEmpty()
                && Constant.shopInfoBean != null);
        return store;
    }

    /** What clicking the view (or a grid's first cell) opened: the screen and the extras given (name, value pairs). */
    private Intent assertOpens(View view, Class<?> screen, Object... extras) {
        if (view instanceof AdapterView) {
            ((AdapterView<?>) view).performItemClick(null, 0, 0);
        } else {
            view.performClick();
        }
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Pairs are read two at a time, with the key at i and the expected value at i + 1; an odd
        // count throws ArrayIndexOutOfBoundsException. Values are compared with equals, so an int
        // extra must be given as an Integer: "type", 0 would not match a String "0".
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals((String) extras[i], extras[i + 1], next.getExtras().get((String) extras[i]));
        }
        return next;
    }

    @Test
    public void dashboardShowsTheStoredShopItsCountsAndLinks() throws Exception {
        saveSession();
        StoreManageActivity store = openDashboard();
        assertEquals("悦味小厨", text(store, R.id.tv_merhanmtname_data));
        assertEquals("上海市·餐饮美食·自营", text(store, R.id.tv_merhanmtype));
        assertEquals("上海市徐汇区漕溪北路88号", text(store, R.id.tv_address));
        assertEquals("021-64000001", text(store, R.id.tv_phone));
        assertEquals("7/9", text(store, R.id.tv_count));
        assertEquals("2人", text(store, R.id.tv_all_num));
        assertEquals("2次", text(store, R.id.tv_two_num));
        assertEquals("200.00元", text(store, R.id.tv_cul_count_money));

        // Both purchase buttons open the same screen and differ only in the type extra, 0 for one
        // and 1 for the other.
        assertOpens(store.findViewById(R.id.bt_purchase), PurchaseDetailActivity.class, "type", 0, "shopId", "1001");
        assertOpens(store.findViewById(R.id.bt_be_purchased), PurchaseDetailActivity.class, "type", 1, "shopId", "1001");
        assertOpens(store.findViewById(R.id.rl_sendrecord), CountRecordActivity.class, "shopId", "1001", "shopname", "悦味小厨");
        assertOpens(store.findViewById(R.id.rl_f), PreUseDetailActivity.class);
        assertOpens(store.findViewById(R.id.bt_first), MerRevenueRecordActivity.class, "shopId", "1001", "shopname", "悦味小厨");
        // rl_profitmoney passes a label and an amount as extras instead of a shop id.
        assertOpens(store.findViewById(R.id.rl_profitmoney), UserAccuInveActivity.class, "name", "保证金(元)", "money", "20000.00元");
        // The two grids open the same photo screen with different types: 6 for the shop photos and
        // 7 for the financial reports.
        assertOpens(store.findViewById(R.id.gv_images), ShoAllPicturewActivity.class, "shopId", "1001", "type", 6);
        assertOpens(store.findViewById(R.id.gv_images_data), ShoAllPicturewActivity.class, "shopId", "1001", "type", 7);

        // a new customer's purchase is counted when the dashboard opens again
        String body = "{\"shopId\":\"1001\",\"userId\":\"2003\",\"employeeId\":\"3001\",\"usdInvestment\":\"500\","
                + "\"usdType\":\"0\",\"leaveStockType\":\"1\"}";
        // The purchase is posted straight to the server with OkHttp and the saved token, outside
        // any screen. Only reopening the dashboard can show its effect.
        Request pay = new Request.Builder().url(baseUrl + "api/trade/userStockDes/stockDes/pay").header("token", SPutils.get("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        // The server must answer with status 0 before the new counts are checked.
        assertTrue(new OkHttpClient().newCall(pay).execute().body().string().contains("\"status\":0"));
        // Reuses main and taps again, building a new dashboard from the new Intent.
        store = openDashboard();
        assertEquals("3人", text(store, R.id.tv_all_num));
        assertEquals("3次", text(store, R.id.tv_two_num));
        assertEquals("250.00元", text(store, R.id.tv_cul_count_money));
        // the opening cost given so far is what the server says was given, 200 + 10% of 500
        assertTrue(get("api/shop/shop/info/1001", SPutils.get("token")).contains("\"shopSendCost\":\"250\""));
        // 250 already given plus 199750 remaining makes 200000, so the remainder drops by exactly
        // the amount given.
        assertEquals("已送开店成本250.00元，剩余199750.00元", text(store, R.id.tv_leftcost));
    }

    @Test
    public void anotherShopsDetailsAndAnUnknownShop() throws Exception {
        saveSession();
        // as a shop row of the purchase list starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("shopid", "1002");
        final MerchantDetailActivity shop = Robolectric.buildActivity(MerchantDetailActivity.class, intent).setup().get();
        idleUntil(() -> !text(shop, R.id.tv_merhanmtname).isEmpty());
        assertEquals("茶语时光", text(shop, R.id.tv_merhanmtname));
        assertEquals("上海市·休闲娱乐·第三方", text(shop, R.id.tv_merhanmtype));
        assertEquals("上海市静安区南京西路1266号", text(shop, R.id.tv_address));
        assertEquals("1/9", text(shop, R.id.tv_count));
        assertEquals("已送总股权2.5%，剩余12.5%", text(shop, R.id.tv_leftprecent));
        assertEquals("已送开店成本20000.00元，剩余100000.00元", text(shop, R.id.tv_leftcost));
        assertOpens(shop.findViewById(R.id.bt_purchase), PurchaseDetailActivity.class, "type", 0, "shopId", "1002");
        assertOpens(shop.findViewById(R.id.bt_reforfitdetail), MerRevenueRecordActivity.class, "shopId", "1002", "shopname", "茶语时光");
        // This page's photo grid opens with type 2, not the dashboard's 6.
        assertOpens(shop.findViewById(R.id.gv_images), ShoAllPicturewActivity.class, "shopId", "1002", "type", 2);

        intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class).putExtra("shopid", "9999");
        MerchantDetailActivity unknown = Robolectric.buildActivity(MerchantDetailActivity.class, intent).setup().get();
        // For an unknown id the wait is on the not-found toast rather than on any label.
        idleUntil(() -> ShadowToast.showedToast("商家不存在"));
        // with no details there is no shop name for the revenue page: the tap opens nothing
        unknown.findViewById(R.id.bt_reforfitdetail).performClick();
        // nextStarted returns null when the tap started nothing.
        assertNull(nextStarted());
    }

    @Test
    public void photosPageOnAndOpenThePager() throws Exception {
        saveSession();
        StoreManageActivity store = openDashboard();
        Intent photos = assertOpens(store.findViewById(R.id.gv_images), ShoAllPicturewActivity.class);
        ShoAllPicturewActivity all = Robolectric.buildActivity(ShoAllPicturewActivity.class, photos).setup().get();
        final RecyclerView list = (RecyclerView) all.findViewById(R.id.view_recycler);
        // The first page holds six photos. drag() pulls the list to its end and releases, and the
        // second page brings the seventh.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        drag(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 7);

        // Scrolling first makes the RecyclerView lay out position 6.
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder.
        list.scrollToPosition(6);
        idleUntil(() -> list.findViewHolderForAdapterPosition(6) != null);
        View last = list.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("2025-02-10 15:00:00", ((TextView) last.findViewById(R.id.tv_titme)).getText().toString());
        last.performClick();
        Intent pager = nextStarted();
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The pager receives the URLs of every loaded photo across both pages and opens at the
        // index that was tapped.
        assertEquals(7, pager.getStringArrayListExtra("image_urls").size());
        assertEquals("https://img.shopapp.example/shop/1001/real7.jpg", pager.getStringArrayListExtra("image_urls").get(6));
        ImagePagerActivity images = Robolectric.buildActivity(ImagePagerActivity.class, pager).setup().get();
        // getCurrentItem is zero-based, so 6 is the seventh photo.
        assertEquals(6, images.mPager.getCurrentItem());

        // the financial reports come from their own list
        Intent reports = assertOpens(store.findViewById(R.id.gv_images_data), ShoAllPicturewActivity.class);
        final RecyclerView list7 = (RecyclerView) Robolectric.buildActivity(ShoAllPicturewActivity.class, reports).setup().get()
                .findViewById(R.id.view_recycler);
        // The reports list loads separately from the photos and holds two items.
        idleUntil(() -> list7.getAdapter().getItemCount() == 2);
    }

    /** A finger drawn up the list and let go: the list stops and asks for the next page. */
    private static void drag(View view) {
        // The default pull is 200 pixels. The next test shows that a 50-pixel pull stops above the
        // end and asks for nothing.
        drag(view, 200);
    }

    /** A finger drawn that far up the list and let go. */
    private static void drag(View view, int dy) {
        // All events share the down time t. The finger goes down at y 400, moves up by dy within
        // 100 ms, stays still until 1000 ms, and lifts at 1100 ms. The still move before lifting
        // leaves almost no release velocity, so the list comes to rest instead of flinging.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400 - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 400 - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 100, 400 - dy, 0));
    }

    @Test
    public void photosLoadOnlyAtTheEndAgainAfterARefusalAndRefreshInStep() throws Exception {
        saveSession();
        Intent photos = new Intent(RuntimeEnvironment.getApplication(), ShoAllPicturewActivity.class)
                .putExtra("shopId", "1001").putExtra("type", 6);
        ShoAllPicturewActivity all = Robolectric.buildActivity(ShoAllPicturewActivity.class, photos).setup().get();
        final RecyclerView list = (RecyclerView) all.findViewById(R.id.view_recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // a short scroll that stops above the end asks for nothing
        drag(list, 50);
        // The always-true condition waits for no particular outcome, and the count is then checked
        // as still six.
        idleUntil(() -> true);
        assertEquals(6, list.getAdapter().getItemCount());
        // a refused page is asked for again at the next stop at the end
        server.refuse("/api/shop/shopPic");
        drag(list);
        idleUntil(() -> true);
        assertEquals(6, list.getAdapter().getItemCount());
        server.refuse(null);
        drag(list);
        idleUntil(() -> list.getAdapter().getItemCount() == 7);

        // a pull-to-refresh empties the grid in step with its adapter, so scrolling meanwhile is safe
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) all.findViewById(R.id.swipe_refresh_layout);
        // setRefreshing(true) only shows the spinner and does not call the listener, so the
        // private mListener is fetched and called directly.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // Scrolling while the grid is emptied and refilled would break if the adapter's data and
        // the RecyclerView's view of it fell out of step. The wait then needs six items and a
        // stopped spinner.
        list.scrollBy(0, 400);
        idleUntil(() -> list.getAdapter().getItemCount() == 6 && !swipe.isRefreshing());
    }

    @Test
    public void theAgreementOpensInTheWebScreen() throws Exception {
        saveSession();
        StoreManageActivity store = openDashboard();
        // a refusal carries no agreement: nothing opens
        server.refuse("/api/admin/agreement");
        store.findViewById(R.id.rl_thir).performClick();
        idleUntil(() -> true);
        // With the agreement path refused, the tap opens nothing.
        assertNull(nextStarted());
        server.refuse(null);
        store.findViewById(R.id.rl_thir).performClick();
        // peekNextStartedActivity looks without consuming, so nextStarted below still returns the
        // web Intent.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = nextStarted();
        assertEquals(WebAcitvity.class.getName(), web.getComponent().getClassName());
        assertEquals("商家使用协议", web.getStringExtra("title"));
        WebAcitvity page = Robolectric.buildActivity(WebAcitvity.class, web).setup().get();
        assertEquals("商家使用协议", page.mTitleBar.titleMiddle.getText().toString());
        // The page loads HTML through loadDataWithBaseURL instead of a URL, and the WebView shadow
        // keeps that last call's data.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
                .startsWith("<h3>合作商家服务协议</h3>"));
    }

    /**
     * The device's geocoder and the places it finds (Robolectric's ShadowGeocoder answers only the
     * asynchronous lookup, and per instance).
     */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static and shared by every Geocoder instance, so lookups from any screen see the same
         * entries. It outlives a single test, so the test clears it first.
         */
        static final Map<String, Address> FOUND = new HashMap<>();

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // An unknown name gives an empty list, never null, and max is ignored, so at most one
            // result comes back.
            return FOUND.containsKey(name) ? Collections.singletonList(FOUND.get(name)) : Collections.<Address>emptyList();
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void addressOpensTheNavigationDialog() throws Exception {
        Places.FOUND.clear();
        saveSession();
        StoreManageActivity store = openDashboard();
        View address = store.findViewById(R.id.rl_address);
        address.performClick();
        // The three taps run in order: no place found for the address, then a place but no start
        // location, then both.
        assertEquals("找不到目标位置", ShadowToast.getTextOfLatestToast());

        Address target = new Address(Locale.CHINA);
        target.setLatitude(31.19);
        target.setLongitude(121.43);
        Places.FOUND.put("上海市徐汇区漕溪北路88号", target);
        address.performClick();
        assertEquals("找不到起点", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // With the location permission granted and a last known GPS fix set, the third tap gets
        // past the start check and shows the maps dialog.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        address.performClick();
        NativeDialog dialog = (NativeDialog) ShadowDialog.getLatestDialog();
        ListView maps = (ListView) dialog.findViewById(R.id.lv_native_maps);
        assertEquals("其他地图", maps.getAdapter().getItem(0));
        // The first entry starts a generic ACTION_VIEW geo Intent aimed at the target's
        // coordinates, not the start's.
        maps.performItemClick(null, 0, 0);
        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The data string doubles as the failure message, so a mismatch shows the actual URI.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:31.19,121.43"));
    }

    @Test
    public void phoneConfirmsThenOpensTheDialer() throws Exception {
        saveSession();
        StoreManageActivity store = openDashboard();
        store.findViewById(R.id.rl_phone).performClick();
        // The confirmation is a PopupWindow, not a dialog, so it is read through the application
        // shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View confirm = popup.getContentView();
        assertEquals("021-64000001", ((TextView) confirm.findViewById(R.id.tv_confirm_text)).getText().toString());
        // Only the confirm button starts the Intent: ACTION_DIAL with a tel: URI, which opens the
        // dialer without placing the call.
        confirm.findViewById(R.id.bt_confirm).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-64000001", dial.getDataString());
    }
}

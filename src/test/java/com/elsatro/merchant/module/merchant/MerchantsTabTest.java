/*
 * Opens the merchants tab of a logged-in main screen and checks its two shop lists, narrowing by
 * shop type and category, the search history and results screens, and how failed loads end. The
 * helpers chain screens by hand. A click records an intent, and nextStarted or
 * getNextStartedActivityForResult picks it up. Robolectric then builds the next activity from it,
 * and picker results are handed back with receiveResult. The open-shops list is page 0 of the
 * tab's pager and the preparing list is page 1.
 */
package com.elsatro.merchant.module.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.adapter.DDFragmentPagerAdapter;
import com.elsatro.merchant.module.fragment.MerchantFragment;
import com.elsatro.merchant.module.homepage.merchant.MerchantTypeActivity;
import com.elsatro.merchant.module.homepage.recharge.MerchantDetailActivity;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.view.RefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchants tab (shops open and being prepared, narrowed by type) and the merchant search. */
public class MerchantsTabTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void merchantsTab() throws IOException {
        // The chosen type and category live in statics, so they are cleared before each test lest
        // an earlier pick narrow the lists.
        MerchantFragment.SHOPTYPE = null;
        MerchantFragment.TYPEID = null;
        saveSession();
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_main_me).performClick();
    }

    /** The shop list of tab i, once it shows its n rows. */
    private ListView shops(int i, int n) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.user_viewpager);
        Fragment page = ((DDFragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // Waiting for the exact count n also lets callers wait out a reload after a filter change,
        // as shops(0, 1) does after the type pick.
        idleUntil(() -> page.getView() != null && list(page).getAdapter().getCount() == n);
        return list(page);
    }

    private static ListView list(Fragment page) {
        return (ListView) page.getView().findViewById(R.id.home_listview);
    }

    private static String text(ListView lv, int i, int id) {
        // Rows are built straight from the adapter, so rows outside the visible area can be read
        // too.
        View row = lv.getAdapter().getView(i, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks row i of a type picker that the tab opened and hands its answer back. */
    private void pick(int label, Class<? extends Activity> picker, int list, int i) {
        // The picker is started for a result; it is built from the recorded intent. Row i is
        // clicked once the list holds more than i entries, and its result intent is passed back to
        // main as RESULT_OK.
        main.findViewById(label).performClick();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(picker, intent).setup().get();
        ListView lv = (ListView) screen.findViewById(list);
        idleUntil(() -> lv.getAdapter().getCount() > i);
        // Position and id are both i; no row view is needed.
        lv.performItemClick(null, i, i);
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** Searches from the tab's search bar: the history screen, then the search results. */
    private SearchHistoryActivity history;

    private Intent search(String name) {
        // The history screen is built on the first search and reused after, so all searches of a
        // test go through one screen.
        if (history == null) {
            main.findViewById(R.id.tv_search).performClick();
            history = Robolectric.buildActivity(SearchHistoryActivity.class, nextStarted()).setup().get();
        }
        ((EditText) history.findViewById(R.id.et_search)).setText(name);
        history.findViewById(R.id.tv_search).performClick();
        Intent intent = nextStarted();
        // The query reaches the results screen in the "name" extra.
        assertEquals(name, intent.getStringExtra("name"));
        return intent;
    }

    private static SearchMerchantActivity results(Intent search) {
        return Robolectric.buildActivity(SearchMerchantActivity.class, search).setup().get();
    }

    @Test
    public void browseNarrowByTypeSearchAndOpenAShop() {
        // Four open shops and two being prepared; the type line joins city, category and shop type
        // with middle dots.
        ListView open = shops(0, 4);
        assertEquals("悦味小厨", text(open, 0, R.id.tv_merchantname));
        assertEquals("茶语时光", text(open, 1, R.id.tv_merchantname));
        assertEquals("上海市·休闲娱乐·第三方", text(open, 1, R.id.tv_type));
        ListView preparing = shops(1, 2);
        assertEquals("星辰健身", text(preparing, 0, R.id.tv_merchantname));

        open.performItemClick(null, 2, 2);
        Intent detail = nextStarted();
        assertEquals(MerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping row 2 starts the detail screen with that shop's id in "shopid".
        assertEquals("1003", detail.getStringExtra("shopid"));

        // Type row 2 is 第三方, which leaves one shop in each list.
        pick(R.id.tv_shoptype, MerchantTypeActivity.class, R.id.lv_listview, 2);
        assertEquals("第三方", ((TextView) main.findViewById(R.id.tv_shoptype)).getText().toString());
        assertEquals("茶语时光", text(shops(0, 1), 0, R.id.tv_merchantname));
        assertEquals("星辰健身", text(shops(1, 1), 0, R.id.tv_merchantname));

        // Category entry 8 is 运动健身, which leaves the open-shops list with no rows at all.
        pick(R.id.tv_shopcategory, SelectTypeActivity.class, R.id.gv_type, 8);
        assertEquals("运动健身", ((TextView) main.findViewById(R.id.tv_shopcategory)).getText().toString());
        assertEquals("星辰健身", text(shops(1, 1), 0, R.id.tv_merchantname));
        idleUntil(() -> open.getAdapter().getCount() == 0);
        // A null grandparent shows the list was taken out of its page layout.
        assertNull(open.getParent().getParent()); // the empty view in its place

        // A search for 茶 finds only 茶语时光, and its row opens shop 1002.
        SearchMerchantActivity found = results(search("茶"));
        ListView lv = (ListView) found.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter().getCount() == 1);
        assertEquals("茶语时光", text(lv, 0, R.id.tv_content));
        assertEquals("上海市·休闲娱乐·第三方", text(lv, 0, R.id.tv_type));
        lv.performItemClick(null, 0, 0);
        assertEquals("1002", nextStarted().getStringExtra("shopid"));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyPage() {
        SearchMerchantActivity found = results(search("咖啡"));
        // With no match the results screen takes swList out of its parent to show the empty page.
        idleUntil(() -> found.swList.getParent() == null);
        assertEquals(0, found.lv.getAdapter().getCount());
    }

    @Test
    public void historyKeepsTheTenLatestSearchesUntilDeleted() {
        // Eleven different searches, then 店5 again. Ten are kept, newest first; 店1 drops out as
        // the oldest, and 店5 moves to the front instead of appearing twice.
        for (int i = 1; i <= 11; i++) {
            search("店" + i);
        }
        search("店5");
        history.findViewById(R.id.iv_left).performClick();
        assertTrue(history.isFinishing());
        // A new history screen reads the stored list, so the order is checked after it was saved.
        SearchHistoryActivity again = Robolectric.buildActivity(SearchHistoryActivity.class).setup().get();
        ViewGroup tags = again.homeListview;
        assertEquals(10, tags.getChildCount());
        String[] expected = {"店5", "店11", "店10", "店9", "店8", "店7", "店6", "店4", "店3", "店2"};
        for (int i = 0; i < 10; i++) {
            assertEquals(expected[i], ((TextView) tags.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        // Delete clears both the open screen and what a new screen reads back.
        again.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, tags.getChildCount());
        assertEquals(0, Robolectric.buildActivity(SearchHistoryActivity.class).setup().get().homeListview.getChildCount());
    }

    /** Failed loads of the two shop lists and of the search stop their spinners and keep their page and rows. */
    @Test
    public void failedLoadsStopTheSpinnersAndKeepThePage() {
        ViewPager pager = (ViewPager) main.findViewById(R.id.user_viewpager);
        for (int i = 0; i < 2; i++) {
            Fragment page = ((DDFragmentPagerAdapter) pager.getAdapter()).getItem(i);
            shops(i, i == 0 ? 4 : 2);
            RefreshLayout layout = (RefreshLayout) page.getView().findViewById(R.id.refreshlayout);
            server.offline(true);
            // startRefresh is called by reflection on the MaterialRefreshLayout class to begin a
            // pull refresh; with the server offline the refreshing flag must fall back to false.
            ReflectionHelpers.callInstanceMethod(MaterialRefreshLayout.class, layout, "startRefresh");
            idleUntil(() -> true);
            assertFalse(ReflectionHelpers.<Boolean>getField(layout, "refreshing"));
            // TOTALPAGES is raised to 2 so loadData has a next page to ask for; after it fails
            // PAGENO must still be 1, so a retry asks for the same page.
            ReflectionHelpers.setField(page, "TOTALPAGES", 2);
            ReflectionHelpers.callInstanceMethod(layout, "loadData");
            idleUntil(() -> true);
            assertFalse(ReflectionHelpers.<Boolean>getField(layout, "isLoading"));
            assertEquals(1, (int) ReflectionHelpers.getField(page, "PAGENO"));
            server.offline(false);
        }

        SearchMerchantActivity found = results(search("茶"));
        idleUntil(() -> found.lv.getAdapter().getCount() == 1);
        // The swipe layout's listener is read from its mListener field and called directly, after
        // setRefreshing(true) stands in for the spinner a pull starts.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(found.swList, "mListener");
        server.offline(true);
        found.swList.setRefreshing(true);
        refresh.onRefresh();
        idleUntil(() -> true);
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertFalse(found.swList.isRefreshing());
        assertEquals(found.swList, found.lv.getParent()); // the row stays listed
        server.offline(false);

        // With the listing path refused, loading more ends with the busy-service toast instead of
        // the network one.
        server.refuse("/api/shop/shop/listCommon");
        found.TOTALPAGES = 2;
        ReflectionHelpers.callInstanceMethod(found.swList, "loadData");
        idleUntil(() -> true);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertFalse(ReflectionHelpers.<Boolean>getField(found.swList, "isLoading"));
        assertEquals(1, found.PAGENO);
        // The row already listed stays, and the page number is not advanced.
        assertEquals(1, found.lv.getAdapter().getCount());
    }
}

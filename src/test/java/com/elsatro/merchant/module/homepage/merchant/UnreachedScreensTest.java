/*
 * Opens two screens straight from Intents the test builds itself. The withdrawal detail reads a
 * cash record from the "bean" extra and a bank card from the "card" extra, both parsed from
 * lenient JSON with unquoted keys. The stages history needs no extras. The test checks the
 * detail's rendered fields, that its confirm button finishes the screen and sets the shared
 * Constant.paysuccessflag, and the history title.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.content.Intent;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.CardBean;
import com.elsatro.merchant.bean.CashBean;
import com.elsatro.merchant.utils.JsonUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens nothing starts yet open from an Intent with the extras they read. */
public class UnreachedScreensTest extends AppTestCase {

    @Test
    public void withdrawalDetailAndStagesHistoryOpen() {
        Intent intent = new Intent()
                .putExtra("bean", JsonUtils.parseJsonToBean("{money:'500.00',serviceMoney:'2',time:'2025-04-03 10:00:00'}", CashBean.Data.class))
                .putExtra("card", JsonUtils.parseJsonToBean("{bankName:'招商银行',no:'8888'}", CardBean.ListData.class));
        WithDrawDetailActivity detail = Robolectric.buildActivity(WithDrawDetailActivity.class, intent).setup().get();
        // A service fee given as "2" is shown as "2.00元". The bank label is split over tv_type and
        // tv_type2, so those two are joined with no space between them.
        assertEquals("500.00元 2.00元 招商银行(8888) 2025-04-03 10:00:00", text(detail, R.id.tv_withd) + " " + text(detail, R.id.tv_opera)
                + " " + text(detail, R.id.tv_type) + text(detail, R.id.tv_type2) + " " + text(detail, R.id.tv_time));
        detail.findViewById(R.id.btn_ok).performClick();
        assertTrue(detail.isFinishing());
        // Constant.paysuccessflag is static, so the value set here outlives the screen and stays
        // visible for the rest of the process.
        assertEquals(1, Constant.paysuccessflag);

        StagesHistoryActivity history = Robolectric.buildActivity(StagesHistoryActivity.class).setup().get();
        assertEquals("历史分期记录", history.mTitleBar.titleMiddle.getText().toString());
    }

    /**
     * Casts without checking; an id not in the layout makes getText fail with a
     * NullPointerException.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

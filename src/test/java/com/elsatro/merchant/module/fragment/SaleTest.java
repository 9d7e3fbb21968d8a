/*
 * Runs the home tab's sale flow under Robolectric. A phone number, typed or scanned, opens the
 * amount screen. An amount then leads either to the equity screen and its receipt, or to the
 * cooperate screen when the shop's own equity is used up, and bad phone numbers only raise a
 * toast. home waits for the shop details and exchange rules to arrive in Constant, enterAmount
 * builds on it, and open starts each next screen from the intent the previous one sent. One test
 * drives InputCountMoneyActivity directly, with rules injected by reflection.
 */
package com.elsatro.merchant.module.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ExchangeBean;
import com.elsatro.merchant.bean.SpendingDataBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.module.homepage.recharge.CaptureActivity;
import com.elsatro.merchant.module.homepage.recharge.CompleteGivenActivity;
import com.elsatro.merchant.module.homepage.recharge.GiveCooperateActivity;
import com.elsatro.merchant.module.homepage.recharge.GiveCountActivity;
import com.elsatro.merchant.module.homepage.recharge.InputCountMoneyActivity;
import com.elsatro.merchant.module.main.MainActivity;
import com.elsatro.merchant.utils.JsonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sale from the home tab (ScanFragment) to the receipt. */
public class SaleTest extends AppTestCase {
    /**
     * Kept as the controller so a test can pause and resume the home activity.
     */
    private ActivityController<MainActivity> main;

    /** MainActivity with a saved session, once the shop's details and exchange rules arrived. */
    private MainActivity home() throws Exception {
        saveSession();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The home tab's requests fill both values, and the amount screen reads them.
        idleUntil(() -> Constant.shopInfoBean != null && Constant.exchangeBean != null);
        // Consumes the home tab's permission request, so later nextStarted calls see only the
        // screens the sale opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Fails if a loading dialog is still showing over the home tab.
        assertTrue("home tab covered by a loading dialog", loading == null || !loading.isShowing());
        return main.get();
    }


    /** A tap released on the field's right-hand icon. */
    private void tapIcon(EditText field) {
        long t = SystemClock.uptimeMillis();
        // Only a release is sent; its x, two pixels inside the right edge, falls on the field's
        // right-hand icon.
        field.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, field.getWidth() - 2, 5, 0));
    }

    private <T extends Activity> T open(Class<T> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The amount screen for that phone, the amount typed and confirmed. */
    private InputCountMoneyActivity enterAmount(String phone, String amount) throws Exception {
        EditText tel = (EditText) home().findViewById(R.id.et_tel);
        tel.setText(phone);
        tapIcon(tel);
        InputCountMoneyActivity input = open(InputCountMoneyActivity.class);
        ((EditText) input.findViewById(R.id.et)).setText(amount);
        input.findViewById(R.id.bt).performClick();
        // The amount screen opens the next screen from a server answer; peeking leaves that intent
        // for open to consume.
        idleUntil(() -> shadowOf(input).peekNextStartedActivity() != null);
        return input;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void saleWithExchangeGivesEquityAndShowsReceipt() throws Exception {
        enterAmount("13900000003", "1200");
        GiveCountActivity give = open(GiveCountActivity.class);
        // 1200 spent gives 120.00 towards equity, a tenth of the amount under the seeded exchange
        // rules.
        assertEquals("1200.00元", text(give, R.id.tv_costMoney));
        assertEquals("120.00元", text(give, R.id.tv_right_money));
        assertEquals("0.005%", text(give, R.id.tv_guquan_percent));

        give.findViewById(R.id.bt).performClick();
        idleUntil(() -> shadowOf(give).peekNextStartedActivity() != null);
        CompleteGivenActivity receipt = open(CompleteGivenActivity.class);
        assertEquals("13900000003", text(receipt, R.id.tv_phone));
        assertTrue(text(receipt, R.id.tv_buy_info).endsWith("用户合计应得170.00元的股权"));
        // 199630.00 is 200000 less the 370 the server now records as shopSendCost, checked just
        // below.
        assertEquals("商家剩余拿出开店成本199630.00元", text(receipt, R.id.tv_shopcost));
        String shop = get("api/shop/shop/info/1001", SPutils.get("token"));
        assertTrue(shop, shop.contains("\"shopSendCost\":\"370\""));

        receipt.findViewById(R.id.bt).performClick();
        // Pausing and resuming the home activity after the receipt is dismissed must leave the
        // phone field empty.
        main.pause().resume();
        assertEquals("", text(main.get(), R.id.et_tel));
    }

    @Test
    public void scannedPhoneOpensAmountScreen() throws Exception {
        home().findViewById(R.id.bt).performClick();
        Intent scan = shadowOf(main.get()).peekNextStartedActivity();
        CaptureActivity capture = open(CaptureActivity.class);
        // The capture screen's camera is read by reflection to get its preview size.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr = new QRCodeWriter().encode("13900000002", BarcodeFormat.QR_CODE, 300, 300);
        // A YUV 4:2:0 frame: width x height luminance bytes plus half as many chroma bytes, all
        // set to 128 first.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is drawn: a 300 x 300 code in the top-left corner, dark
                // modules 0 and everything else 255.
                boolean dark = x < qr.getWidth() && y < qr.getHeight() && qr.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // Passing the frame to the preview callback makes the scanner decode it and finish with
        // the phone as its result.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(capture.isFinishing());
        // Hands the scanner's result back to the home activity for the original scan intent.
        shadowOf(main.get()).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        InputCountMoneyActivity input = open(InputCountMoneyActivity.class);
        assertEquals("13900000002", text(input, R.id.tv_phone));
    }

    @Test
    public void usedUpOwnEquityGoesToCooperate() throws Exception {
        // a sale earlier today gave all the equity the shop took out (199800 yuan left of 200000)
        saveSession();
        // After this purchase the shop has none of its own equity left, so the 300 sale below goes
        // to the cooperate screen.
        String body = "{\"employeeId\":\"3001\",\"leaveStockType\":\"1\",\"usdInvestment\":\"1998000\","
                + "\"shopId\":\"1001\",\"usdType\":\"0\",\"userId\":\"2001\"}";
        new OkHttpClient().newCall(new Request.Builder().url(baseUrl + "api/trade/userStockDes/stockDes/pay")
                .header("token", SPutils.get("token"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();

        enterAmount("13900000001", "300");
        GiveCooperateActivity cooperate = open(GiveCooperateActivity.class);
        // 30 is a tenth of the 300 spent.
        assertEquals("30元", text(cooperate, R.id.tv_consumption_due));
    }

    /** The amount screen as the home tab opens it for a phone: type 0 in the shop, 1 takeout. */
    private InputCountMoneyActivity amountScreen(String type) {
        Intent intent = new Intent().putExtra("phone", "13900000003").putExtra("type", type);
        return Robolectric.buildActivity(InputCountMoneyActivity.class, intent).setup().get();
    }

    @Test
    public void amountScreenTakesPartialInputAndSendsTakeoutAsTakeout() throws Exception {
        saveSession();
        // No home tab runs in this test, so the exchange rules are put into Constant straight from
        // the server.
        Constant.exchangeBean = JsonUtils.parseJsonToBean(get("api/activity/exchangeSet/shopApp/1001", SPutils.get("token")), ExchangeBean.class);
        // a decimal point typed first is no amount yet, in the shop and for takeout
        for (String type : new String[]{"0", "1"}) {
            InputCountMoneyActivity input = amountScreen(type);
            ((EditText) input.findViewById(R.id.et)).setText(".");
            // The exchange row stays hidden because "." parses to no amount.
            assertEquals(View.GONE, input.findViewById(R.id.ly_duihuan).getVisibility());
        }
        // rules without a stock figure or a delivery ratio offer nothing (and do not throw)
        InputCountMoneyActivity input = amountScreen("1");
        // Rules with an empty beforeLeaveStock must make both checks return false rather than fail
        // to parse.
        ReflectionHelpers.setField(input, "exchangeBean",
                JsonUtils.parseJsonToBean("{\"data\":{\"beforeLeaveStock\":\"\",\"shopMinStock\":\"1\"}}", ExchangeBean.class));
        assertFalse(input.canSendprecent("100") || input.canSendWaiMaiprecent("100"));
        // Rules with stock but an empty deliveryRatio: the takeout check still returns false.
        ReflectionHelpers.setField(input, "exchangeBean", JsonUtils.parseJsonToBean("{\"data\":{\"beforeLeaveStock\":\"19.98\","
                + "\"exchangeState\":1,\"deliveryRatio\":\"\",\"shopOutConsumeStock\":\"10\",\"shopPrimeCost\":\"1000000\"}}", ExchangeBean.class));
        assertFalse(input.canSendWaiMaiprecent("100"));

        // a takeout amount beyond the in-shop stock check but within the takeout one gets the
        // delivery ratio and goes out as takeout
        InputCountMoneyActivity takeout = amountScreen("1");
        ((EditText) takeout.findViewById(R.id.et)).setText("19000");
        // 19000 passes the takeout check, so the exchange row is shown.
        assertEquals(View.VISIBLE, takeout.findViewById(R.id.ly_duihuan).getVisibility());
        takeout.findViewById(R.id.bt).performClick();
        // Waits for either the next screen or a refusal toast, so a refusal fails at open below
        // instead of timing out here.
        idleUntil(() -> shadowOf(takeout).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        GiveCountActivity give = open(GiveCountActivity.class);
        // sendPrecent carries the delivery ratio as a string, and usdType 1 marks the payment as
        // takeout.
        assertEquals("0.002", give.getIntent().getStringExtra("sendPrecent"));
        assertEquals("1", ((SpendingDataBean.Data) give.getIntent().getSerializableExtra("spenddata")).getUsdType());

        // a refused payment closes the screen's paying dialog, so it can be tried again
        server.refuse("/api/trade/userStockDes/stockDes/pay");
        // The server now refuses the pay path; once the answer is handled, every dialog shown in
        // this test must be closed.
        give.findViewById(R.id.bt).performClick();
        idleUntil(() -> true);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void badPhoneShowsToastAndOpensNothing() throws Exception {
        EditText tel = (EditText) home().findViewById(R.id.et_tel);
        // Each case pairs a phone with the toast it must bring: empty, a wrong first digit, and
        // too few digits.
        String[][] cases = {{"", "请输入的手机号"}, {"23800000001", "请检查手机号"}, {"1380000", "请检查手机号位数"}};
        for (String[] c : cases) {
            tel.setText(c[0]);
            tapIcon(tel);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the three cases opened a screen.
        assertNull(nextStarted());
    }
}

/*
 * Drives the withdrawal screen by typing amounts into its money field and reading back the hint
 * line, the button state and the latest toast. The first test runs with no card chosen. The second
 * sets a card name and the takeMoney balance. It then walks the whole-amount, minimum and maximum
 * rules and the withdraw-all link, and ends in the password popup.
 */
package com.elsatro.merchant.module.homepage.recharge;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elsatro.merchant.AppTestCase;
import com.elsatro.merchant.R;
import com.elsatro.merchant.module.minepage.accountmanager.ChangeWithdrawalPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The withdrawal screen (nothing starts it in the app: RechargeFragment is on no tab). */
public class WithdrawalTest extends AppTestCase {
    private WithdrawalActivity screen;

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void amount(String money) {
        ((EditText) screen.findViewById(R.id.et_money)).setText(money);
    }

    /**
     * Assumes a toast was shown in this test, since the latest toast's view is read without a
     * check.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return ((TextView) t.getView()).getText().toString();
    }

    @Test
    public void withoutCardAmountShowsFeeButIsNotSent() {
        screen = Robolectric.setupActivity(WithdrawalActivity.class);
        amount("200");
        // In both cases asserted here the fee is one hundredth of the amount: 200 gives ￥2.00, and
        // 500 gives ￥5.00 below.
        assertEquals("额外扣除￥2.00手续费", text(R.id.tv_leftmoney));
        assertTrue(screen.findViewById(R.id.bt).isEnabled());
        screen.findViewById(R.id.bt).performClick();
        assertEquals("请选择银行卡", toast());
        amount("");
        assertFalse(screen.findViewById(R.id.bt).isEnabled());
        assertEquals("当前零钱余额0.00元,最低提现(1.00)元", text(R.id.tv_leftmoney));
        screen.findViewById(R.id.bt).performClick();
        // performClick runs the handler even on the disabled button, and the handler answers the
        // empty field with the whole-amount toast.
        assertEquals("请输入整数金额", toast());
    }

    @Test
    public void amountRulesThenPasswordPopup() {
        screen = Robolectric.setupActivity(WithdrawalActivity.class);
        // getData() is empty in the code: the card and balance it would fill in are set here
        ((TextView) screen.findViewById(R.id.tv_cardname)).setText("工商银行");
        // takeMoney is the limit the amount is checked against, so 501 is refused and withdraw-all
        // copies in 500.
        screen.takeMoney = "500";
        View bt = screen.findViewById(R.id.bt);
        // a lone decimal point is no whole amount
        amount(".");
        bt.performClick();
        assertEquals("请输入整数金额", toast());
        // Zero passes the whole-number check and fails the minimum instead; this refusal goes to
        // the hint line, not to a toast.
        amount("0");
        bt.performClick();
        assertEquals("输入金额低于最低提现额", text(R.id.tv_leftmoney));
        amount("501");
        bt.performClick();
        assertEquals("输入金额超过可提现余额", text(R.id.tv_leftmoney));
        screen.findViewById(R.id.tv_all).performClick();
        assertEquals("500", text(R.id.et_money));
        assertEquals("额外扣除￥5.00手续费", text(R.id.tv_leftmoney));

        amount("200");
        bt.performClick();
        // With a card set and 200 within the limits, the click opens the password popup rather
        // than a message.
        assertTrue(screen.inputPopupWindow.isShowing());
        View popup = screen.inputPopupWindow.getMenuView();
        assertEquals("提现金额200元", ((TextView) popup.findViewById(R.id.tv_money)).getText().toString());
        popup.findViewById(R.id.tv_forget).performClick();
        Intent next = nextStarted();
        assertEquals(ChangeWithdrawalPwdActivity.class.getName(), next.getComponent().getClassName());
        popup.findViewById(R.id.btn_close).performClick();
        assertFalse(screen.inputPopupWindow.isShowing());
    }
}

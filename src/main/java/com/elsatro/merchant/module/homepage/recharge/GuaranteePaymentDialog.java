package com.elsatro.merchant.module.homepage.recharge;

import android.support.v4.app.DialogFragment;

/**
 * 预付款支付弹窗
 */
public class GuaranteePaymentDialog extends DialogFragment {
}

/*
 * Shows one completed withdrawal. It reads a cash record from the "bean" extra and a bank card
 * from the "card" extra of the launching intent, then fills the bound text views with time,
 * amount, fee, bank and card number. Leaving through the OK button or the back key finishes the
 * screen and sets the shared static Constant.paysuccessflag to 1. The title bar's back arrow is
 * hidden.
 */
package com.elsatro.merchant.module.homepage.merchant;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.CardBean;
import com.elsatro.merchant.bean.CashBean;
import com.elsatro.merchant.utils.DoubleUtils;
import com.elsatro.merchant.utils.ViewUtils;

/**
 * 提现详情
 */
public class WithDrawDetailActivity extends BaseActivity {
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_withd)
    TextView tvWithd;
    @BindView(R.id.tv_opera)
    TextView tvOpera;

    CashBean.Data data;

    CardBean.ListData card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_detail;
    }

    @Override
    protected void initData() {
        // Both extras must be present with these types: a missing one gives null and the setText
        // calls below throw, and a wrong type throws ClassCastException here.
        data = (CashBean.Data) getIntent().getSerializableExtra("bean");
        card = (CardBean.ListData) getIntent().getSerializableExtra("card");
        // The service fee goes through DoubleUtils.getStrDouble before "元" is appended, while the
        // withdrawn amount below is shown as returned.
        tvOpera.setText(DoubleUtils.getStrDouble(data.getServiceMoney())+"元");
        tvTime.setText(data.getTime());
        tvType.setText(card.getBankName());
        // The card number is wrapped in parentheses, so "1234" displays as "(1234)".
        tvType2.setText("("+card.getNo()+")");
        tvWithd.setText(data.getMoney()+"元");
        mTitleBar.titleBack.setVisibility(View.GONE);
        ViewUtils.setOnClickListeners(this, btnOk);
    }

    @Override
    protected void initView() {
        mTitleBar.titleMiddle.setText("提现详情");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // finish only schedules the close, so the flag is still set, and the key event is then
            // passed on to super.
            Constant.paysuccessflag=1;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.btn_ok:
                finish();
                Constant.paysuccessflag=1;
                break;
        }
    }
}

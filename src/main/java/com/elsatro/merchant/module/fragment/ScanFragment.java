/*
 * The merchant's payment-collection screen: it starts a charge either from a scanned QR code or
 * from a phone number typed into one of two fields, and opens InputCountMoneyActivity with a
 * "type" of "0" or "1" and the number as "phone". Each onResume reacts to the shared
 * Constant.paysuccessflag by clearing both fields, then, if a logged-in user is cached, fetches
 * the shop's exchange settings. That reply shows or hides the take-out section and is stored in
 * Constant.exchangeBean. The two static EditText fields are set in initView before onResume reads
 * them.
 */
package com.elsatro.merchant.module.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ExchangeBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.module.homepage.recharge.AllProceedActivity;
import com.elsatro.merchant.module.homepage.recharge.CaptureActivity;
import com.elsatro.merchant.module.homepage.recharge.InputCountMoneyActivity;
import com.elsatro.merchant.module.homepage.recharge.StoreManageActivity;
import com.elsatro.merchant.utils.CommonUtil;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.VerificationUtil;
import com.elsatro.merchant.utils.ViewUtils;

public class ScanFragment extends BaseFragment {


    private TextView tv_left, tv_right;
    private Button bt;
    private int REQUEST_CODE = 1;
    /**
     * Compared against the result code in onActivityResult, not the request code.
     */
    private int RESULT_SCAN = 161;
    protected Activity mActivity;
    private RelativeLayout rl_scan;
    public static EditText et_tel,et_shopphone;
    Button bt_shop;
    ExchangeBean exchangeBean;
    RelativeLayout saleLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_one;
    }

    /**
     * 处理回调结果
     *
     * @param requestCode 请求CODE
     * @param grantResult 回调结果
     */
    private void doNext(int requestCode, int[] grantResult) {
        // Only request code 1 is handled; if its first permission was denied, a toast is shown and
        // the host activity is finished.
        if(requestCode == 1) {
            if (grantResult[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mActivity, "请在应用管理中打开“相机”访问权限！", Toast.LENGTH_LONG).show();
                mActivity.finish();
            }
        }
    }

    public void getWaiMaiData() {
        // Dereferences Constant.userInfoBean.getData() for the shop id, so callers must ensure
        // both are non-null, as onResume checks.
        RetrofitManager.getInstance().exchangeSet(Constant.userInfoBean.getData().getShopId()).enqueue(new MyCallback<ExchangeBean>() {
            /**
             * 网络访问失败时回调该方法
             */
            @Override
            public void onFailure(ErrorBean tError) {
                // A null error shows nothing; otherwise getMsg is preferred and getMessage is the
                // fallback when msg is empty.
                if (tError != null) {
                    if (StringUtils.isEmpty(tError.getMsg())) {
                        UIUtils.showToast(tError.getMessage());
                    } else {
                        UIUtils.showToast(tError.getMsg());
                    }
                }
            }

            @Override
            public void onResponse(ExchangeBean resBean) {
                // A non-success status changes nothing, so the views keep their last visibility
                // and Constant.exchangeBean keeps its old value.
                if (SuccessUtils.isSuccess(resBean.getStatus())) {
                    // A takeOutState of exactly 1 shows the take-out layout and its button; any
                    // other value hides both.
                    if (1 == resBean.getData().getTakeOutState()) {
                        saleLayout.setVisibility(View.VISIBLE);
                        bt_shop.setVisibility(View.VISIBLE);
                    } else {
                        saleLayout.setVisibility(View.GONE);
                        bt_shop.setVisibility(View.GONE);
                    }
                    Constant.exchangeBean = resBean;
                }
            }
        });

    }

    @Override
    protected void initView() {
        // mActivity must be set before setDrawableClick, which builds its intents with it.
        mActivity = getActivity();
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        bt = findViewById(R.id.bt);
        saleLayout = findViewById(R.id.saleLayout);
        et_tel = findViewById(R.id.et_tel);
        et_shopphone = findViewById(R.id.et_shopphone);
        bt_shop = findViewById(R.id.bt_shop);
        rl_scan = findViewById(R.id.rl_scan);
        // The permission is asked for once the view is built; the scan button still checks camera
        // usability on its own before opening the scanner.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 11);//动态申请摄像头权限
        setDrawableClick(et_shopphone);
        setDrawableClick(et_tel);
        // Both stay hidden until getWaiMaiData reports take-out as enabled.
        saleLayout.setVisibility(View.GONE);
        bt_shop.setVisibility(View.GONE);
        ViewUtils.setOnClickListeners(this, tv_left, tv_right, bt);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         /*处理扫描结果*/
        if (resultCode == RESULT_SCAN) {
            // Reads the "qr_scan_result" extra; an empty result starts nothing, and a non-empty
            // one is sent as the phone with type "0", the same path as et_tel.
            Bundle bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            if (!StringUtils.isEmpty(scanResult)) {
                Intent intent = new Intent(mActivity, InputCountMoneyActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("phone", scanResult);
                startActivity(intent);

            }
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed by resetting it to 0, so the fields are cleared once for each time
        // the flag is set to 1.
        if (Constant.paysuccessflag == 1) {
            Constant.paysuccessflag = 0;
            et_tel.setText("");
            et_shopphone.setText("");
        }
        if (Constant.userInfoBean != null && Constant.userInfoBean.getData() != null) {
            showloading(false);
            getWaiMaiData();
        }

    }


    @Override
    protected void processClick(View v) {
        super.processClick(v);
        switch (v.getId()) {
            case R.id.tv_left:
                //门店
                startActivity(new Intent(mActivity, StoreManageActivity.class));
                break;
            case R.id.tv_right:
                //收款记录
                startActivity(new Intent(mActivity, AllProceedActivity.class));
                break;
            case R.id.bt:
                // The capture screen is started with REQUEST_CODE, and its answer comes back
                // through onActivityResult.
                if (CommonUtil.isCameraCanUse()) {
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE);
                } else {
                    ToastUtils.showNormal("请打开此应用的摄像头权限！");
                }
                break;

        }
    }

    public void setDrawableClick(EditText text) {
        // One Intent is built per field at setup time, so "data" carries whatever exchangeBean
        // held then; each valid touch overwrites "phone" on that same Intent.
        Intent intent = new Intent(mActivity, InputCountMoneyActivity.class);
        intent.putExtra("data", exchangeBean);
        // et_tel gets type "0" and any other field, here et_shopphone, gets "1".
        if (text == et_tel) {
            intent.putExtra("type", "0");
        } else {
            intent.putExtra("type", "1");
        }
        text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The right drawable is index 2 in the left, top, right, bottom order and is read
                // from et_tel for both fields; when it is absent, touches get no handling here.
                final Drawable drawableRight = et_tel.getCompoundDrawables()[2];
                if (drawableRight != null) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // Counts as a tap on the drawable when x lies past width minus right
                        // padding minus drawable width; e.g. width 600, padding 20, drawable 48
                        // gives x > 532.
                        if (event.getX() > text.getWidth() - text.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                            if (VerificationUtil.isPhone("" + text.getText().toString())) {
                                intent.putExtra("phone", "" + text.getText());
                                startActivity(intent);
                            } else {
                                // An invalid number picks its message by length: 0 asks for input,
                                // 11 asks to check the number, and any other length asks to check
                                // the digit count.
                                if (text.getText().toString().length() == 0) {
                                    UIUtils.showToast("请输入的手机号");
                                } else if (text.getText().toString().length() == 11) {
                                    Toast.makeText(mActivity, "请检查手机号", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mActivity, "请检查手机号位数", Toast.LENGTH_SHORT).show();
                                }
                            }


                        }
                    }
                }
                // Returning false leaves the EditText's own touch handling, such as focus and
                // cursor placement, in place.
                return false;
            }
        });

    }
}

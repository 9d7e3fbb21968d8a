/*
 * Drives a balance screen: its views are bound in initView, and its clicks are handled in
 * processClick. The top-left and top-right entries open store management and all proceeds. Both
 * recharge buttons only show a toast. Each withdrawal button opens WithdrawalActivity with the
 * amount currently displayed, unless the stored merchant type rules that button out. The private
 * row requests the agreement content and opens it in a web activity.
 */
package com.elsatro.merchant.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsatro.merchant.R;
import com.elsatro.merchant.base.BaseFragment;
import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ServerBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.RetrofitManager;
import com.elsatro.merchant.module.homepage.recharge.AllProceedActivity;
import com.elsatro.merchant.module.homepage.recharge.StoreManageActivity;
import com.elsatro.merchant.module.homepage.recharge.WebAcitvity;
import com.elsatro.merchant.module.homepage.recharge.WithdrawalActivity;
import com.elsatro.merchant.utils.ToastUtils;
import com.elsatro.merchant.utils.UIUtils;
import com.elsatro.merchant.utils.ViewUtils;

public class RechargeFragment extends BaseFragment {

	protected Activity mActivity;
	private TextView tv_left;
	private TextView tv_right;
	private TextView tv_money;
	private TextView tv_other_money;
	private TextView tv_precent;
	private LinearLayout ly_private;
	private Button bt_in, bt_other_in, bt_other_take, bt_take;
	private EditText et_money;
	/**
	 * The merchant type read from SPutils under the key "type" in initView; processClick compares
	 * it with "1" and "2", so it must be non-null when either withdrawal button is clicked.
	 */
	private String type;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home_recharge;
	}

	@Override
	protected void initView() {
		mActivity = getActivity();
		tv_left = findViewById(R.id.tv_left);
		tv_right = findViewById(R.id.tv_right);
		tv_money = findViewById(R.id.tv_money);
		tv_other_money = findViewById(R.id.tv_other_money);

		tv_precent = findViewById(R.id.tv_precent);
		ly_private = findViewById(R.id.ly_private);
		bt_in = findViewById(R.id.bt_in);
		bt_other_take = findViewById(R.id.bt_other_take);
		bt_take = findViewById(R.id.bt_take);
		bt_other_in = findViewById(R.id.bt_other_in);
		et_money = findViewById(R.id.et_money);
		type = SPutils.get("type");

		// The ids registered here are the ones processClick switches on.
		ViewUtils.setOnClickListeners(this, tv_left, tv_right, ly_private, bt_in, bt_other_in, bt_other_take, bt_take);
		// getHomeAmin has an empty body, so no amounts are loaded into the text views here.
		getHomeAmin();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A flag value of 1 is reset to 0, and nothing else happens on resume.
		if (Constant.paysuccessflag == 1) {
			Constant.paysuccessflag = 0;
		}
	}


	void getHomeAmin() {
	}


	void getHttpAgreementUrl() {
		// Asks for the agreement stored under the key "partner_service_protocol"; the activity
		// starts only from onResponse.
		RetrofitManager.getInstance().agreementkey("partner_service_protocol").enqueue(new MyCallback<ServerBean>() {
			@Override
			public void onFailure(ErrorBean errorBean) {
				// A toast appears only when the error carries a meta block; otherwise the failure
				// passes silently.
				if (errorBean != null && errorBean.getMeta() != null) {
					UIUtils.showToast(errorBean.getMeta().getMessage());
				}
			}

			@Override
			public void onResponse(ServerBean bean) {
				// An answer without data (a refusal carries none) opens nothing.
				if (bean.getData() == null) {
					return;
				}
				Intent intent = new Intent(getActivity(), WebAcitvity.class);
				intent.putExtra("title", "商家使用协议");
				// The agreement content is passed as the url extra.
				intent.putExtra("url", bean.getData().getAgreementContent());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void processClick(View v) {
		// The base handling runs first, and then this fragment's ids are matched.
		super.processClick(v);
		switch (v.getId()) {
			case R.id.tv_left: {
				UIUtils.startActivity(StoreManageActivity.class);
				break;
			}
			case R.id.tv_right: {
				UIUtils.startActivity(AllProceedActivity.class);
				break;
			}
			case R.id.bt_in: {
				// Both recharge buttons only show a toast and start nothing.
				ToastUtils.showNormal("在线充值功能暂未开通");
				break;
			}
			case R.id.bt_other_in: {
				ToastUtils.showNormal("在线充值功能暂未开通");
				break;
			}
			case R.id.bt_other_take: {
				// Type "1" blocks only this button and type "2" blocks only bt_take; for type "1",
				// bt_other_take shows a toast while bt_take still opens the withdrawal screen.
				if (type.equals("1")) {
					ToastUtils.showNormal("合作方商家无此功能");
				} else {
					Intent intent = new Intent(mActivity, WithdrawalActivity.class);
					// Concatenating with "" turns the displayed CharSequence into a String extra,
					// so the screen receives whatever text is shown.
					intent.putExtra("takeMoney", "" + tv_other_money.getText());
					// The from extra tells the withdrawal screen which of the two buttons opened
					// it.
					intent.putExtra("from", "bt_other_take");
					UIUtils.startActivity(intent);
				}

				break;
			}
			case R.id.bt_take: {
				if (type.equals("2")) {
					ToastUtils.showNormal("第三方商家无此功能");
				} else {
					Intent intent = new Intent(mActivity, WithdrawalActivity.class);
					// The main balance text is passed here, matching the other-balance text passed
					// by bt_other_take.
					intent.putExtra("takeMoney", "" + tv_money.getText());
					intent.putExtra("from", "bt_take");
					UIUtils.startActivity(intent);
				}
				break;
			}

			case R.id.ly_private: {
				// The web screen opens only after the request answers, and only when the answer
				// carries data.
				getHttpAgreementUrl();
				break;
			}
			default:
				break;
		}
	}
}

/*
 * Handles the reply to the request that MainActivity.getWaiMaiData sends. A successful reply is
 * stored in the shared Constant.exchangeBean, and a failure shows a toast.
 */
package com.elsatro.merchant.module.main;

import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ExchangeBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.StringUtils;
import com.elsatro.merchant.utils.UIUtils;

class ExchangeCallback extends MyCallback<ExchangeBean> {
    final MainActivity activity;

    ExchangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ExchangeBean object) {
        // Only a status that passes SuccessUtils replaces the shared bean, so a failed status
        // leaves the earlier value in place.
        if (SuccessUtils.isSuccess(object.getStatus())) {
            Constant.exchangeBean = object;
        }

    }

    @Override
    public void onFailure(ErrorBean errorBean) {
        if (errorBean != null) {

            // The msg text is preferred; when it is empty, the message text is shown instead, and
            // a null ErrorBean shows nothing.
            if (StringUtils.isEmpty(errorBean.getMsg())) {
                UIUtils.showToast(errorBean.getMessage());
            } else {
                UIUtils.showToast(errorBean.getMsg());
            }

        }

    }
}

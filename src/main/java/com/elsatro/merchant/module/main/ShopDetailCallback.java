/*
 * Receives the shop-detail reply requested by MainActivity.getHttpDetail. When its status passes
 * SuccessUtils, the reply is stored in Constant.shopInfoBean; failures are ignored.
 */
package com.elsatro.merchant.module.main;

import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.ShopInfoBean;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.SuccessUtils;

class ShopDetailCallback extends MyCallback<ShopInfoBean> {
    final MainActivity activity;

    ShopDetailCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ShopInfoBean object) {
        // A reply with a failed status leaves the previous shop info untouched.
        if (SuccessUtils.isSuccess(object.getStatus())) {
            //存储ShopInfo
            Constant.shopInfoBean = object;
        }

    }

    @Override
    public void onFailure(ErrorBean errorBean) {

    }
}

/*
 * Stores a successful user-info reply in Constant.userInfoBean and writes it as JSON under
 * "userinfo", the key MainActivity.initView reads on its next start. Failures are ignored.
 */
package com.elsatro.merchant.module.main;

import com.elsatro.merchant.base.Constant;
import com.elsatro.merchant.bean.UserInfoBean;
import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.httpretrofit.ErrorBean;
import com.elsatro.merchant.httpretrofit.MyCallback;
import com.elsatro.merchant.httpretrofit.SuccessUtils;
import com.elsatro.merchant.utils.JsonUtils;

class UserInfoCallback extends MyCallback<UserInfoBean> {
    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(UserInfoBean object) {
        if (SuccessUtils.isSuccess(object.getStatus())) {
            Constant.userInfoBean = object;
            // Serializes the bean just stored, so the cache matches the copy in memory.
            SPutils.put("userinfo", JsonUtils.parseBeantojson(Constant.userInfoBean));
        }

    }

    @Override
    public void onFailure(ErrorBean errorBean) {

    }
}

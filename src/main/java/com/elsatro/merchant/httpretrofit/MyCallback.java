package com.elsatro.merchant.httpretrofit;

import a.av;
import a.g;
import a.j;

import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.CommonBean;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;

import java.io.IOException;

import okhttp3.bb;

/**
 * Turns the HTTP result into two paths: a parsed body goes to onResponse(T), and an error body
 * parsed as ErrorBean goes to onFailure(ErrorBean).
 */
public abstract class MyCallback<T> implements j<T> {

    public abstract void onFailure(ErrorBean errorBean);

    @Override
    public void onFailure(g<T> call, Throwable e) {
        // Transport failures are only logged here; onFailure(ErrorBean) is not called, so
        // subclasses get no callback for them.
        LogUtils.e("请求失败"+e.getMessage());
    }

    @Override
    public void onResponse(g<T> call, av<T> response) {
        if (response.a()) {
            LogUtils.e("response ********  " + response.b().toString());
            // The subclass sees the body before the status check, so its handler runs even when
            // status 110036 then sends the user to login.
            onResponse(response.b());
            String coding = JsonUtils.parseBeantojson(response.b());
            LogUtils.d("请求成功:" + coding);
            CommonBean commonBean = JsonUtils.parseJsonToBean(coding, CommonBean.class);
            // Every successful body is parsed again as CommonBean to read a shared status field.
            // Status 110036 always leads to the login screen.
            if(commonBean.getStatus()==110036)
            {
                BaseActivity.goLogin();
            }
        } else {
            bb errorBody = response.c();
            try {
                String coding = errorBody.c().p().toString();
                LogUtils.d("请求失败:" + coding);
                ErrorBean errorBean = JsonUtils.parseJsonToBean(coding, ErrorBean.class);
                onFailure(errorBean);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public abstract void onResponse(T t);
}

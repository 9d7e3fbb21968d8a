/*
 * Base Retrofit callback that subclasses finish by writing onResponse(T) and onFailure(ErrorBean).
 * On success the body is also serialized back to JSON and read as CommonBean, and status 110036
 * sends the user to login, but only after onResponse(T) has already run.
 */
package com.elsatro.merchant.httpretrofit;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.elsatro.merchant.base.BaseActivity;
import com.elsatro.merchant.bean.CommonBean;
import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Turns the HTTP result into two paths: a parsed body goes to onResponse(T), and an error body
 * parsed as ErrorBean goes to onFailure(ErrorBean), as does a request that got no readable answer.
 */
public abstract class MyCallback<T> implements Callback<T> {

    public abstract void onFailure(ErrorBean errorBean);

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        LogUtils.e("请求失败"+e.getMessage());
        onFailure(new ErrorBean("网络请求失败"));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            LogUtils.e("response ********  " + response.body().toString());
            onResponse(response.body());
            // Going through JSON lets any response type be checked for the common status field.
            // Because this runs after onResponse(T), goLogin comes after the subclass has handled
            // the body.
            String coding = JsonUtils.parseBeantojson(response.body());
            LogUtils.d("请求成功:" + coding);
            CommonBean commonBean = JsonUtils.parseJsonToBean(coding, CommonBean.class);
            if(commonBean.getStatus()==110036)
            {
                BaseActivity.goLogin();
            }
        } else {
            ResponseBody errorBody = response.errorBody();
            try {
                // The error body is read once as UTF-8. A read failure ends in the same fixed
                // message as a transport failure.
                String coding = errorBody.source().readUtf8();
                LogUtils.d("请求失败:" + coding);
                ErrorBean errorBean = JsonUtils.parseJsonToBean(coding, ErrorBean.class);
                onFailure(errorBean);
            } catch (IOException e) {
                e.printStackTrace();
                onFailure(new ErrorBean("网络请求失败"));
            }
        }
    }

    public abstract void onResponse(T t);
}

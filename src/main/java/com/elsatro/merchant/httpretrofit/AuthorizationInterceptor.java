/*
 * OkHttp interceptor that adds an Authorization header with a Basic prefix and the stored token
 * when the request has none and a token is stored; any other request goes on unchanged.
 */
package com.elsatro.merchant.httpretrofit;

import android.text.TextUtils;

import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //请求头没有Authorization且有token时，加上Authorization
        if (TextUtils.isEmpty(request.header("Authorization")) && !StringUtils.isEmpty(SPutils.get("token"))) {
            // The token is read from SPutils on each call, so a token stored after login applies
            // to the next request.
            return chain.proceed(request.newBuilder()
                    .header("Authorization", "Basic " + SPutils.get("token"))
                    .build());
        }

        Response originalResponse = chain.proceed(request);
        originalResponse.body();

        return originalResponse;
    }

    public AuthorizationInterceptor() {
    }
}

package com.elsatro.merchant.httpretrofit;

import android.text.TextUtils;

import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.utils.StringUtils;

import java.io.IOException;

import okhttp3.ai;
import okhttp3.aj;
import okhttp3.at;
import okhttp3.az;

public class AuthorizationInterceptor implements ai {

    @Override
    public az intercept(aj chain) throws IOException {
        at request = chain.a();
        //请求头没有Authorization且有token时，加上Authorization
        if (TextUtils.isEmpty(request.a("Authorization")) && !StringUtils.isEmpty(SPutils.get("token"))) {
            return chain.a(request.e()
                    .a("Authorization", "Basic " + SPutils.get("token"))
                    .a());
        }

        az originalResponse = chain.a(request);
        // The response is returned whatever this call yields; its result is not used.
        originalResponse.g();

        return originalResponse;
    }

    public AuthorizationInterceptor() {
    }
}

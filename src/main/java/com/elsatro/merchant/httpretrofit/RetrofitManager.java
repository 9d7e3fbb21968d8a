/*
 * Builds and holds the OkHttpClient and RetrofitInterface used for server calls. getInstance
 * creates a RetrofitManager on first use, and its constructor runs initRetrofit, which fills the
 * static fields. Later calls return the stored interface. The client chains a token header
 * interceptor and a BASIC logging interceptor as application interceptors, with
 * AuthorizationInterceptor at network level.
 */
package com.elsatro.merchant.httpretrofit;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

import android.content.Context;
import android.net.ConnectivityManager;

import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor.Chain;
import okhttp3.OkHttpClient.Builder;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor.Level;

public class RetrofitManager {
    private static RetrofitManager RetrofitManager = null;

    private static OkHttpClient client;
    private static RetrofitInterface retrofitInterface;

    private RetrofitManager() {
        getLogIntercepter();
        initRetrofit();
    }
/**
 * Adds a token header read from SPutils at request time, so a login or logout changes the next
 * request without rebuilding the client.
 */
private Interceptor getHeaderIntercepter(){
  return   new Interceptor() {
      @Override
      public Response intercept(Chain chain) throws IOException {
          Request request = chain.request();
          Response proceed =null;
          if(!StringUtils.isEmpty(SPutils.get("token")+""))
          {
              // Both branches rebuild the request with its own method and body, so only the token
              // header differs between them.
              proceed = chain.proceed(request.newBuilder().header("token", SPutils.get("token")+"").method(request.method(),request.body()).build());
      }else
          {
              proceed = chain.proceed(
                      request.newBuilder().method(request.method(),request.body()).build());
          }
           return proceed;
      }
  };

}
    /**
     * 单例获取
     *
     * @return
     */
    public static RetrofitInterface getInstance() {
        // The first call builds the manager, whose constructor fills the static retrofitInterface.
        // That interface is what every call returns; the manager object itself is never handed
        // out.
        if (null == RetrofitManager) {
            RetrofitManager = new RetrofitManager();
        }
        return retrofitInterface;
    }

    private HttpLoggingInterceptor getLogIntercepter() {
        HttpLoggingInterceptor retrofitLogInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

            @Override
            public void log(String msg) {
                LogUtils.i("RetrofitLog", "retrofitBack = " + msg);
            }
        });
        // BASIC logs only the request line and the response status line with size and timing, not
        // headers or bodies.
        retrofitLogInterceptor.setLevel(Level.BASIC);
        return retrofitLogInterceptor;
    }

    private void initRetrofit() {

        // AuthorizationInterceptor is added as a network interceptor and the others as application
        // interceptors, so it sits at a different place in the chain. Connect timeout 10 s, the other two 1000 minutes.
        client = new Builder()
                .addNetworkInterceptor(new AuthorizationInterceptor())
                .addInterceptor(getLogIntercepter())
                .addInterceptor(getHeaderIntercepter())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.MINUTES)

                .writeTimeout(1000, TimeUnit.MINUTES)
                .build();


        // Gson is the converter, so response JSON maps to the bean types named in
        // RetrofitInterface. The client built above supplies the interceptors and timeouts.
        retrofitInterface = new Retrofit.Builder()
                .baseUrl(Url.URL)
                .addConverterFactory(GsonConverterFactory.create())//添加gson转换器
                .client(client)
                .build()
                .create(RetrofitInterface.class);
    }

    /**
     * Returns false when there is no active network; otherwise reports whether that network is
     * available. This does not show that the server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean bConnected;
        ConnectivityManager nwinfo = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (nwinfo.getActiveNetworkInfo() != null) {
            bConnected = nwinfo.getActiveNetworkInfo().isAvailable();
        } else {
            bConnected = false;
        }
        return bConnected;
    }
}

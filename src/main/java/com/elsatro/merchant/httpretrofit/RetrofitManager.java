package com.elsatro.merchant.httpretrofit;

import a.a.a.a_2;
import a.ay;

import android.content.Context;
import android.net.ConnectivityManager;

import com.elsatro.merchant.cache.SPutils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ai;
import okhttp3.ao;
import okhttp3.aj;
import okhttp3.aq;
import okhttp3.at;
import okhttp3.az;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.logging.HttpLoggingInterceptor$Level;

public class RetrofitManager {
    /**
     * Lazy singleton with no locking, so first calls from two threads at once could build two
     * clients.
     */
    private static RetrofitManager RetrofitManager = null;

    private static ao client;
    private static RetrofitInterface retrofitInterface;

    /**
     * The log interceptor made here is dropped; initRetrofit builds its own.
     */
    private RetrofitManager() {
        getLogIntercepter();
        initRetrofit();
    }
private ai getHeaderIntercepter(){
  return   new ai() {
      @Override
      public az intercept(aj chain) throws IOException {
          at request = chain.a();
          az proceed =null;
          // The + "" turns a null token into "null", which is not empty, so a "token" header is
          // still sent.
          if(!StringUtils.isEmpty(SPutils.get("token")+""))
          {
              // Copies method and body back unchanged; only the header is new.
              proceed = chain.a(request.e().a("token", SPutils.get("token")+"").a(request.b(),request.d()).a());
      }else
          {
              proceed = chain.a(
                      request.e().a(request.b(),request.d()).a());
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
        // Only the first call builds the client. After that the same static interface is returned.
        if (null == RetrofitManager) {
            RetrofitManager = new RetrofitManager();
        }
        return retrofitInterface;
    }

    private HttpLoggingInterceptor getLogIntercepter() {
        HttpLoggingInterceptor retrofitLogInterceptor = new HttpLoggingInterceptor(new okhttp3.logging.a_2() {

            @Override
            public void log(String msg) {
                LogUtils.i("RetrofitLog", "retrofitBack = " + msg);
            }
        });
        retrofitLogInterceptor.a(HttpLoggingInterceptor$Level.BASIC);
        return retrofitLogInterceptor;
    }

    private void initRetrofit() {

        // AuthorizationInterceptor is added with b and the others with a, so it sits at a
        // different place in the chain. Connect timeout 10 s, the other two 1000 minutes.
        client = new aq()
                .b(new AuthorizationInterceptor())
                .a(getLogIntercepter())
                .a(getHeaderIntercepter())
                .a(10, TimeUnit.SECONDS)
                .b(1000, TimeUnit.MINUTES)

                .c(1000, TimeUnit.MINUTES)
                .a();


        // The base URL ends in a slash. Paths starting with "/" replace any path it holds.
        retrofitInterface = new ay()
                .a(Url.URL)
                .a(a_2.a())//添加gson转换器
                .a(client)
                .a()
                .a(RetrofitInterface.class);
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean bConnected;
        ConnectivityManager nwinfo = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false with no active network. A null service would throw.
        if (nwinfo.getActiveNetworkInfo() != null) {
            bConnected = nwinfo.getActiveNetworkInfo().isAvailable();
        } else {
            bConnected = false;
        }
        return bConnected;
    }
}

package com.elsatro.merchant.httpretrofit;

public interface Url {
    /**
     * Base URL for every request. The trailing slash is required by Retrofit.
     */
    String URL = "https://api.shopapp.example/";
}

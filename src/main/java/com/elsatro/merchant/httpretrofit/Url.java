package com.elsatro.merchant.httpretrofit;

public interface Url {
    /**
     * Base URL for every request. The trailing slash is required by Retrofit. The system property
     * merchant.url points it at another server.
     */
    String URL = System.getProperty("merchant.url", "https://api.shopapp.example/");
}

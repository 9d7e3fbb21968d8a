/*
 * Builds request bodies from a parameter map. toBody sends the map as plain JSON, and toBodyString
 * returns that JSON encrypted by UseRSAUtil, or null when encryption throws.
 */
package com.elsatro.merchant.httpretrofit;

import com.elsatro.merchant.utils.JsonUtils;
import com.elsatro.merchant.utils.LogUtils;
import com.elsatro.merchant.utils.UseRSAUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostBody
{
    public static RequestBody toBody(Map<String,Object>params)
    {
        Map<String,String>params2 = new HashMap<>();
        params2.put("code",JsonUtils.parseBeantojson(params));
        LogUtils.e(JsonUtils.parseBeantojson(params));
        return RequestBody.create( MediaType.parse("application/json; charset=utf-8"), JsonUtils.parseBeantojson(params));
    }

    public static String toBodyString(Map<String,Object>params)
    {
        String string = null;
        try
        {
            // A failure here is only printed, so callers of toBodyString must handle a null
            // result.
            string = UseRSAUtil.encryptByPublicKey(JsonUtils.parseBeantojson(params));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        LogUtils.d("加密数据Str="+string);
        return string;
    }
}

package com.lannevel.adx.sdk.base;

import java.util.Map;

import http.AdHttpCall;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The ADX's app-level requests (service "adConfig").
 */
public interface AdInterface {

    /**
     * Whether ads are active for the app: {@code {"code", "ecp", "data":{"isActive"}}}.
     */
    @GET("adx/app_control")
    AdHttpCall<ResponseBody> getAdOpenControl(@QueryMap Map<String, String> params);

    /**
     * The ad config: {@code {"code":1, "ecp", "data":{"as":{...}}}}.
     */
    @GET("adx/config")
    AdHttpCall<ResponseBody> getHxjsAdConfig(@QueryMap Map<String, String> params);
}

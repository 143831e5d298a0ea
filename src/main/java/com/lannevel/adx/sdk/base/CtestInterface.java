package com.lannevel.adx.sdk.base;

import java.util.Map;

import http.AdHttpCall;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The ADX's ad requests and slot config (service "adCtest"). Ad requests answer with an
 * {@link com.lannevel.adx.sdk.entity.AdItem}.
 */
public interface CtestInterface {

    @POST("adx/promotion")
    AdHttpCall<ResponseBody> getAdPromotion(@Body RequestBody body, @QueryMap Map<String, String> params);

    /**
     * Debug builds.
     */
    @POST("adx/promotion/test")
    AdHttpCall<ResponseBody> getAdPromotionTest(@Body RequestBody body, @QueryMap Map<String, String> params);

    /**
     * Requests for the "ctest" dsp.
     */
    @POST("adx/ctest/promotion")
    AdHttpCall<ResponseBody> getCtestPromotion(@Body RequestBody body, @QueryMap Map<String, String> params);

    @POST("adx/ctest/promotion/test")
    AdHttpCall<ResponseBody> getCtestPromotionDev(@Body RequestBody body, @QueryMap Map<String, String> params);

    /**
     * The unit-slot config: {@code {"code":0, "data":<AES text>}}.
     */
    @GET("adx/slot_config")
    AdHttpCall<ResponseBody> getAdSlotConfig(@QueryMap Map<String, String> params);
}

// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): interceptors.UrlCommonParamsInterceptor.
package com.appbox.retrofithttp.interceptors;

import com.appbox.retrofithttp.ConfigInterface;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the user's identity to each request URL as the query parameters {@code user_id} and
 * {@code yid}, read from the {@link ConfigInterface} at send time.
 */
public class UrlCommonParamsInterceptor implements Interceptor {

    private final ConfigInterface config;

    /**
     * @param extra unused; the app passes ""
     */
    public UrlCommonParamsInterceptor(ConfigInterface config, String extra) {
        this.config = config;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter("user_id", config.getUserId())
                .setQueryParameter("yid", config.getYId())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}

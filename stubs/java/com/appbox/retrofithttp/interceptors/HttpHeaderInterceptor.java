// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): interceptors.HttpHeaderInterceptor.
package com.appbox.retrofithttp.interceptors;

import com.appbox.retrofithttp.RetrofitHttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the manager's common headers to each request.
 */
public class HttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : RetrofitHttpManager.getInstance().getCommonHeaders().headersMap.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}

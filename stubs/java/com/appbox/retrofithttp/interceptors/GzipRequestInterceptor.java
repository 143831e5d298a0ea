// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): interceptors.GzipRequestInterceptor.
package com.appbox.retrofithttp.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends request bodies as they are (not gzipped), so the replacement server reads them plainly.
 */
public class GzipRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

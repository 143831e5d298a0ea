// Stand-in for the maker's HTTP library com.appbox.retrofithttp (not served): RetrofitHttpManager, over OkHttp 3.14.9.
//
// Local server: every request whose host is one of the app's backend hosts (api.example,
// api.service.example, api.demo.example, api-server.example, video-api.example, app-api.example,
// demo.example: all hosts under the reserved ".example" domain) goes to the replacement server
// instead, keeping path and query. The server is named by the system property
//     appbox.local.server   (LOCAL_SERVER_PROPERTY), default "http://127.0.0.1:8080"
// read at each request, e.g. System.setProperty("appbox.local.server", "http://127.0.0.1:" + port)
// in a test or -Dappbox.local.server=http://127.0.0.1:8080 on the command line. An empty value
// turns the rewrite off. Other clients can apply the same rule with redirect(HttpUrl).
package com.appbox.retrofithttp;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appbox.retrofithttp.model.HttpHeaders;
import com.appbox.retrofithttp.model.HttpParams;
import com.appbox.retrofithttp.request.PostRequest;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the shared HTTP client and its settings (a builder: each setter returns this) and starts
 * POST requests. Replies are delivered on the main thread.
 */
public final class RetrofitHttpManager {

    /** System property naming the replacement server, e.g. "http://127.0.0.1:8080". */
    public static final String LOCAL_SERVER_PROPERTY = "appbox.local.server";
    public static final String DEFAULT_LOCAL_SERVER = "http://127.0.0.1:8080";
    private static final String APP_DOMAIN = "example";

    private static volatile RetrofitHttpManager instance;
    private static Application application;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private String debugTag = "RetrofitHttpManager";
    private boolean debug;
    private long readTimeOut = 60_000;
    private long connectTimeout = 60_000;
    private int retryCount;
    private int retryIncreaseDelay;
    private String baseUrl;
    private CookieJar cookieJar = CookieUtils.COOKIE_JAR;
    private OkHttpClient client;

    private RetrofitHttpManager() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static RetrofitHttpManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitHttpManager.class) {
                if (instance == null) {
                    instance = new RetrofitHttpManager();
                }
            }
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Returns the URL to call for {@code url}: on the local server when its host is one of the
     * app's hosts and {@link #LOCAL_SERVER_PROPERTY} is not empty, else {@code url} itself.
     */
    public static HttpUrl redirect(HttpUrl url) {
        String host = url.host();
        if (!host.equals(APP_DOMAIN) && !host.endsWith("." + APP_DOMAIN)) {
            return url;
        }
        String server = System.getProperty(LOCAL_SERVER_PROPERTY, DEFAULT_LOCAL_SERVER);
        HttpUrl local = TextUtils.isEmpty(server) ? null : HttpUrl.parse(server);
        if (local == null) {
            return url;
        }
        return url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }

    public synchronized RetrofitHttpManager debug(String tag, boolean debug) {
        this.debugTag = tag;
        this.debug = debug;
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    /** Times a request is tried again after an I/O failure. */
    public synchronized RetrofitHttpManager setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Wait before the n-th retry, in ms: n times this value. */
    public synchronized RetrofitHttpManager setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    /** Base that relative request URLs are resolved against. */
    public synchronized RetrofitHttpManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RetrofitHttpManager addCommonHeaders(HttpHeaders headers) {
        commonHeaders.headersMap.putAll(headers.headersMap);
        return this;
    }

    public RetrofitHttpManager addCommonParams(HttpParams params) {
        commonParams.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    public synchronized RetrofitHttpManager addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        client = null;
        return this;
    }

    synchronized void setCookieJar(CookieJar cookieJar) {
        if (this.cookieJar != cookieJar) {
            this.cookieJar = cookieJar;
            client = null;
        }
    }

    /** Headers added to every request (by {@code HttpHeaderInterceptor}). */
    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    /** Form fields added to every request. */
    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** The absolute URL of a request, or null when it is not a valid URL. */
    public synchronized HttpUrl resolve(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null && baseUrl != null) {
            HttpUrl base = HttpUrl.parse(baseUrl);
            httpUrl = base == null ? null : base.resolve(url);
        }
        return httpUrl;
    }

    /** Runs the runnable on the main thread. */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
                    })
                    .addInterceptor(this::retry);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            if (debug) {
                builder.addInterceptor(this::log);
            }
            client = builder.build();
        }
        return client;
    }

    private Response retry(Interceptor.Chain chain) throws IOException {
        int attempt = 0;
        while (true) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                int count;
                int delay;
                synchronized (this) {
                    count = retryCount;
                    delay = retryIncreaseDelay;
                }
                if (attempt >= count || chain.call().isCanceled()) {
                    throw e;
                }
                attempt++;
                try {
                    Thread.sleep((long) delay * attempt);
                } catch (InterruptedException interrupted) {
                    throw new InterruptedIOException("retry interrupted");
                }
            }
        }
    }

    private Response log(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(debugTag, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(debugTag, "<-- " + response.code() + " " + request.url());
        return response;
    }
}

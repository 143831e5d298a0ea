/*
 * Builds one shared OkHttp client and Retrofit entry point, and keeps a name-keyed map of Retrofit
 * service proxies. Every request passes through the interceptor chain: the body is
 * gzip-compressed, device and signing query parameters are appended, common headers are added, and
 * the URL is then passed through RetrofitHttpManager.redirect. initHttpClient must run before
 * initService, since the Retrofit builder takes httpClient. registerService derives each proxy
 * from the base Retrofit with its own base URL, so all proxies share the same client, call adapter
 * and converter.
 */
package app.http;

import android.text.TextUtils;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.g.is.AesUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import common.AppContext;
import network.NetworkUtils;

/**
 * Http 请求客户端。
 */

public class ApiClient {

    //http client
    public OkHttpClient httpClient;

    //服务列表
    public Map<String, Object> services = new HashMap<>();

    //retrofit 入口
    public Retrofit service;

    /**
     * The order matters: initService hands httpClient to the Retrofit builder, so building the
     * service first would pass it a null client.
     */
    public ApiClient() {
        initHttpClient();
        initService();
    }

    /**
     * Holder idiom: InstanceHolder is initialized on its first access, so the shared instance is
     * built on the first call here, not when ApiClient loads.
     */
    public static ApiClient getInstance() {
        return ApiClient.InstanceHolder.instance;
    }

    // 定义静态内部类
    public static class InstanceHolder {
        // 在这里进行实例化
        public static ApiClient instance = new ApiClient();
    }


    /**
     * Repeated calls keep the first client. Interceptors run in the order added: gzip, then
     * signing, then common headers, then the local-server redirect.
     */
    public final void initHttpClient() {
        if (httpClient != null) return;
        // The redirect lambda is added last, so it rewrites a URL that already carries the signing
        // query parameters; 10 * 1000 ms gives 10-second connect and read timeouts.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)//设置连接超时时间
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)//设置读取超时时间
                .addInterceptor(new GzipRequestInterceptor2())
                .addInterceptor(new SignInterceptor()) //添加签名拦截器
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(RetrofitHttpManager.redirect(chain.request().url())).build()))
                .retryOnConnectionFailure(true)
                .build();
    }

    public final void initService() {
        //服务地址
        String baseUrl = "https://confme." + ApiConfig.domain;

        //创建 retrofit
        service = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        //注册config的服务
        registerService("confme", baseUrl, ConfigService.class);
    }

    //注册服务
    public void registerService(String name, String baseUrl, Class<?> serviceClass) {
        //名称为空或已经注册过直接返回
        if (TextUtils.isEmpty(name) || services.containsKey(name)) return;

        //创建retrofit
        Retrofit myRetrofit = service.newBuilder()
                .baseUrl(baseUrl)
                .build();

        //创建网络请求的接口实例
        Object serviceObejct = myRetrofit.create(serviceClass);
        // Empty or already-used names returned earlier, so the first registration for a name wins
        // and is never replaced.
        services.put(name, serviceObejct);
    }

    //获取服务接口
    public Object getService(String name) {
        // Returns null for a name never registered; the Object must be cast to the interface class
        // that was passed to registerService.
        return services.get(name);
    }


    /**
     * Compresses request bodies with gzip and labels them with a Content-Encoding: gzip header.
     */
    public final class GzipRequestInterceptor2 implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Bodiless requests such as GET, and requests that already declare a Content-Encoding,
            // pass through unchanged, so a body is never compressed twice.
            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }
            // header() replaces any existing value, and the original method is kept so a POST or
            // PUT keeps its verb with the wrapped body.
            Request compressedRequest = originalRequest.newBuilder()
                    .header("Content-Encoding", "gzip")
                    .method(originalRequest.method(), gzip(originalRequest.body()))
                    .build();
            return chain.proceed(compressedRequest);
        }

        private RequestBody gzip(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // The compressed size is unknown until the body is written, and -1 makes
                    // OkHttp send it with chunked transfer encoding.
                    return -1;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink finishes the deflater and writes the gzip trailer;
                    // without it the server would get an incomplete stream.
                    gzipSink.close();
                }
            };
        }
    }

    /**
     * 签名拦截器。
     */
    public class SignInterceptor implements Interceptor {
        /**
         * Appends SDK, device and signing parameters to the query string while keeping the method
         * and body as they are.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String path = request.url().url().getPath();
            UUID uuid = UUID.randomUUID();
            // Expiry is the current Unix time in seconds plus 300, five minutes ahead; at
            // 1000000000 seconds it sends "1000000300".
            String expireTime = "" + (System.currentTimeMillis() / 1000 + 300);
            HttpUrl url = request.url();
            url.url().toString();
            // Starting from the existing URL keeps its query parameters; addQueryParameter
            // appends, so a name already present is sent twice.
            HttpUrl.Builder httpBuilder = url.newBuilder().scheme(url.scheme()).host(url.host());
            String nonceStr = uuid.toString();
            String channel = "";
            // Without a config, channel stays empty and sdk_version, channel_name, oaid and
            // user_id are omitted, yet the signature is still computed with that empty channel.
            if (SdkManager.getSdkContext().config != null) {
                channel = SdkManager.getSdkContext().config.channel;

                // An empty configured channel falls back to SignHelper.getSignature, and that
                // value is both sent as channel_name and used in the signature.
                if (TextUtils.isEmpty(channel)) {
                    channel = SignHelper.getSignature(AppContext.getContext());
                }

                httpBuilder.addQueryParameter("sdk_version", SdkManager.getSdkContext().config.sdkVersion)
                        .addQueryParameter("channel_name", channel);

                // oaid is taken from the callback's getAppKey, and user_id is added only when
                // getUserInfo returns a non-null object.
                if (SdkManager.getSdkContext().config.getCallback() != null) {
                    httpBuilder.addQueryParameter("oaid", SdkManager.getSdkContext().config.getCallback().getAppKey());
                    if (SdkManager.getSdkContext().config.getCallback().getUserInfo() != null)
                        httpBuilder.addQueryParameter("user_id", SdkManager.getSdkContext().config.getCallback().getUserInfo().getUserId());
                }
            }

            httpBuilder.addQueryParameter("version_name", DeviceInfo.getInstallId())
                    .addQueryParameter("box_pkg_name", DeviceInfo.getPackageName()) //包名
                    .addQueryParameter("os_version", DeviceInfo.getAndroidVersion()) //系统版本号
                    .addQueryParameter("network_type", NetworkUtils.getNetworkType(AppContext.getContext())) //网络类型
                    .addQueryParameter("device_type", DeviceInfo.getBrand())//设备品牌
                    .addQueryParameter("session_id", DeviceInfo.generateUuid())
                    .addQueryParameter("et", expireTime)//过期时间
                    .addQueryParameter("nonce_str", nonceStr)//随机字符串
                    .addQueryParameter("sign", AesUtils.sign(path, expireTime, nonceStr, channel))//签名
                    .addQueryParameter("sign_type", "1")//签名类型
                    .addQueryParameter("device_brand", DeviceInfo.getBrand())//设备品牌
                    .addQueryParameter("device_model", DeviceInfo.getModel())//设备型号
                    .addQueryParameter("device_make", DeviceInfo.getManufacturer())//厂商名
                    .addQueryParameter("Latitude", "")//地理位置
                    .addQueryParameter("Longitude", "")//地理位置
                    .addQueryParameter("platform", "android")//系统
                    .addQueryParameter("android_id", DeviceInfo.getSdkId())
                    .addQueryParameter("device_id", DeviceInfo.getDeviceToken())
                    .addQueryParameter("device_serial", DeviceInfo.getNetworkName())
                    .addQueryParameter("imei", DeviceInfo.getUniqueId());//IMEI

            // Only the URL is replaced; the method and body are carried over unchanged.
            Request newRequest = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpBuilder.build())
                    .build();
            return chain.proceed(newRequest);
        }
    }

    /**
     * 请求头拦截器，通用一个请求头。
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .addHeader("User-Agent", DeviceInfo.getEscapedUserAgent(AppContext.getContext()))
                    .addHeader("Accept-Charset", "UTF-8")
                    .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "*/*");
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    }

}

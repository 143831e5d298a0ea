/*
 * FACTORY, once added to a Retrofit builder, wraps the Call of each service method declared as
 * AdHttpCall<T>. enqueue later runs that Call asynchronously. It turns a successful body into text
 * for OnSucceed, and sends any HTTP error, body read error or transport failure to OnFailed.
 */
package http;

import com.lannevel.adx.sdk.base.HttpCallback;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One ADX request of a Retrofit service; {@link #enqueue} sends it and hands the reply text to an
 * {@link HttpCallback}. Services return it through {@link #FACTORY}.
 */
public final class AdHttpCall<T> {

    /**
     * Lets Retrofit service methods return {@code AdHttpCall<T>}.
     */
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory does not handle the type, so other
            // adapters are tried; a raw AdHttpCall without a type argument is declined the same
            // way.
            if (getRawType(returnType) != AdHttpCall.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            // For AdHttpCall<ResponseBody> the response type is ResponseBody, so Retrofit hands
            // back the raw body that enqueue reads as text.
            final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, AdHttpCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public AdHttpCall<Object> adapt(Call<Object> call) {
                    return new AdHttpCall<>(call);
                }
            };
        }
    };

    private final Call<T> call;

    public AdHttpCall(Call<T> call) {
        this.call = call;
    }

    /**
     * A reply with a non-2xx status, or none at all (code -1), goes to OnFailed.
     */
    public void enqueue(final HttpCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                if (!response.isSuccessful()) {
                    callback.OnFailed(response.code(), response.message());
                    return;
                }
                T body = response.body();
                String text;
                try {
                    // ResponseBody.string() reads the whole stream and can throw IOException. Any
                    // other body type goes through String.valueOf, so a null body yields the text
                    // "null".
                    text = body instanceof ResponseBody ? ((ResponseBody) body).string() : String.valueOf(body);
                } catch (IOException e) {
                    callback.OnFailed(response.code(), e.getMessage());
                    return;
                }
                callback.OnSucceed(text);
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callback.OnFailed(-1, t.getMessage());
            }
        });
    }
}

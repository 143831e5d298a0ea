package network;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The SDK config request (SdkManager.setup), registered in app.http.ApiClient as "adConfig" on
 * "https://" + {@link RequestConfig#baseUrl}. The reply is the raw {code,message,data} JSON.
 */
public interface AdConfigApi {

    @POST("sdk/ad_config")
    Observable<String> getAdConfig(@Body RequestBody body, @QueryMap Map<String, String> params);
}

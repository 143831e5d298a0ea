package app.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The config service ApiClient registers as "confme": the SLS token and the SLS error report
 * (SlsConfigManager). The paths are not in the code; these are this build's choice.
 */
public interface ConfigService {

    @POST("sls/confme")
    Call<ResponseBody> getSlsConfme(@Body RequestBody body);

    @POST("sls/error_report")
    Call<ResponseBody> getSlsErrorReport(@Body RequestBody body);
}

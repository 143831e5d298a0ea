package app.http;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of a config-service call (ConfigService) as text: {@link #onSucceed(String)} with the body
 * of a successful HTTP reply, else {@link #onFailed(int, String)} with the HTTP code (-1 when no
 * reply came) and the reason.
 */
public abstract class ApiCallback implements Callback<ResponseBody> {

    public abstract void onSucceed(String result);

    public abstract void onFailed(int code, String msg);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailed(response.code(), response.message());
            return;
        }
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            onFailed(-1, e.getMessage());
            return;
        }
        onSucceed(text);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onFailed(-1, t.getMessage());
    }
}

// Stand-in for the Pangle DJX drama SDK (not served): the SDK's dramas (internal). Its only
// requests are the app's own catalogue list, through the app's HTTP library.
package com.bytedance.sdk.djx;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.bytedance.sdk.djx.model.DJXDrama;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dramas this SDK offers: every page of the app's catalogue list (video/choice_skits, no
 * channel), less the Kuaishou ones (channel_type "ks"), which the Kuaishou tube page plays. Each
 * drama is on the episode the user reached (play_count).
 */
final class DramaCatalogue {

    interface Callback {

        void onLoaded(List<DJXDrama> dramas);

        void onFailed(int code, String msg);
    }

    private static final String LIST_URL = "http://api.example/video/choice_skits";

    private static List<DJXDrama> last = Collections.emptyList();

    private DramaCatalogue() {
    }

    /** The drama with this id in the last list loaded, or null. */
    static DJXDrama find(long id) {
        for (DJXDrama drama : last) {
            if (drama.id == id) {
                return drama;
            }
        }
        return null;
    }

    /** Loads the list afresh and answers on the main thread. */
    static void load(Callback callback) {
        loadPage(0, new ArrayList<DJXDrama>(), callback);
    }

    private static void loadPage(final int page, final List<DJXDrama> dramas, final Callback callback) {
        RetrofitHttpManager.post(LIST_URL).params("business_data", "{\"page\":" + page + "}")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        int lastPage;
                        try {
                            JSONObject reply = new JSONObject(response);
                            if (reply.optInt("code") != 1) {
                                callback.onFailed(reply.optInt("code"), reply.optString("message"));
                                return;
                            }
                            JSONObject data = reply.getJSONObject("data");
                            JSONArray items = data.getJSONArray("choice_skits");
                            for (int i = 0; i < items.length(); i++) {
                                JSONObject item = items.getJSONObject(i);
                                if (!"ks".equals(item.optString("channel_type"))) {
                                    dramas.add(drama(item));
                                }
                            }
                            lastPage = data.optInt("total_page");
                        } catch (JSONException | NumberFormatException e) {
                            callback.onFailed(-1, String.valueOf(e.getMessage()));
                            return;
                        }
                        if (page < lastPage) {
                            loadPage(page + 1, dramas, callback);
                        } else {
                            last = dramas;
                            callback.onLoaded(dramas);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onFailed(-1, e.getMessage());
                    }
                });
    }

    private static DJXDrama drama(JSONObject item) throws JSONException {
        DJXDrama drama = new DJXDrama();
        drama.id = Long.parseLong(item.getString("tv_id"));
        drama.title = item.optString("title");
        drama.desc = item.optString("desc");
        drama.total = item.optInt("total");
        drama.index = Math.max(1, Math.min(item.optInt("play_count", 1), Math.max(1, drama.total)));
        return drama;
    }
}

/*
 * Drives a screen with two lists. The first is a horizontal row that shows watch history, or hot
 * items when the history is empty. The second is a three-column grid of collected items with an
 * empty-state placeholder. onCreate finds the views, creates both adapters and wires the buttons;
 * onResume requests history and collections, and a history reply with no items chains a third
 * request for hot items. Each callback parses the JSON reply, acts only when its code field is 1
 * and logs parse failures. Two buttons close the screen and post an EventBus message naming the
 * page to show next.
 */
package com.dalnora.pack.video;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.video.adapter.CollectListAdapter;
import com.dalnora.pack.video.adapter.HotListAdapter;
import com.dalnora.pack.video.entity.CollectData;
import com.dalnora.pack.video.entity.HistoryData;
import com.dalnora.pack.video.entity.HotData;
import com.google.gson.Gson;
import com.galteno.zmjc.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import common.AppContext;
import common.ChannelInfo;
import common.Logger;

public class HistoryActivity extends AppBaseActivity {


    private static final String TAG = "HistoryActivityTAG";
    private TextView hot_title;
    private RecyclerView hot_list;
    private HotListAdapter hotListAdapter;

    private RecyclerView collect_list;
    private CollectListAdapter collectListAdapter;


    private RelativeLayout empty_rl;
    private RelativeLayout my_collect_video_rl;

    private View rootView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.galteno.zmjc.R.layout.activity_collet_layout);
        hot_list = findViewById(com.galteno.zmjc.R.id.hot_list);
        hot_title = findViewById(com.galteno.zmjc.R.id.hot_title);
        // Must run after hot_list is found and before onResume, since the response callbacks write
        // into the adapter it creates.
        setVideoReccyclerView();

        collect_list = findViewById(com.galteno.zmjc.R.id.collect_list);
        empty_rl = findViewById(com.galteno.zmjc.R.id.empty_rl);
        // Needs collect_list and empty_rl found first, because the collect callback toggles both
        // of them.
        setCollectReccyclerView();

        my_collect_video_rl = findViewById(com.galteno.zmjc.R.id.my_collect_video_rl);
        findViewById(com.galteno.zmjc.R.id.back_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(com.galteno.zmjc.R.id.go_watch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only closes this screen; the posted MessageEvent, with type 2 and a page
                // key, is what asks a subscriber to open that page.
                finish();
                EventBus.getDefault().post(new MessageEvent(2, "key_money_page"));
            }
        });
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
            }
        });
        // Hides the title only while reviewing equals 1 on a channel other than vivo. For example,
        // reviewing 1 on vivo, or reviewing 0 on any channel, leaves it visible; the else branch
        // sets visibility explicitly.
        if (config.AppConfig.reviewing == 1 && !ChannelInfo.getChannel(AppContext.getContext()).equals("vivo")) {
            findViewById(R.id.title).setVisibility(View.GONE);

        } else {
            findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
    }


    private void getCollectData() {
        Map<String, Object> paramMap = new HashMap<>();
        // Only page 0 is requested from this screen.
        paramMap.put("page", 0);
        String encryDataJsonString = new Gson().toJson(paramMap);
        // The JSON body is AES-encrypted only when encryptEnabled is set, and it is sent either
        // way as the business_data parameter.
        if (config.AppConfig.encryptEnabled) {
            encryDataJsonString = AesUtils.encrypt(encryDataJsonString);
        }
        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post("http://api.example/video/collect_skits").params("business_data", encryDataJsonString);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Network or API errors are only logged; the lists keep whatever they showed
                // before.
                Logger.d(TAG, "loadData onError= " + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Replies with any other code leave both views as they were.
                    if (jsonObject.optInt("code") == 1) {
                        CollectData baseEntity = com.appbox.retrofithttp.GsonUtils.getGson().fromJson(response, CollectData.class);
                        // A null data object or a null or empty list shows the placeholder instead
                        // of the grid; a non-empty list is handed to the adapter.
                        if (baseEntity != null && baseEntity.getData() != null && baseEntity.getData().getCollect_skits() != null && baseEntity.getData().getCollect_skits().size() > 0) {
                            collect_list.setVisibility(View.VISIBLE);
                            empty_rl.setVisibility(View.GONE);
                            collectListAdapter.setDataList(baseEntity.getData().getCollect_skits());
                        } else {
                            collect_list.setVisibility(View.GONE);
                            empty_rl.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception exception) {
                    Logger.d(TAG, "rException = " + exception);
                }
            }
        });
    }

    private void getHistoryData() {
        // Sends no parameters, unlike the collect request.
        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post("http://api.example/video/history_skits");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger.d(TAG, "loadData onError= " + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 1) {

                        HistoryData baseEntity = com.appbox.retrofithttp.GsonUtils.getGson().fromJson(response, HistoryData.class);
                        // The adapter is filled only when it exists; history items are passed with
                        // false, whereas hot items are passed with true.
                        if (baseEntity != null && baseEntity.getData() != null && baseEntity.getData().getHistory_skits() != null && baseEntity.getData().getHistory_skits().size() > 0) {
                            if (hotListAdapter != null) {
                                hot_title.setText("观看历史");
                                hotListAdapter.setDataList(baseEntity.getData().getHistory_skits(), false);
                            }
                        } else {
                            // An empty or missing history switches the row's title and fetches hot
                            // items into the same adapter.
                            hot_title.setText("热门推荐");
                            getHotData();
                        }
                    }
                } catch (Exception e) {
                    Logger.d(TAG, "rException = " + e);
                }
            }
        });
    }


    private void getHotData() {
        RetrofitHttpManager.post("http://api.example/video/hot_skit")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("code") == 1) {

                                HotData baseEntity = com.appbox.retrofithttp.GsonUtils.getGson().fromJson(response, HotData.class);
                                if (hotListAdapter != null) {
                                    // A reply without a data object throws here and lands in the
                                    // catch, leaving the row unchanged.
                                    hotListAdapter.setDataList(baseEntity.getData().getHot_skit(), true);
                                }

                            }
                        } catch (Exception e) {
                            Logger.d(TAG, "rException = " + e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Logger.d(TAG, "loadData onError= " + e.getMessage());
                    }
                });

    }

    private void setCollectReccyclerView() {
        // Three equal columns stacked vertically; removing the item animator stops item change
        // animations on each refresh.
        GridLayoutManager linearLayoutManager_vertical = new GridLayoutManager(HistoryActivity.this, 3);
        linearLayoutManager_vertical.setOrientation(RecyclerView.VERTICAL);
        collect_list.setLayoutManager(linearLayoutManager_vertical);
        collect_list.setItemAnimator(null);
        collectListAdapter = new CollectListAdapter(HistoryActivity.this);
        collect_list.setAdapter(collectListAdapter);
    }

    private void setVideoReccyclerView() {
        LinearLayoutManager linearLayoutManager_vertical = new LinearLayoutManager(HistoryActivity.this);
        // Despite the variable name, this row scrolls horizontally.
        linearLayoutManager_vertical.setOrientation(RecyclerView.HORIZONTAL);
        hot_list.setLayoutManager(linearLayoutManager_vertical);
        hot_list.setItemAnimator(null);
        hotListAdapter = new HotListAdapter(HistoryActivity.this);
        hot_list.setAdapter(hotListAdapter);

    }

    /**
     * Loads both lists on start and again on each return, e.g. from the player. Both requests are
     * asynchronous, so their callbacks may arrive in either order; each one updates only its own views.
     */
    @Override
    public void onResume() {
        super.onResume();
        getHistoryData();
        getCollectData();
    }

    @Override
    public String getPageId() {
        // The page id string returned for this screen.
        return "p_video_collect";
    }
}

/*
 * Shows the user's watch history as a paged two-column grid with pull-to-refresh and load-more.
 * onCreate sets the dark status-bar font and the binding, then init adds the title margin, wires
 * the back tap and calls initRecycler before the first requestHistory(true). initRecycler creates
 * mHistoryList and the adapter, which share that list. Each request posts the page index and a
 * page size of 20 as business_data, AES-encrypted when encryptEnabled is set. A response with code
 * 1 appends the returned skits, advances pageNum and tells the refresh layout whether more pages
 * exist. Tapping an item opens DPPlayVideoKS2Activity with the item's ids.
 */
package com.dalnora.pack.fragment.thrater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.BarUtils;
import com.dalnora.pack.adapter.HistoryAdapter;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ActivityHistoryLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import common.Logger;
import common.ToastUtil;

public class HistoryActivity extends AppBaseActivity {
    private ActivityHistoryLayoutBinding mBinding;
    /**
     * The same list instance is handed to HistoryAdapter, so adding to it or clearing it here
     * changes what the grid shows after notifyDataSetChanged.
     */
    private List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mHistoryList;
    private HistoryActivity mActivity = this;
    private HistoryAdapter adapter;
    /**
     * The next page index to request. A refresh resets it to 0, and it advances only after a
     * non-null page is appended; for example, after two successful loads it is 2.
     */
    private int pageNum;
    /**
     * isRefresh selects the mode: true restarts from page 0 and clears the list on success, false
     * appends the next page.
     */
    private void requestHistory(Boolean isRefresh){
        if(isRefresh){
            pageNum = 0;
        }
        HashMap params = new HashMap();
        params.put("page", pageNum);
        // The page size of 20 matches the size-below-20 test that marks the last page in
        // onSuccess.
        params.put("page_num", 20);
        Gson gson = new Gson();
        String bodyString = "";
        // With encryption on, the JSON is AES-encrypted before sending; otherwise the plain JSON
        // string is sent under the same key.
        if (config.AppConfig.encryptEnabled) {
            bodyString = AesUtils.encrypt(gson.toJson(params));
        } else {
            bodyString = gson.toJson(params);
        }
        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post("http://api.example/video/history_skits")
                .params("business_data", bodyString);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On error both indicators are stopped, and the list and pageNum are left
                // unchanged, so the next load-more retries the same page.
                mBinding.layoutSmart.finishRefresh();
                mBinding.layoutSmart.finishLoadMore();
            }
            @Override
            public void onSuccess(String o) {
                super.onSuccess(o);
                Logger.log("requestHistory="+"onSuccess"+o);
                // A null body only stops the indicators and leaves the list as it was.
                if(o == null){
                    mBinding.layoutSmart.finishRefresh();
                    mBinding.layoutSmart.finishLoadMore();
                    return;
                }
                TheaterTopHistoryBean bean = (TheaterTopHistoryBean) GsonUtils.fromJson(o, new TypeToken<TheaterTopHistoryBean>() {}.getType());
                if (bean.getCode() == 1) {
                    if(isRefresh){
                        // The list is cleared only after a successful code-1 reply, so a failed
                        // refresh keeps the old items on screen.
                        mHistoryList.clear();
                    }
                    if(bean.getData() != null){
                        if(bean.getData().getHistory_skits() != null && bean.getData().getHistory_skits() != null){
                            mHistoryList.addAll(bean.getData().getHistory_skits());
                            adapter.notifyDataSetChanged();
                            // pageNum moves on only when items were added, so an empty reply
                            // repeats the same page next time.
                            pageNum ++;
                        }else {
                            ToastUtil.show(mActivity,"没有数据了",0);
                        }
                        // The last argument marks that no more data exists when the page is null
                        // or shorter than 20; for example, 13 items stops further load-more.
                        mBinding.layoutSmart.finishLoadMore(100, true,
                                bean.getData().getHistory_skits() == null || bean.getData().getHistory_skits().size()<20);
                    }


                }else {
                    // Any code other than 1 shows the server's message and keeps the current list.
                    ToastUtil.show(mActivity,bean.getMessage(),0);
                }
                // These run for every parsed response, including error codes, so neither indicator
                // is left spinning.
                mBinding.layoutSmart.finishRefresh();
                mBinding.layoutSmart.finishLoadMore();
            }
        });
    }

    public static void startAction(Context context){
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    public void init(){
        // Pushes the title bar below the status bar, since the immersion bar lets content draw
        // under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.layoutTitle);
        mBinding.layoutTitle.setOnClickListener(view -> finish());
        initRecycler();
        // This must run after initRecycler, because the callback writes into mHistoryList and the
        // adapter created there.
        requestHistory(true);
    }
    public void initRecycler(){
        mHistoryList = new ArrayList<>();
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(mActivity,2);
        mBinding.recyclerMain.setLayoutManager(manager);
        adapter = new HistoryAdapter(mHistoryList);
        mBinding.recyclerMain.setAdapter(adapter);
        // onLoadMore loads the next page and onRefresh reloads from page 0.
        mBinding.layoutSmart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestHistory(false);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHistory(true);
            }
        });

        // Forwards the tapped entry's tv id, channel type and inner data string to the player.
        adapter.setOnClickListener(new HistoryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO dto) {
                playVideo(dto.getTv_id(),dto.getChannel_type(),dto.getInnerDataStr());

            }
        });
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar style is applied before the content view is set.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_layout);
        init();
    }

    private void playVideo(String tvId, String channelType, String innerDataStr) {
        DPPlayVideoKS2Activity.startAction(mActivity, tvId,channelType,innerDataStr);
    }
    @Override
    public String getPageId() {
        return "p_history";
    }
}

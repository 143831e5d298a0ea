/*
 * Loads paged "choice" skits into ChoiceItemLisrAdapter in a two-column grid. The next page is
 * fetched when the last item is visible and scrolling stops. page is increased before a request
 * and stepped back on no network, an error, a code other than 1 or a parse failure, so it tracks
 * the last page that loaded. A successful response also stores totalPage and passes the hot list
 * to the adapter. On the first ever entry, recorded in PrefsStore, autoplay is turned off.
 */
package com.dalnora.pack.fragment.thrater;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.video.adapter.ChoiceItemLisrAdapter;
import com.dalnora.pack.video.entity.ChoiceData;
import com.google.gson.Gson;
import com.galteno.zmjc.databinding.FragmentTabBinding;

import java.util.HashMap;

import org.json.JSONObject;

import common.Logger;
import common.PrefsStore;

import config.AppConfig;

import network.NetworkUtils;

public class TabFragment extends BaseFragment {

    /**
     * The index of the page most recently requested; it starts at 0 and never drops below 0.
     */
    private int page = 0;

    /**
     * The total page count from the last successful response. Until one arrives it is 0, so the
     * scroll check page < totalPage fails and only the toast appears.
     */
    private int totalPage = 0;

    private FragmentTabBinding binding;
    private ChoiceItemLisrAdapter choiceItemLisrAdapter;
    private static final String TAG = "TabFragment";

    private void getChoiceData() {
        Logger.d(TAG,"loadData getContext()= "+ BaseApplication.getAppContext());
        // With no network, the page bump made by the scroll listener is undone and nothing is
        // sent.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())){
            rollBackPage();
            return;
        }
        HashMap params = new HashMap();
        // Only the page index is sent; no page size is passed.
        params.put("page", page);

        Gson gson = new Gson();
        String bodyString ="";

        // The same business_data encoding as the history request: AES-encrypted when
        // encryptEnabled is set, plain JSON otherwise.
        if (AppConfig.encryptEnabled){
            bodyString = AesUtils.encrypt(gson.toJson(params));
        }else{
            bodyString = gson.toJson(params);
        }
        PostRequest postRequest = (PostRequest) RetrofitHttpManager.post("http://api.example/video/choice_skits")
                .params("business_data", bodyString);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger.d(TAG,"loadData onError= "+e.getMessage());
                // A failed request undoes the page bump, so the next scroll to the bottom asks for
                // the same page again.
                rollBackPage();
            }

            @Override
            public void onSuccess(String o) {
                try {
                    JSONObject jsonObject =new JSONObject(o);
                    // The code is checked with org.json before the full Gson parse. Any exception
                    // in either parse, or from a missing data object, is logged and the page is stepped back.
                    if (jsonObject.optInt("code")==1){
                        ChoiceData choiceData = (ChoiceData) GsonUtils.getGson().fromJson(o, ChoiceData.class);
                        // The second argument is true only for page 0, letting the adapter tell
                        // the first page from later ones.
                        choiceItemLisrAdapter.setChoiceDataList(choiceData.getData().getChoice_skits(), page == 0);
                        totalPage = choiceData.getData().getTotal_page();
                        choiceItemLisrAdapter.setHotDataList(choiceData.getData().getHot_skit());
                    }else{
                        rollBackPage();
                    }
                }catch (Exception e){
                    Logger.d(TAG,"rException = "+e);
                    rollBackPage();
                }
            }
        });

    }

    /**
     * Steps page back by one but never below 0; for example, a failed page 3 leaves page at 2, and
     * a failed page 0 stays at 0.
     */
    private void rollBackPage() {
        if (page > 0) {
            page--;
        }
    }

    /**
     * The label is stored in the arguments; onStart reads those arguments, so the fragment should
     * be created through this factory.
     */
    public static TabFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        TabFragment fragment = new TabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTabBinding.inflate(getLayoutInflater());
        // The adapter is created before the first request, so it exists when the callback delivers
        // data.
        setReccyclerView();
        getChoiceData();
        return binding.getRoot();

    }


    private void setReccyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.videoList.setLayoutManager(mLayoutManager);
        binding.videoList.setItemAnimator(null);
        choiceItemLisrAdapter = new ChoiceItemLisrAdapter(getContext());
        binding.videoList.setAdapter(choiceItemLisrAdapter);

        // Defaults to true, so only the first entry ever writes false and turns autoplay off.
        boolean firstEnterCheck = PrefsStore.getBoolean("is_first_enter_video",true);
        //sp 记录 下次 不再是第一次进入 app,并且 第一次不会自动播放
        if(firstEnterCheck){
            PrefsStore.putBoolean("is_first_enter_video",false);
            choiceItemLisrAdapter.setAutoPlay(false);
            choiceItemLisrAdapter.notifyDataSetChanged();
        }

        binding.videoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动到底部时加载下一页
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Both conditions must hold: the last item is visible and scrolling has stopped.
                // For example, with 20 items a last visible position of 19 while idle triggers a
                // load.
                if (lastVisibleItemPosition == layoutManager.getItemCount() - 1
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.d(TAG,"loadData lastVisibleItemPosition "+ BaseApplication.getAppContext());
                    // For example, with totalPage 3 and page 2, page becomes 3 and is requested;
                    // at page 3 the end-of-list toast appears instead.
                    if (page < totalPage) {
                        page++;
                        getChoiceData();

                    }else{
                        Toast.makeText(getContext(), "已滑动至底部了，我们会持续更新", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Requires arguments set by newInstance; without them getArguments returns null here.
        getArguments().getString("label");
    }

    @Override
    public String getPageId() {
        return null;
    }
}

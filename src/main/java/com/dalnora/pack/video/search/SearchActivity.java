/*
 * Runs a search screen that joins local search history, a server-supplied hot list and server
 * search results. onCreate opens SearchHistoryDao, loads saved terms on an I/O thread, wires the
 * views and requests the hot list. A search starts from the search button or a history tag, which
 * posts MSG_SEARCH to ActivityHandler. The handler runs queryObjectiveCampaignByName only if the
 * field still holds that text. The DAO's change listener calls initData again, so adding or
 * deleting a term redraws the tag list. Tapping a hot or result item opens DPPlayVideoKS2Activity
 * and closes this screen.
 */
package com.dalnora.pack.video.search;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.blankj.utilcode.util.BarUtils;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.dialog.BaseDialog;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.video.adapter.HotTextListAdapter;
import com.dalnora.pack.video.adapter.SearchResultListAdapter;
import com.dalnora.pack.video.entity.HotData;
import com.dalnora.pack.video.entity.SearchData;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.google.gson.Gson;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.DialogDelBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import network.NetworkUtils;

import common.Logger;

import analytics.Analytics;

import config.AppConfig;

public class SearchActivity extends AppBaseActivity {

    private static final String TAG = "SearchActivity";
    private LinearLayout ivBack;
    private ImageView clearSearch;
    private TextView ivSearch;
    private TagFlowLayout tagFlowLayout;
    private EditText editText;
    private TextView clearAllRecords;
    private TextView tvHistoryHint;
    private ImageView moreArrow;
    private RelativeLayout mHistoryContent;
    private RecyclerView serch_result_list;
    private SearchResultListAdapter searchResultListAdapter;
    private HotTextListAdapter hotTextListAdapter;
    private RelativeLayout no_search_rl;
    private RelativeLayout hot_rl;
    /*******************************
     * 存储的逻辑
     *******************************/
    private TagAdapter mRecordsAdapter;
    /**
     * 缓存记录仅显示前N条
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    private SearchHistoryDao mRecordsDao;
    /**
     * Replaced, not refilled, by each initData run, and tag positions from the flow layout index
     * into it, so it must match what mRecordsAdapter was last given.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Holds the current search results handed to searchResultListAdapter; cleared and refilled on
     * each successful non-empty search.
     */
    private List<VideoPlayData> hotDataList = new ArrayList<>();
    private static final int MSG_SEARCH = 1;
    /**
     * Created with the activity, so MSG_SEARCH messages reach handleMessage on the thread that
     * built it.
     */
    private Handler mHandler = new ActivityHandler(this);
    private RecyclerView hotRecycler;
    private RelativeLayout cl_toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mRecordsDao = new SearchHistoryDao(this, "asss");
        // initData can run before initView because its result is delivered through the main-thread
        // scheduler after onCreate returns, by which time mHistoryContent and mRecordsAdapter
        // exist.
        initData();
        initView();
        getHotData();
        BarUtils.addMarginTopEqualStatusBarHeight(cl_toolbar);
    }

    @Override
    public void onDestroy() {
        // The DAO is closed and released before the handler is cleared. Removing pending messages
        // stops a queued MSG_SEARCH from querying after the screen is destroyed.
        mRecordsDao.close();
        mRecordsDao.release();
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getHotData() {
        RetrofitHttpManager
                .post("http://video-api.example/video/hot_skit")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.e(TAG, "loadData onError= " + e.getMessage());
                    }

                    // Response code 1 shows the hot section and fills it from hot_skit; any other
                    // code hides it. A parse failure is only logged and leaves the section's
                    // visibility unchanged.
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonRoot = new JSONObject(s);
                            int code = jsonRoot.optInt("code");
                            if (code == 1) {
                                hot_rl.setVisibility(View.VISIBLE);
                                Gson gson = GsonUtils.getGson();
                                HotData hotData = gson.fromJson(s, HotData.class);
                                hotTextListAdapter.setDataList(hotData.getData().getHot_skit());
                            } else {
                                hot_rl.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "rException = " + e);
                        }
                    }
                });
    }

    /**
     * Reads saved terms off the main thread and applies them on it. The history block is hidden
     * when the list is null or empty, and the tag adapter is redrawn when it already exists.
     */
    private void initData() {
        Observable<List<String>> observable = Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecords(DEFAULT_RECORD_NUMBER));
            }
        });
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Clears the previous list object, which the tag adapter may still hold, then
                    // points recordList at the fresh list that setData passes on.
                    recordList.clear();
                    recordList = list;
                    if (recordList == null || recordList.size() == 0) {
                        mHistoryContent.setVisibility(View.GONE);
                    } else {
                        mHistoryContent.setVisibility(View.VISIBLE);
                    }
                    if (null != mRecordsAdapter) {
                        mRecordsAdapter.setData(recordList);
                        mRecordsAdapter.notifyDataChanged();
                    }
                }, throwable -> Logger.e(TAG, "initData onError= " + throwable));
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        cl_toolbar = findViewById(R.id.cl_toolbar);
        editText = findViewById(R.id.edit_query);
        clearSearch = findViewById(R.id.iv_clear_search);
        no_search_rl = findViewById(R.id.no_search_rl);
        ivSearch = findViewById(R.id.iv_search);
        setTextViewStyles(ivSearch);
        tvHistoryHint = findViewById(R.id.tv_history_hint);
        clearAllRecords = findViewById(R.id.clear_all_records);
        tagFlowLayout = findViewById(R.id.fl_search_records);
        moreArrow = findViewById(R.id.iv_arrow);
        hotRecycler = findViewById(R.id.hot_recycler);
        mHistoryContent = findViewById(R.id.ll_history_content);
        hot_rl = findViewById(R.id.hot_rl);
        serch_result_list = findViewById(R.id.serch_result_list);
        editText.addTextChangedListener(new EmptyTextWatcher());
        setReccyclerView();
        setSerchResultReccyclerView();
        // Built over the current recordList. Later updates reach it through setData in initData,
        // not through this constructor argument.
        mRecordsAdapter = new TagAdapter<String>(recordList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final TextView view = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_category,
                        tagFlowLayout, false);
                view.setText(s);
                view.setTextColor(Color.BLACK);
                return view;
            }
        };

        tagFlowLayout.setAdapter(mRecordsAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The field is cleared and then set to the tapped term with the cursor at the end,
                // so ActivityHandler sees exactly this term when it compares texts.
                editText.setText("");
                editText.setText(recordList.get(position));
                editText.setSelection(editText.length());
                Message msg = Message.obtain();
                msg.what = MSG_SEARCH;
                msg.obj = recordList.get(position);
                // A delay of 0 still queues the search behind pending work instead of running it
                // inline. The handler then checks that the field has not changed.
                mHandler.sendMessageDelayed(msg, 0);
            }
        });
        tagFlowLayout.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                showDelDialog(position, false);
            }
        });
        //首次加载判断是否需要加载更多
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the expand arrow tracks the current tag count. It
                // shows only while the layout is limited and tags overflow.
                boolean hasMore = tagFlowLayout.isOverFlow();
                if (tagFlowLayout.isLimit() && hasMore) {
                    moreArrow.setVisibility(View.VISIBLE);
                } else {
                    moreArrow.setVisibility(View.GONE);
                }
            }
        });

        moreArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off the limit lets every loaded tag show; redrawing the adapter triggers
                // a layout pass, which hides the arrow again.
                tagFlowLayout.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        clearAllRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog(0, true);
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty term is saved and any queued search is dropped before the new one is
                // posted, so only the latest term gets a query. Empty input just hides the result
                // and no-result views.
                String text = editText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    mRecordsDao.addRecord(text);
                    if (mHandler.hasMessages(MSG_SEARCH)) {
                        mHandler.removeMessages(MSG_SEARCH);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        Message msg = Message.obtain();
                        msg.what = MSG_SEARCH;
                        msg.obj = text;
                        mHandler.sendMessageDelayed(msg, 0);
                    } else {
                        hotDataList.clear();
                        serch_result_list.setVisibility(View.GONE);
                        no_search_rl.setVisibility(View.GONE);
                    }
                } else {
                    serch_result_list.setVisibility(View.GONE);
                    no_search_rl.setVisibility(View.GONE);
                }

            }
        });

        clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
                serch_result_list.setVisibility(View.GONE);
                no_search_rl.setVisibility(View.GONE);
            }
        });
        // Every DAO change, whether an added, single or full deletion, reloads the history through
        // initData.
        mRecordsDao.setDataChangeListener(new SearchHistoryDao.DataChangeListener() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both result views are hidden before finish closes the screen.
                serch_result_list.setVisibility(View.GONE);
                no_search_rl.setVisibility(View.GONE);
                finish();
            }
        });
    }

    /**
     * Sends the search to the server and shows the outcome. When the network check fails, a toast
     * is shown and the request still proceeds. Empty text hides both result views and sends
     * nothing. Otherwise the term is saved again and the request is built.
     */
    private void queryObjectiveCampaignByName(String text) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "网络不可用", Toast.LENGTH_LONG).show();
        }

        if (TextUtils.isEmpty(text)) {
            serch_result_list.setVisibility(View.GONE);
            no_search_rl.setVisibility(View.GONE);
            return;
        } else {
            no_search_rl.setVisibility(View.GONE);
            mRecordsDao.addRecord(text);
        }
        // Builds the request body, e.g. "abc" becomes {"msg":"abc"}. It is AES-encrypted through
        // AesUtils when AppConfig.encryptEnabled is set, and sent as the business_data parameter.
        Map<String, String> map = new HashMap<>();
        map.put("msg", text);
        String b_data = "";
        if (AppConfig.encryptEnabled) {
            b_data = AesUtils.encrypt(new Gson().toJson(map));
        } else {
            b_data = new Gson().toJson(map);
        }
        RetrofitHttpManager.post("http://video-api.example/video/search")
                .params("business_data", b_data).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.e(TAG, "loadData onError= " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonRoot = new JSONObject(s);
                            int code = jsonRoot.optInt("code");
                            // Code 1 with a non-empty skits_li shows the list; code 1 with no
                            // items shows the no-result view. Any other code, or a parse error,
                            // returns before the analytics event is sent.
                            if (code == 1) {
                                SearchData searchData = GsonUtils.getGson().fromJson(s, SearchData.class);
                                if (searchData.getData().getSkits_li() != null && searchData.getData().getSkits_li().size() > 0) {
                                    serch_result_list.setVisibility(View.VISIBLE);
                                    hotDataList.clear();
                                    hotDataList.addAll(searchData.getData().getSkits_li());
                                    searchResultListAdapter.setDataList(hotDataList);
                                } else {
                                    serch_result_list.setVisibility(View.GONE);
                                    no_search_rl.setVisibility(View.VISIBLE);
                                }
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "rException = " + e);
                            return;
                        }
                        // The search event is tracked only after a code-1 response, and a failure
                        // from Analytics.track is ignored so it cannot disturb the result display.
                        try {
                            Map<String, String> map = new HashMap<>();
                            Analytics.track( "b_click_start_search", map);
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * 设置配置
     */
    private void setReccyclerView() {
        // Shows the hot list as a two-column grid. A tap passes the item's tv id, channel type and
        // inner data string to the player screen and then finishes this activity.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        //设置为垂直布局，这也是默认的
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        hotRecycler.setLayoutManager(manager);
        //设置Adapter
        hotRecycler.setItemAnimator(null);
        hotTextListAdapter = new HotTextListAdapter(this);
        hotRecycler.setAdapter(hotTextListAdapter);
        hotTextListAdapter.setOnItemClickListener((view, data) -> {
            DPPlayVideoKS2Activity.startAction(SearchActivity.this, data.getTv_id(),data.getChannel_type(), data.getInnerDataStr());
            finish();
        });
    }

    private void setSerchResultReccyclerView() {
        // Shows search results as a single vertical list. Taps open the same player screen as the
        // hot list, with the same arguments.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //设置为垂直布局，这也是默认的
        manager.setOrientation(OrientationHelper.VERTICAL);
        //设置布局管理器
        serch_result_list.setLayoutManager(manager);
        //设置Adapter
        serch_result_list.setItemAnimator(null);
        searchResultListAdapter = new SearchResultListAdapter(this);
        serch_result_list.setAdapter(searchResultListAdapter);
        searchResultListAdapter.setOnItemClickListener((view, data) -> {
            DPPlayVideoKS2Activity.startAction(SearchActivity.this, data.getTv_id(),data.getChannel_type(), data.getInnerDataStr());
            finish();
        });
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep the
     * screen alive.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<SearchActivity> activityRef;

        public ActivityHandler(SearchActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SEARCH:
                    SearchActivity instance = activityRef.get();
                    String text = instance.editText.getText().toString();
                    // A message whose text no longer matches the field is dropped, so a term
                    // changed after posting is not searched.
                    if (msg.obj.toString().equals(text)) {
                        instance.queryObjectiveCampaignByName(text);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * All three callbacks are empty, so typing alone never starts a search.
     */
    public class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 给TextView文字设置横向渐变色
     */
    private void setTextViewStyles(TextView textView) {
        // Estimates the text width as text size times character count, e.g. 16 px × 2 characters
        // gives a 32 px gradient span. CLAMP keeps the end color past that width.
        float textViewWidth = textView.getPaint().getTextSize() * textView.getText().length();

        int i = Color.parseColor("#DF3D32");
        int j = Color.parseColor("#EC6A42");
        // The gradient runs horizontally from the first color at x=0 to the second at the
        // estimated width.
        Shader wordBlue = new LinearGradient(0, 0, textViewWidth, 0, i, j, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(wordBlue);
        textView.invalidate();

    }

    /**
     * Shows a full-screen confirm dialog that can be closed only by its two buttons. Confirm
     * removes either every saved term or the term at position, and the DAO listener then refreshes
     * the tags through initData.
     */
    private void showDelDialog(int position, boolean allRecords) {
        final BaseDialog dialog = new BaseDialog(this, R.style.RoundDialog);
        DialogDelBinding dialogDelBinding = DialogDelBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(dialogDelBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams paramsB = dialogWindow.getAttributes();
        paramsB.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        paramsB.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(paramsB);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.send).setOnClickListener(view -> {
            dialog.dismiss();
            if (allRecords) {
                // Turning the limit back on means tags added after a full clear start collapsed
                // again.
                tagFlowLayout.setLimit(true);
                mRecordsDao.deleteAllRecords();
            } else {
                mRecordsDao.deleteRecord(recordList.get((int) position));
            }
        });
    }

    @Override
    public String getPageId() {
        // Gives the base activity the fixed page id for this screen.
        return "p_search";
    }
}

/*
 * Shows a full-screen lottery dialog. On create it lays out nine prize cells from the static
 * LotteryData.lotteryInfos and shows the remaining-shares and probability text; when the barrage
 * preference is on, it also loads scrolling messages into an auto-polling list. Tapping the draw
 * image disables itself and the close button, plays a sound and requests a draw, and the returned
 * prize id picks the cell the view's animation stops on. When the animation ends the view calls
 * finish, the registered LotteryFinishCallBack, which opens a reward dialog chosen by rewardType
 * that dismisses this one. dismiss stops the list and clears the shared prize data.
 */
package com.dalnora.pack.lottery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.LotteryUtils;
import com.dalnora.pack.view.AutoPollRecyclerView;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import common.PrefsStore;
import common.ToastUtil;

import sound.SoundManager;

import com.dalnora.pack.dialog.DialogUtils;

public class LotteryViewDialog extends Dialog implements LotteryDialogView.LotteryFinishCallBack {

    private static final String TAG = "LotteryViewDialog";

    /**
     * Set from the draw result; finish handles 0, 1 and 2 and shows nothing for other values. It
     * stays 0 until a draw succeeds.
     */
    private int rewardType;
    private boolean isLuckyDraw = false;
    private LotteryDialogView lotteryview;
    /**
     * The amount text from the draw; for type 0 it is parsed with Double.parseDouble when the
     * money dialog closes.
     */
    private String moneyStr = "";
    private Context mContext;
    private ImageView centerImg;
    private String luckyProbability;
    private String remainingShares;

    private String taskId;
    private String taskType;
    private AutoPollRecyclerView autoPollRecyclerView;
    private View closeIv;

    /**
     * The probability and share strings are shown as given; taskId and taskType are sent with the
     * draw request.
     */
    public LotteryViewDialog(@NonNull Context context, String taskId, String taskType, String luckyProbability, String remainingShares) {
        super(context, R.style.dialog_style_lh);
        mContext = context;
        this.luckyProbability = luckyProbability;
        this.remainingShares = remainingShares;
        this.taskId = taskId;
        this.taskType = taskType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lake_pay_info);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Tapping outside does not close the dialog; the close button or the reward flow does.
        setCanceledOnTouchOutside(false);

        lotteryview = (LotteryDialogView) findViewById(R.id.lotteryview);
        lotteryview.setDraw(isLuckyDraw);
        lotteryview.setOnLotteryFinishCallBack(this);
        // While the animation scrolls, the view reports each cell's lottery type so the centre
        // image follows it.
        lotteryview.setOnLotteryScrollCallBack(this::setCenterImg);
        ImageView luckyImg = findViewById(R.id.lucky_img);
        luckyImg.setOnClickListener(v -> {
            //防止快速点击
            luckyImg.setClickable(false);
            // closeIv is assigned further down in onCreate, but this handler only runs on a later
            // tap, by which point it is set.
            closeIv.setClickable(false);
            SoundManager.getInstance().play(getContext(), R.raw.lock_success);
            luckDraw();
        });


        centerImg = (ImageView) findViewById(R.id.loading_iv);
        TextView taday_lucky_count = (TextView) findViewById(R.id.taday_lucky_count);
        TextView lucky_rate = (TextView) findViewById(R.id.lucky_rate);
        taday_lucky_count.setText("今日现金剩余" + remainingShares + "份");
        lucky_rate.setText("（现金中奖概率" + luckyProbability + "%）");

        initData(lotteryview);
        initBarrage();

        closeIv = findViewById(R.id.close_iv);
        closeIv.setOnClickListener(v -> dismiss());

        SoundManager.getInstance().play(mContext, R.raw.click_bt);
    }

    private void initBarrage() {
        // The default is true, so the barrage shows unless the preference was stored as false.
        if (PrefsStore.getBoolean("BARRAGE_SWITCH", true)) {
            autoPollRecyclerView = findViewById(R.id.autoPollRecyclerView);
            autoPollRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            autoPollRecyclerView.setLayoutManager(manager);
            RetrofitHttpManager.post("http://api.example/behaviors/scroll_msg")
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            super.onSuccess(data);
                            try {
                                // The raw JSON is checked for code 1 before the full Gson parse;
                                // any exception from either step is swallowed, leaving the list
                                // without an adapter.
                                final JSONObject jsonObject = new JSONObject(data);
                                if (jsonObject.optInt("code") == 1) {
                                    ScrollEntry entry = GsonUtils.getGson().fromJson(data, ScrollEntry.class);
                                    ScrollEntry.DataDTO dataDTO = entry.getData();
                                    AutoPollAdapter adapter = new AutoPollAdapter(mContext, dataDTO.getMoney_list());
                                    autoPollRecyclerView.setAdapter(adapter);
                                    autoPollRecyclerView.start();
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    });
        }
    }

    private void initData(LotteryDialogView lotteryview) {
        // With no prize data, nothing is laid out and the centre image is not set.
        if (LotteryData.lotteryInfos == null) {
            return;
        }
        List<LotteryInfoEntity> list = new ArrayList<>();
        // The source entries 0 to 7 land at positions 0, 1, 2, 5, 8, 7, 6 and 3, and position 4
        // gets an empty entity. This reads indices up to 7, so it needs at least eight entries;
        // with nine or more, the list passed to the view stays empty.
        if (LotteryData.lotteryInfos.size() < 9) {
            for (int i = 0; i < 9; i++) {
                if (i < 3) {
                    list.add(i, LotteryData.lotteryInfos.get(i));
                }

                if (i == 3) {
                    list.add(3, LotteryData.lotteryInfos.get(7));
                }

                if (i == 4) {
                    list.add(4, new LotteryInfoEntity());
                }

                if (i == 5) {
                    list.add(5, LotteryData.lotteryInfos.get(3));
                }

                if (i == 6) {
                    list.add(6, LotteryData.lotteryInfos.get(6));
                }

                if (i == 7) {
                    list.add(7, LotteryData.lotteryInfos.get(5));
                }

                if (i == 8) {
                    list.add(8, LotteryData.lotteryInfos.get(4));
                }
            }
        }
        // The centre image starts with the first entry's lottery type.
        setCenterImg(LotteryData.lotteryInfos.get(0).getLottery_type());
        lotteryview.setLuckConfs(list);
    }

    private void luckDraw() {
        // The view is told a draw is in progress before the request goes out.
        isLuckyDraw = true;
        lotteryview.setDraw(isLuckyDraw);
        LotteryUtils.draw(taskId, taskType, new LotteryUtils.LotteryCallback() {
            @Override
            public void onSuccess(String prize_id, double money, int type, String money_str) {
                TaskManager.getInstance().setCallback(null);
                moneyStr = money_str;
                rewardType = type;
                int luckNum = 0;
                // luckNum indexes lotteryInfos, not the rearranged grid list; if several ids
                // match, the last one wins, and if none matches it stays 0.
                for (int i = 0; i < LotteryData.lotteryInfos.size(); i++) {
                    if (prize_id.equals(LotteryData.lotteryInfos.get(i).getId())) {
                        luckNum = i;
                    }
                }
                //设置中奖字与点亮
                lotteryview.setmLuckNum(luckNum);
                //开始动画
                lotteryview.startLottery();
            }

            @Override
            public void onError(String msg) {
                // An empty error message is replaced by the default text before the toast, and
                // then the dialog closes.
                msg = TextUtils.isEmpty(msg) ? "抽奖失败" : msg;
                ToastUtil.show(mContext, msg, Toast.LENGTH_LONG);
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        if (autoPollRecyclerView != null) {
            autoPollRecyclerView.stop();
        }
        if (LotteryData.lotteryInfos != null) {
            // Clearing the static list also empties the data for any later dialog until something
            // refills it.
            LotteryData.lotteryInfos.clear();
        }
        super.dismiss();
    }

    @Override
    public void finish() {
        // Type 0 shows the money dialog, and both of its buttons dismiss and post
        // LottieRedMessageEvent(5, amount); types 1 and 2 show the reward dialog, whose cancel
        // button also posts MessageEvent(2, "key_book_city_page").
        if (rewardType == 0) {
            DialogUtils.showMoneyDialog(mContext,"阅读抽奖获得",moneyStr, new DialogUtils.Callback() {
                @Override
                public void onConfirm() {
                    dismiss();
                    EventBus.getDefault().post(new LottieRedMessageEvent(5, Double.parseDouble(moneyStr)));
                }

                @Override
                public void onCancel() {
                    dismiss();
                    EventBus.getDefault().post(new LottieRedMessageEvent(5, Double.parseDouble(moneyStr)));
                }
            });
        } else if (rewardType == 1) {
            DialogUtils.showRewardDialog(mContext, "阅读抽奖获得", rewardType, moneyStr, new DialogUtils.Callback() {
                @Override
                public void onConfirm() {
                    dismiss();
                }

                @Override
                public void onCancel() {
                    dismiss();
                    EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
                }
            });
        } else if (rewardType == 2) {
            DialogUtils.showRewardDialog(mContext, "阅读抽奖获得", rewardType, moneyStr, new DialogUtils.Callback() {
                @Override
                public void onConfirm() {
                    dismiss();
                }

                @Override
                public void onCancel() {
                    dismiss();
                    EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
                }
            });
        }
    }

    public void setCenterImg(int lotteryType) {
        // Types 0, 1 and 2 each get their own image, and any other type uses the fourth.
        if (lotteryType == 0) {
            centerImg.setImageResource(2131232151);
        } else if (lotteryType == 1) {
            centerImg.setImageResource(2131232150);
        } else if (lotteryType == 2) {
            centerImg.setImageResource(2131232152);
        } else {
            centerImg.setImageResource(2131232153);
        }
    }
}

/*
 * Shows a looping banner of withdrawal notices that slide across the screen inside a
 * RelativeLayout. fetchScrollData loads a list from the server, addItem inflates one row per entry
 * at a random top margin, and onLayout parks every row just outside one screen edge. start then
 * posts one delayed handler message per row, and the handler slides that row across by a
 * translation animation. Each finished animation removes its row; when the last child is gone the
 * list is fetched again, so the cycle repeats. stop, pause and resume cancel or rebuild the rows
 * and reset needStart so that start schedules a fresh round.
 */
package com.dalnora.pack.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.lottery.ScrollEntry;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

import network.NetworkUtils;

import common.Logger;
import common.ImageLoader;

public class BarrageView2 extends RelativeLayout {

    /**
     * Read once in init, in pixels; it is used both to park rows off-screen and as the travel
     * distance, so a later rotation does not update it.
     */
    public int screenWidth;

    /**
     * Rows in the same order as moneyList; a row's position here is the message code the handler
     * receives for it.
     */
    public List<View> scrollViews;
    /**
     * Only element 0 is ever animated, through message code -1; nothing in this class adds
     * entries.
     */
    public List<View> exitViews;
    /**
     * Replaced on every successful fetch; resume rebuilds the rows from it without a new request.
     */
    public List<ScrollEntry.DataDTO.MoneyListDTO> moneyList;
    public boolean running = false;
    public Random random;
    /**
     * 随机出现在4个位置
     */
    public int positionCount = 4;
    /**
     * item从启动到消失的时间范围
     */
    public int[] durations = new int[]{9000};
    /**
     * 默认动画时长
     */
    public int[] defaultDurations = new int[]{6000};
    /**
     * 默认item开启下场的时间间隔
     */
    public int defaultDurationInterval = 6000;
    /**
     * 默认4个位置的高度（即顶部的margin）
     */
    public int[] defaultHeights = new int[]{100, 300, 150, 200};
    /**
     * item进入方向
     */
    public XCDirection direction = XCDirection.FROM_RIGHT_TO_LEFT;

    /**
     * Remembers which list the last fetch asked for, so the automatic refetch after the last row
     * leaves asks for the same list.
     */
    public boolean popMode;

    public enum XCDirection {
        FROM_RIGHT_TO_LEFT, FORM_LEFT_TO_RIGHT
    }

    public enum XCAction {
        SHOW, HIDE
    }

    /**
     * 当前item的平移动画对象
     */
    public ViewPropertyAnimator animator;

    /**
     * Slot of the previous row, so two rows added one after another never share a top margin.
     */
    public int lastIndex = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int index = msg.what; //获取数集合的对象的索引
            if (index == -1) {
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    // Moving by the screen width plus the view's own width carries it from just
                    // past one edge to just past the other.
                    animator = exitViews.get(0).animate().translationXBy(-(screenWidth + exitViews.get(0).getWidth()));
                } else {
                    animator = exitViews.get(0).animate().translationXBy(screenWidth + exitViews.get(0).getWidth());
                }
            } else {
                // Width is 0 before the first layout pass, so 800 px is assumed; with a 1080 px
                // screen that row moves 1880 px.
                int width = (scrollViews.get(index).getWidth() == 0) ? 800 : scrollViews.get(index).getWidth();
                if (direction == XCDirection.FROM_RIGHT_TO_LEFT) {
                    animator = scrollViews.get(index).animate().translationXBy(-(screenWidth + width));
                } else {
                    animator = scrollViews.get(index).animate().translationXBy(screenWidth + width);
                }
            }

            // durations holds one value, so the index is always 0 and every row takes 9000 ms;
            // more entries would be picked by remainder of a 0–99 draw.
            int randomDurationIndex = new Random(System.currentTimeMillis()).nextInt(100) % durations.length;
            animator.setDuration(durations[randomDurationIndex]);  //设置动画时间
            animator.setInterpolator(new LinearInterpolator());  //设置线性插值器，匀速
            animator.setListener(new Animator.AnimatorListener() {  //对动画设置监听
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Not reached for rows whose listener stop, pause or a new fetch cleared
                    // first, so those cancellations neither remove views nor trigger a refetch.
                    if (index == -1) {
                        removeView(exitViews.get(0));
                        exitViews.get(0).clearAnimation();
                    } else {
                        removeView(scrollViews.get(index));
                        scrollViews.get(index).clearAnimation();
                        // 所有item都已滚出，重新拉取数据
                        if (getChildCount() == 0) {
                            // The child count includes any exit view still attached, so the
                            // refetch waits until that one is gone too.
                            fetchScrollData(popMode);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

            });
            animator.start(); // 启动动画

        }
    };
    public Context context;

    public BarrageView2(Context context) {
        this(context, null, 0);

    }

    public BarrageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BarrageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化控件
     */

    public final void init() {
        // init runs from the constructor, so every list exists before any handler message or fetch
        // can touch it.
        screenWidth = getScreenWidth();

        scrollViews = new ArrayList<>();
        exitViews = new ArrayList<>();
        random = new Random();
    }

    /**
     * 获取当前手机屏幕的宽度（px）
     */

    private int getScreenWidth() {
        WindowManager windowManager = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // RelativeLayout positions the children first; this pass then overrides that for rows
        // without a left margin, which covers every row addItem builds.
        for (int i = 0; i < getChildCount(); i++) {

            View childView = getChildAt(i);

            LayoutParams layoutParams = (LayoutParams) childView.getLayoutParams();

            if (layoutParams.leftMargin <= 0) {

                //如果是从左向右滚动的话，就将该view放置在最左边，即右边刚好在最左屏幕之外
                if (direction == XCDirection.FORM_LEFT_TO_RIGHT) {

                    // Right edge at x = 0, so a left-to-right row starts fully hidden and its
                    // positive translation carries it across.
                    childView.layout(-childView.getMeasuredWidth(), layoutParams.topMargin,
                            0, layoutParams.topMargin + childView.getMeasuredHeight());

                } else {

                    // Left edge at the screen width; with a 1080 px screen and a 300 px row,
                    // translating by -1380 ends it at x = -300, fully gone on the left.
                    childView.layout(screenWidth, layoutParams.topMargin,
                            screenWidth + childView.getMeasuredWidth(),
                            layoutParams.topMargin + childView.getMeasuredHeight());

                }

            }
        }
    }

    /**
     * Visibility changes only when the fade ends, so a HIDE stays visible for its 400 ms and a
     * SHOW fades in over 1000 ms.
     */
    public final void animateAlpha(final XCAction action) {
        Animation alphaAnimation;
        if (action == XCAction.HIDE) {
            alphaAnimation = new AlphaAnimation(1.0f, 0);
            alphaAnimation.setDuration(400);
        } else {
            alphaAnimation = new AlphaAnimation(0, 1.0f);
            alphaAnimation.setDuration(1000);
        }
        startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (action == XCAction.HIDE) {
                    setVisibility(GONE);
                } else {
                    setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Always asks for the regular list, never the pop list.
     */
    public void reload() {
        fetchScrollData(false);
    }

    /**
     * needStart guards the scheduling so repeated calls do not post duplicate messages; with three
     * rows the launches come at 500, 6000 and 12000 ms.
     */
    public void start() {
        animateAlpha(XCAction.SHOW);
        if (needStart) {
            for (int i = 0; i < scrollViews.size(); i++) {
                // Rows detached by stop are reattached with their translation reset, so they
                // restart from the parked position.
                if (scrollViews.get(i).getParent() == null) {
                    scrollViews.get(i).setTranslationX(0);
                    addView(scrollViews.get(i));
                }
                if (i == 0) handler.sendEmptyMessageDelayed(i, 500);
                else {
                    handler.sendEmptyMessageDelayed(i, defaultDurationInterval * i);
                }
            }
            needStart = false;
        }
        running = true;
    }

    /**
     * The name and amount go through Html.fromHtml so the amount is shown in red.
     */
    public void addItem(int i, ScrollEntry.DataDTO.MoneyListDTO item) {
        View view = View.inflate(getContext(), R.layout.layout_barrage_item, null);

        ImageView icon = view.findViewById(R.id.iv_head_view);
        TextView vname = view.findViewById(R.id.tv_message);
        vname.setText(Html.fromHtml("恭喜 " + item.getName() + " 成功提现<font color = '#FF0000'>" + item.getMoney() + "元</font>"));
        ImageLoader.loadImage(icon, item.getHead(), R.drawable.header_default);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The loop needs positionCount of at least 2 to find a slot unlike lastIndex, and
        // defaultHeights must have an entry for every slot.
        int idx = random.nextInt(100) % positionCount;
        while (idx == lastIndex) {
            idx = random.nextInt(100) % positionCount;
        }
        params.topMargin = defaultHeights[idx];// 片段所在位置的顶部间隔
        lastIndex = idx;
        view.setLayoutParams(params);
        view.setPadding(0, 2, 40, 2);
        addView(view);
        scrollViews.add(view);
    }

    public boolean needStart = true;

    /**
     * Listeners on rows are cleared before cancelling so the end callback does not remove or
     * refetch; the rows stay in scrollViews and needStart is set so start reattaches them.
     */
    public void stop() {
        this.setVisibility(GONE);
        int defaultSize = scrollViews.size();

        for (int j = 0; j < defaultSize; j++) {
            ViewPropertyAnimator viewPropertyAnimator = scrollViews.get(j).animate();
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator.setListener(null);
                viewPropertyAnimator.cancel();
            }
            Animation animation = scrollViews.get(j).getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            scrollViews.get(j).clearAnimation();
            removeView(scrollViews.get(j));
            // Pending launches were posted with the row index as the code, so removing code j
            // drops that row's delayed start.
            handler.removeMessages(j);
        }
        defaultSize = exitViews.size();
        for (int k = 0; k < defaultSize; k++) {
            ViewPropertyAnimator viewPropertyAnimator = exitViews.get(k).animate();
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator.cancel();
            }
            Animation animation = exitViews.get(k).getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            exitViews.get(k).clearAnimation();
            removeView(exitViews.get(k));
        }
        needStart = true;
        running = false;
    }

    /**
     * Holds the barrage where it is: pending launches are dropped and running moves are cancelled
     * without their end action, so the items stay attached until resume.
     */
    public void pause() {
        // Passing null drops every pending message and callback on this handler, not only row
        // launches.
        handler.removeCallbacksAndMessages(null);
        for (View view : scrollViews) {
            // Listener is cleared before cancel so the end callback does not remove the row or
            // trigger a refetch.
            view.animate().setListener(null);
            view.animate().cancel();
        }
        running = false;
    }

    /**
     * Runs the barrage again: the first time it fetches the list, later it starts the round over
     * with the list already fetched.
     */
    public void resume() {
        // With nothing loaded yet, the fetch builds and starts the rows itself on success.
        if (moneyList == null || moneyList.isEmpty()) {
            fetchScrollData(false);
            return;
        }
        // The old rows are discarded and new ones inflated, so every row gets a new random slot
        // and starts from its parked position.
        for (View view : scrollViews) {
            removeView(view);
        }
        scrollViews.clear();
        for (int i = 0; i < moneyList.size(); i++) {
            addItem(i, moneyList.get(i));
        }
        needStart = true;
        start();
    }

    public void setDirection(XCDirection direction) {
        this.direction = direction;
    }

    /**
     * Without a network the call returns silently and nothing retries it; the list kept is chosen
     * by popMode.
     */
    public void fetchScrollData(boolean popMode) {
        this.popMode = popMode;
        if (!NetworkUtils.isNetworkAvailable(context)) return;
        RetrofitHttpManager.post("http://api.example/behaviors/scroll_msg")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.logException(e);
                        Logger.log("BarrageView2", "onError question=e " + e);
                    }

                    @Override
                    public void onSuccess(String res) {
                        super.onSuccess(res);
                        Logger.log("BarrageView2", "scroll info" + res);
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            int code = jsonObject.optInt("code");
                            // Only code 1 is handled; any other code leaves the current rows
                            // running untouched.
                            if (code == 1) {
                                // The body is parsed twice, once as JSONObject to check the code
                                // and once by Gson into ScrollEntry for the data.
                                ScrollEntry scrollEntry = GsonUtils.getGson().fromJson(res, ScrollEntry.class);
                                ScrollEntry.DataDTO data = scrollEntry.getData();
                                if (popMode) {
                                    moneyList = data.getPop_money_list();
                                } else {
                                    moneyList = data.getMoney_list();
                                }

                                // Pending messages and old rows are cleared before the new rows
                                // exist, so a stale index cannot launch a row from the new list.
                                handler.removeCallbacksAndMessages(null);
                                for (View view : scrollViews) {
                                    view.animate().setListener(null);
                                    view.animate().cancel();
                                    removeView(view);
                                }
                                scrollViews.clear();
                                // If the chosen list is null, this throws and the catch below only
                                // logs it, leaving the view with no rows.
                                for (int i = 0; i < moneyList.size(); i++) {
                                    addItem(i, moneyList.get(i));
                                }
                                needStart = true;
                                start();
                            }
                        } catch (Exception e) {
                            Logger.logError("BarrageView2", e);
                        }
                    }
                });
    }
}

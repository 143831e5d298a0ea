/*
 * Draws a three-by-three lottery grid whose centre card is the start button and whose eight outer
 * cards show a reward label and icon from luckConfigs. A caller sets luckNum and the configs, then
 * calls startLottery. While running, each onDraw paints all nine cards, bumps innerCardCount and
 * schedules another frame 50 ms later, so shouldHighlight moves the highlight one ring step per
 * frame. When the count reaches lotteryTimes the loop stops, InvalidateTask resets the counters
 * 300 ms later, and a one-second timer marks the run finished and notifies finishCallBack. Touches
 * are mapped to cards through hit boxes recorded on the first draw.
 */
package com.dalnora.pack.lottery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dalnora.pack.utils.DensityUtils;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.Logger;

public class LotteryDialogView extends View {

    public Context context;

    public int screenWidth;

    public int screenHeight;

    public Paint fillPaint;

    //文字大小
    public float textSize;

    //卡片之间空隙大小
    public int gapSize;

    public int cardMargin;

    public int cardWidth;

    //文字颜色
    public int textColor;

    //填充颜色
    public int fillColor;

    //转盘大小
    public int viewSize;

    /**
     * Ring step the spin stops on; only startLottery reads it, so it must be set before that call.
     */
    public int luckNum;

    //卡片图片
    public int[] cardResIds;

    /**
     * When true, a tap on the centre card leaves luckyClicked unset.
     */
    public boolean drawEnabled;

    /**
     * Hit box per card as ((left, right), (top, bottom)) in pixels, filled in card order 0 to 8
     * during the first drawCards pass only, so a list index equals a card index.
     */
    public ArrayList<Pair<Pair<Integer, Integer>, Pair<Integer, Integer>>> cardRects;

    /**
     * Set after the first full pass so later frames don't append duplicate hit boxes.
     */
    public boolean cardsRecorded = false;

    public int columns = 3;

    /**
     * Set by a centre tap and cleared only in InvalidateTask's timer once the run finishes.
     */
    public boolean luckyClicked;
    /**
     * Only ever set to true, so after the first finished run onDraw stops stepping the highlight
     * and finish() is not called again.
     */
    public boolean finished;

    /**
     * Indexed by grid position: when non-empty, drawCard reads entries 0 to 8 except 4, so nine
     * entries are needed.
     */
    public List<LotteryInfoEntity> luckConfigs = new ArrayList<>();

    /**
     * innerCardCount counts ring steps taken in this run; lotteryTimes is the step count at which
     * the run stops.
     */
    public int innerCardCount;
    public int lotteryTimes;

    public Paint textPaint;
    public Rect textBounds = new Rect();

    public boolean spinning = false;
    public boolean running = false;

    /**
     * Stops loopInnerCardAnimation from stepping again or reposting InvalidateTask while the final
     * frame and the 300 ms delay run.
     */
    public boolean innerDone = false;

    public LotteryFinishCallBack finishCallBack;
    public LuckyClickListener luckyClickListener;
    public LotteryScrollCallBack scrollCallBack;

    /**
     * 转盘大小占屏幕短边的比例
     */
    public static float sizeRatio = 0.8f;

    public LotteryDialogView(Context context) {
        this(context, null);
    }

    public LotteryDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final DisplayMetrics outMetrics1 = getResources().getDisplayMetrics();
        int densityDpi = outMetrics1.densityDpi;
        Logger.d("dbg", ">>>densityDpi " + densityDpi);
        // sizeRatio is static, so switching it to 0.9 here carries over to every later instance in
        // the process; it runs before initSizes so viewSize uses the new ratio.
        if (densityDpi == 480 || densityDpi == 320) {
            sizeRatio = 0.9f;
        }
        initSizes(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing running makes any frame still queued by postInvalidateDelayed return from
        // loopInnerCardAnimation without stepping.
        running = false;
        innerCardCount = 0;
        spinning = false;
    }

    public final void initSizes(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;

        screenHeight = outMetrics.heightPixels;

        // Shorter screen side times sizeRatio, e.g. 1080 by 2340 at 0.9 gives 972 pixels;
        // onMeasure reports this for both sides.
        viewSize = (int) ((screenWidth < screenHeight ? screenWidth : screenHeight) * sizeRatio);

        textSize = context.getResources().getDimension(R.dimen.card_bg_text);

        cardMargin = (int) context.getResources().getDimension(R.dimen.card_top_margin);

        gapSize = DensityUtils.dp2px(this.context, 3f);

        // Width left for three cards after padding, both margins and four gaps: with viewSize 972,
        // no padding, 30 px margins and 3 px gaps, (972 - 60 - 12) / 3 = 300.
        cardWidth = (viewSize - getPaddingLeft() - getPaddingRight() - cardMargin * 2 - gapSize * 4) / 3;

        textColor = context.getResources().getColor(R.color.card_bg_text_color);

        fillColor = context.getResources().getColor(R.color.card_inner_bg_color);


        fillPaint = new Paint();

        fillPaint.setColor(fillColor);

        fillPaint.setAntiAlias(true);

        fillPaint.setStrokeWidth(cardMargin);

        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();

        textPaint.setAntiAlias(true);

        textPaint.setStyle(Paint.Style.FILL);

        cardRects = new ArrayList<>();
    }

    public final void initCardIds() {

        // Every card uses the item background except index 4, the centre, which shows the start
        // button image.
        cardResIds = new int[9];

        for (int i = 0; i < cardResIds.length; i++) {
            cardResIds[i] = R.drawable.bg_lottery_item;
        }

        cardResIds[4] = R.drawable.drawable_try_luck_btn;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs and always asks for a viewSize square.
        setMeasuredDimension(viewSize, viewSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The card table is rebuilt every frame before drawing; once finished is set, no further
        // animation steps are scheduled.
        initCardIds();
        drawCards(canvas);
        if (!finished) {
            loopInnerCardAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();
        new StringBuilder().append("onTouchEvent: action").append(action);
        // Only the press is handled; returning true keeps this view the target for the rest of the
        // gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            int clickedIdx = findClickedIndex(x, y);
            // Index 4 is the centre start card; luckyClicked is set at most once until the run
            // finishes, and only when drawEnabled is false.
            if (clickedIdx == 4) { // 幸运抽奖
                if (!luckyClicked) {
                    if (!isDrawEnabled()) {
                        luckyClicked = true;
                        if (!spinning) {
                            int times = lotteryTimes;
                        }
                    }
                }
                new StringBuilder().append("onTouchEvent: ").append(lotteryTimes);
                new StringBuilder().append("onTouchEvent:getmLuckNum ").append(getmLuckNum());
            }
        }
        return true;
    }

    /**
     * Scans the recorded hit boxes in card order with strict bounds, so a point on an edge matches
     * no card; a touch outside every box, or before the first draw, returns 0, the same as the
     * top-left card.
     */
    public final int findClickedIndex(int x, int y) {
        int size = 0;
        int _size = 0;
        if (cardRects != null) {
            for (Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> rect : cardRects) {
                if (x > rect.first.first && x < rect.first.second) {
                    if (y > rect.second.first && y < rect.second.second) {
                        return _size;
                    }
                }
                _size++;
            }
        }
        return size;
    }

    public final void drawCards(Canvas canvas) {

        // Cards are drawn in index order 0 to 8, row by row, which is the order cardRects is
        // filled in.
        int cardCount = 9;

        for (int i = 0; i < cardCount; i++) {
            drawCard(canvas, 0, 0, 0, 0, i);
        }
        cardsRecorded = true;
    }

    public final void drawCard(Canvas canvas, int cx, int cy, int sx, int sy, int idx) {
        // Row and column come from the index: card 5 is row 1, column 2.
        boolean b = shouldHighlight(idx);
        int row = idx / 3;
        int col = idx % 3;

        Bitmap bm = null;
        int height = 0;
        if (cardResIds != null && cardResIds[idx] != 0) {
            // The selection background replaces the card image only for the highlighted card while
            // a run is active.
            if (!running || !b) {
                bm = BitmapFactory.decodeResource(context.getResources(), cardResIds[idx]);
            } else {
                bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.shape_lottery_select_bg);
                luckConfigs.get(idx).getLottery_type();
            }
            int bitWidth = bm.getWidth();
            height = bm.getHeight();
            // Position uses the decoded bitmap's size, not cardWidth: with margin 30, bitmap width
            // 300, gap 3 and column 2, cx = 30 + 600 + 9 = 639 plus left padding.
            cx = cardMargin + bitWidth * col + gapSize * (col + 1) + getPaddingLeft();
            cy = cardMargin + height * row + gapSize * (row + 1) + getPaddingTop();
            int right = cx + bm.getWidth();
            int bottom = cy + bm.getHeight();
            if (!cardsRecorded) {
                cardRects.add(new Pair<>(new Pair<>(cx, right), new Pair<>(cy, bottom)));
            }
            canvas.drawBitmap(bm, cx, cy, textPaint);
        }

        // The centre card gets no label or icon; types 3 and 4 share the cash label, and any other
        // type leaves the label empty.
        if (luckConfigs.size() > 0) {
            if (idx == 4) {
                return;
            }
            LotteryInfoEntity luckConfig = luckConfigs.get(idx);
            int lotteryType = luckConfig.getLottery_type();
            String txt = "";
            switch (lotteryType) {
                case 0:
                    txt = luckConfig.getShow_reward() + "元";
                    break;
                case 1:
                    txt = "免底部广告";
                    break;
                case 2:
                    txt = "免插屏广告";
                    break;
                case 3:
                case 4:
                    txt = "微信现金";
                    break;
            }
            textPaint.setColor(textColor);
            textPaint.setTextSize(textSize);
            int measureTextWidth = measureTextWidth(txt, textPaint);
            // The label is centred on the card horizontally, with its baseline 30 dp below the
            // card's vertical centre.
            int textX = cx + (bm.getWidth() - measureTextWidth) / 2;
            int centerY = cy + height / 2;
            canvas.drawText(txt, textX, centerY + DensityUtils.dp2px(context, 30f), textPaint);
            int width = bm.getWidth();
            Bitmap icBitmap;
            switch (lotteryType) {
                case 0:
                    icBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lottery_ic_red_packet);
                    break;
                case 1:
                    icBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lottery_ic_close_ad);
                    break;
                case 2:
                    icBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lottery_ic_no_interstitial);
                    break;
                default:
                    icBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.lottery_ic_red);
                    break;
            }
            int _measureTextWidth = icBitmap.getWidth();
            int iconX = cx + (width - _measureTextWidth) / 2;
            // Ad-removal icons (types 1 and 2) sit 30 dp above the centre, the rest 25 dp, and
            // every icon is centred horizontally on the card.
            int iconY = centerY - (lotteryType == 1 || lotteryType == 2 ? DensityUtils.dp2px(context, 30f) : DensityUtils.dp2px(context, 25f));
            canvas.drawBitmap(icBitmap, iconX, iconY, textPaint);
        }
    }

    // 按顺时针顺序高亮外圈卡片
    public final boolean shouldHighlight(int idx) {
        // Nine steps per lap over eight ring cards: steps 0 to 7 light cards 0, 1, 2, 5, 8, 7, 6,
        // 3, and step 8 lights nothing, giving one blank frame per lap.
        int cyc = innerCardCount % 9;
        if ((cyc == 0 && idx == 0)
                || (cyc == 1 && idx == 1)
                || (cyc == 2 && idx == 2)
                || (cyc == 6 && idx == 6)) {
            return true;
        }
        if ((cyc == 3 && idx == 5)
                || (cyc == 4 && idx == 8)
                || (cyc == 5 && idx == 7)
                || (cyc == 7 && idx == 3)) {
            return true;
        }
        return false;
    }

    public final void loopInnerCardAnimation() {
        if (!running) {
            return;
        }
        if (innerDone) {
            return;
        }
        // E.g. luckNum 3 gives lotteryTimes 21; the count stops at 21, and 21 % 9 = 3, so card 5
        // stays lit after about 21 frames of 50 ms.
        if (innerCardCount == lotteryTimes) {
            innerDone = true;
            // Redraws the final highlighted frame while running is still true, then hands the
            // reset and completion to InvalidateTask after 300 ms.
            postInvalidate();
            postDelayed(new InvalidateTask(lotteryTimes), 300);
        } else {
            new StringBuilder().append("loopInnerRoundCardAnimation: mInvalidateInnerCardCount").append(innerCardCount);
            new StringBuilder().append("loopInnerRoundCardAnimation: mLotteryInvalidateTimes").append(lotteryTimes);
            innerCardCount++;
            // Each frame schedules the next, so the loop continues only while onDraw keeps calling
            // this method.
            postInvalidateDelayed((long) 50);
        }
    }

    public final int measureTextWidth(String txt, Paint paint) {
        // Uses the tight ink bounds of the text; an empty label measures 0, so its x lands at the
        // card's horizontal centre.
        paint.getTextBounds(txt, 0, txt.length(), textBounds);
        return textBounds.width();
    }

    /**
     * Stops the spin and resets the step counter first. One second later it marks the run
     * finished and clears luckyClicked.
     */
    public class InvalidateTask implements Runnable {
        public int times;

        public InvalidateTask(int times) {
            this.times = times;
        }

        @Override
        public void run() {
            // No invalidate follows this reset, so the last highlight stays on screen until
            // something else redraws the view.
            running = false;
            innerCardCount = 0;
            innerDone = false;
            new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // The guard means finish() is delivered at most once for the lifetime of this
                    // view.
                    if (!finished) {
                        finished = true;
                        luckyClicked = false;
                        if (finishCallBack != null) {
                            finishCallBack.finish();
                        }
                    }
                }
            }.start();
        }
    }

    public void setLuckConfs(List<LotteryInfoEntity> luckConfs) {
        // A null or empty list is ignored and the previous configs stay; otherwise the entries are
        // copied into luckConfigs.
        if (luckConfs != null && luckConfs.size() > 0) {
            luckConfigs.clear();
            luckConfigs.addAll(luckConfs);
        }
    }

    public int getmLuckNum() {
        return luckNum;
    }

    public void setmLuckNum(int mLuckNum) {
        this.luckNum = mLuckNum;
    }

    public void setOnLotteryFinishCallBack(LotteryFinishCallBack onLotteryFinishCallBack) {
        finishCallBack = onLotteryFinishCallBack;
    }

    public void setOnLuckyClickLinster(LuckyClickListener onLuckyClickLinster) {
        luckyClickListener = onLuckyClickLinster;
    }

    public void setOnLotteryScrollCallBack(LotteryScrollCallBack onLotteryScrollCallBack) {
        scrollCallBack = onLotteryScrollCallBack;
    }

    /**
     * Spins the highlight twice round the ring and stops on ring position luckNum (0-7, the
     * order shouldHighlight walks); finish() is called when the run ends.
     */
    public void startLottery() {
        // The stop step's remainder mod 9 equals luckNum: luckNum 7 gives 25, and 25 % 9 = 7
        // lights card 3.
        lotteryTimes = 18 + luckNum;
        running = true;
        // This invalidate starts the frame loop: the next onDraw calls loopInnerCardAnimation,
        // which now sees running true.
        invalidate();
    }

    public boolean isDrawEnabled() {
        return drawEnabled;
    }

    public void setDraw(boolean draw) {
        drawEnabled = draw;
    }

    public interface LotteryScrollCallBack {
        void onScroll(int lotteryType);
    }

    public interface LotteryFinishCallBack {
        void finish();
    }

    public interface LuckyClickListener {

    }
}

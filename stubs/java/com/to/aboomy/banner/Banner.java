/*
 * Stand-in for aboomy Banner (com.github.zguop:banner, not served): a looping, auto-turning banner on
 * ViewPager.
 */
package com.to.aboomy.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per item of {@link #setPages(List)}, made by the {@link HolderCreator}. With more
 * than one item the pages repeat in both directions and, when auto play is on, turn every
 * {@code autoTurningTime} ms except while touched. The indicator follows the real item index.
 */
public class Banner extends FrameLayout {

    private static final int LOOP_FACTOR = 1000;

    private final ViewPager viewPager;
    private final List<Object> pages = new ArrayList<>();
    private HolderCreator holderCreator;
    private Indicator indicator;
    private long autoTurningTime = 3000;
    private boolean autoPlay = true;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        viewPager = new ViewPager(context);
        viewPager.setClipChildren(false);
        viewPager.setOffscreenPageLimit(2);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null && !pages.isEmpty()) {
                    indicator.onPageScrolled(position % pages.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null && !pages.isEmpty()) {
                    indicator.onPageSelected(position % pages.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartTurning();
        return this;
    }

    /**
     * Sets the indicator; with {@code attachToRoot} it is added at the bottom centre of the banner,
     * otherwise it stays where it is in the layout.
     */
    public Banner setIndicator(Indicator indicator, boolean attachToRoot) {
        if (this.indicator != null && this.indicator.getView().getParent() == this) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (attachToRoot) {
            addView(indicator.getView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        return this;
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    /**
     * Shows {@code leftWidth} and {@code rightWidth} px of the neighbouring pages at the sides, with
     * {@code pageMargin} px between pages (negative: they overlap).
     */
    public Banner setPageMargin(int leftWidth, int rightWidth, int pageMargin) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.leftMargin = leftWidth + pageMargin;
        params.rightMargin = rightWidth + pageMargin;
        viewPager.setLayoutParams(params);
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    /** Builds the pages of {@code items} (a copy is kept) and starts from the first. */
    public void setPages(List<?> items) {
        pages.clear();
        if (items != null) {
            pages.addAll(items);
        }
        viewPager.setAdapter(new BannerAdapter());
        if (pages.size() > 1) {
            viewPager.setCurrentItem(pages.size() * (LOOP_FACTOR / 2), false);
        }
        if (indicator != null) {
            indicator.initIndicatorCount(pages.size());
        }
        restartTurning();
    }

    private void restartTurning() {
        removeCallbacks(turnPage);
        if (autoPlay && pages.size() > 1 && isAttachedToWindow()) {
            postDelayed(turnPage, autoTurningTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turnPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    /** Makes the page views; position {@code p} shows item {@code p % size}. */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size() > 1 ? pages.size() * LOOP_FACTOR : pages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = position % pages.size();
            View view = holderCreator.createView(container.getContext(), index, pages.get(index));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): a looping banner on
 * ViewPager2. No indicator is drawn.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one page per item of {@link #refreshData}, built by the adapter on {@link #create()},
 * turned every 3 s after {@link #startLoop()} and paused with its lifecycle and while touched.
 */
public class BannerViewPager<T> extends FrameLayout {

    /** Page style whose neighbours show at the sides ({@code setRevealWidth}). */
    private static final int PAGE_STYLE_MULTI_PAGE = 1 << 1;
    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private List<T> data = new ArrayList<>();
    private boolean created;
    private boolean looping;
    private int pageStyle;
    private float pageScale = 1f;
    private int pageMargin;
    private int leftRevealWidth;
    private int rightRevealWidth;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getListSize() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Stops turning when the owner pauses or is destroyed and turns again on resume. */
    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LoopObserver(this));
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void refreshData(List<? extends T> list) {
        data = new ArrayList<>();
        if (list != null) {
            data.addAll(list);
        }
        if (created) {
            bindPages();
        }
    }

    /** No indicator is drawn, so the slide mode has no effect. */
    public BannerViewPager<T> setIndicatorSlideMode(int indicatorSlideMode) {
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        this.leftRevealWidth = leftRevealWidth;
        this.rightRevealWidth = rightRevealWidth;
        return this;
    }

    /** No indicator is drawn, so it stays hidden whatever is asked. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    /** Builds the pages of the current data with the adapter and the page settings. */
    public void create() {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        created = true;
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        if (pageStyle >= PAGE_STYLE_MULTI_PAGE) {
            recyclerView.setPadding(leftRevealWidth + pageMargin, 0, rightRevealWidth + pageMargin, 0);
            recyclerView.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(2);
            viewPager.setPageTransformer((page, position) -> {
                page.setTranslationX(pageMargin * position);
                float scale = 1 - (1 - pageScale) * Math.min(1f, Math.abs(position));
                page.setScaleX(scale);
                page.setScaleY(scale);
            });
        }
        viewPager.setAdapter(adapter);
        bindPages();
    }

    public void startLoop() {
        stopLoop();
        looping = true;
        postDelayed(turnPage, INTERVAL);
    }

    private void stopLoop() {
        removeCallbacks(turnPage);
    }

    private void bindPages() {
        adapter.setData(data, true);
        int size = data.size();
        if (size > 1) {
            viewPager.setCurrentItem(size * (BaseBannerAdapter.LOOP_FACTOR / 2), false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (looping && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** Follows the owner's lifecycle for the loop. */
    static class LoopObserver implements LifecycleObserver {
        private final BannerViewPager<?> banner;

        LoopObserver(BannerViewPager<?> banner) {
            this.banner = banner;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (banner.looping) {
                banner.startLoop();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            banner.stopLoop();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            banner.stopLoop();
        }
    }
}

/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served): the page adapter
 * that apps extend.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one page per item from {@link #getLayoutId(int)} and {@link #bindData}. When looping, the
 * pages repeat so that the pager can turn on past the last item.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    static final int LOOP_FACTOR = 1000;

    protected List<T> mList = new ArrayList<>();
    private boolean canLoop;

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    void setData(List<? extends T> list, boolean loop) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        canLoop = loop && mList.size() > 1;
        notifyDataSetChanged();
    }

    int getListSize() {
        return mList.size();
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 pages must fill the pager.
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        return new BaseViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = position % mList.size();
        bindData(holder, mList.get(real), real, mList.size());
    }

    @Override
    public int getItemCount() {
        return canLoop ? mList.size() * LOOP_FACTOR : mList.size();
    }
}

/*
 * Shows two recommended titles with cover images in a bottom sheet. Each title has a button that
 * logs a click event, opens the player activity for that title and closes the sheet. Only
 * positions 0 and 1 of the constructor's list are read, and only after initPopupContent has bound
 * the layout. Building the content also sends one show event carrying both ids and titles.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.bean.RecommendBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.lxj.xpopup.core.BottomPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopCainixihuanLayoutBinding;

import java.util.HashMap;
import java.util.List;

import common.ImageLoader;

import analytics.Analytics;

/**
 * 猜你喜欢面板
 */
public class PopCainixihuanView extends BottomPopupView {
    public PopCainixihuanCallback onViewInterface;
    private PopCainixihuanLayoutBinding mBinding;
    /**
     * Must hold at least two entries; initData reads indexes 0 and 1 without a size check, so a
     * shorter list throws IndexOutOfBoundsException.
     */
    private List<RecommendBean.DataDTO.RecommendSkitsDTO> mlist;

    public PopCainixihuanView(@NonNull Context context, List<RecommendBean.DataDTO.RecommendSkitsDTO> list, PopCainixihuanCallback popCainixihuanCallback) {
        super(context);
        mlist = list;
    }

    public void initData() {
        ImageLoader.load(mBinding.buttonClose.getContext(), mlist.get(0).getCover_image(), mBinding.imageShow1, -1, -1);
        ImageLoader.load(mBinding.buttonClose.getContext(), mlist.get(1).getCover_image(), mBinding.imageShow2, -1, -1);
        mBinding.buttonGoLook.setOnClickListener(v -> {
            // Analytics failures are swallowed, so the player still opens and the sheet still
            // closes.
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("tv_id", mlist.get(0).getTv_id());
                map.put("tv_name", mlist.get(0).getTitle());
                Analytics.onEvent("pop_guess_like_click", map);
            } catch (Exception e) {

            }
            // The player receives the title's id, channel type and inner data string; dismiss
            // follows so the sheet does not stay over it.
            DPPlayVideoKS2Activity.startAction(mBinding.textTitle1.getContext(), mlist.get(0).getTv_id(), mlist.get(0).getChannel_type(), mlist.get(0).getInnerDataStr());
            dismiss();
        });
        mBinding.buttonGoLook2.setOnClickListener(v -> {
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put("tv_id", mlist.get(1).getTv_id());
                map.put("tv_name", mlist.get(1).getTitle());
                Analytics.onEvent("pop_guess_like_click", map);
            } catch (Exception e) {

            }

            DPPlayVideoKS2Activity.startAction(mBinding.textTitle1.getContext(), mlist.get(1).getTv_id(), mlist.get(1).getChannel_type(), mlist.get(1).getInnerDataStr());

            dismiss();
        });

        // Appending "" turns a null title into the text "null" rather than passing null to
        // setText.
        mBinding.textTitle1.setText(mlist.get(0).getTitle() + "");
        mBinding.textTitle2.setText(mlist.get(1).getTitle() + "");

        // Sent once each time the content is built, with both titles keyed by _1 and _2 suffixes;
        // any exception is ignored.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("tv_id_1", mlist.get(0).getTv_id());
            map.put("tv_name_1", mlist.get(0).getTitle());
            map.put("tv_id_2", mlist.get(1).getTv_id());
            map.put("tv_name_2", mlist.get(1).getTitle());
            Analytics.onEvent("pop_guess_like_show", map);
        } catch (Exception e) {

        }
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Bound before initData because every step there reads mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    public void checkDismiss() {
        dismiss();
    }


    public interface PopCainixihuanCallback {

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.pop_cainixihuan_layout;
    }

    public void setOnViewlistener(PopCainixihuanCallback popCainixihuanCallback) {
    }


}

/*
 * Shows one hot title with its cover and a play button in a bottom sheet. Play logs
 * pop_rebo_show_play, opens the player activity and closes the sheet. Building the content sends
 * pop_rebo_show. Dismissal logs a close event and clears state that other code can read.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.video.entity.VideoConfig;
import com.lxj.xpopup.core.BottomPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopReboLayoutBinding;

import java.util.HashMap;

import common.ImageLoader;

import config.AppConfig;

import analytics.Analytics;

/**
 * 热播剧
 */
public class PopReboView extends BottomPopupView {
    public PopReboCallback onViewInterface;
    private PopReboLayoutBinding mBinding;
    /**
     * initData reads it without a null check, and onDismiss sets it to null.
     */
    private VideoConfig.DataBeans.DayRecommendBeans hotSkitDTO;
    private long mTime;

    public PopReboView(@NonNull Context context, VideoConfig.DataBeans.DayRecommendBeans hotSkitDTO, PopReboCallback popCainixihuanCallback) {
        super(context);
        this.hotSkitDTO = hotSkitDTO;

    }

    public void initData() {


        mBinding.textTitle.setText(hotSkitDTO.getTitle());
        ImageLoader.load(mBinding.buttonClose.getContext(), hotSkitDTO.getCover_image(), mBinding.imageShow1, -1, -1);
        // The click reads hotSkitDTO when it fires, and dismiss comes after startAction, so the
        // title is still set when the player is started.
        mBinding.buttonGoLook.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("tv_id", hotSkitDTO.getTv_id());
            map.put("tv_name", hotSkitDTO.getTitle());
            Analytics.onEvent("pop_rebo_show_play", map);
            DPPlayVideoKS2Activity.startAction(mBinding.textTitle.getContext(), hotSkitDTO.getTv_id(), hotSkitDTO.getChannel_type(), hotSkitDTO.getInnerDataStr());
            dismiss();
        });
        // Analytics failures here are ignored, so the popup still shows.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("tv_id", hotSkitDTO.getTv_id());
            map.put("tv_name", hotSkitDTO.getTitle());
            Analytics.onEvent("pop_rebo_show", map);
        } catch (Exception e) {

        }
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Bound before initData because initData reads mBinding throughout.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
    }

    /**
     * The close event is sent before the DTO and the shared AppConfig.dayRecommend are cleared.
     * Code reading that field afterwards sees null.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        try {
            Analytics.onEvent("pop_rebo_show_close", new HashMap<>());
            hotSkitDTO = null;
            AppConfig.dayRecommend = null;
        } catch (Exception e) {

        }
    }

    public void checkDismiss() {
        dismiss();
    }


    public interface PopReboCallback {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_rebo_layout;
    }

    public void setOnViewlistener(PopReboCallback popCainixihuanCallback) {
    }


}

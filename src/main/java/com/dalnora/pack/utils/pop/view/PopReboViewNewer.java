/*
 * Shows a hot title for new users in a bottom sheet with a play button and a close button. Each
 * button logs its own event before closing the sheet. Play also logs pop_rebo_show_play and opens
 * the player activity. Building the content sends pop_rebo_show and sets the shared UserSession
 * tryCount to 1. Every dismissal, however it is triggered, logs pop_rebo_show_close.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.video.entity.VideoConfig;
import com.lxj.xpopup.core.BottomPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopReboNewerLayoutBinding;

import java.util.HashMap;

import common.ImageLoader;

import analytics.Analytics;

import app.login.UserSession;

/**
 * 新人专属热播剧
 */
public class PopReboViewNewer extends BottomPopupView {
    public PopReboNewerCallback onViewInterface;
    private PopReboNewerLayoutBinding mBinding;
    /**
     * initData reads it with no null check; nothing in this class ever clears it.
     */
    private VideoConfig.DataBeans.DayRecommendBeans hotSkitDTO;
    private long mTime;

    public PopReboViewNewer(@NonNull Context context, VideoConfig.DataBeans.DayRecommendBeans hotSkitDTO, PopReboNewerCallback popCainixihuanCallback) {
        super(context);
        this.hotSkitDTO = hotSkitDTO;

    }

    public void initData() {
        mBinding.textTitle.setText(hotSkitDTO.getTitle());
        ImageLoader.load(mBinding.buttonClose.getContext(), hotSkitDTO.getCover_image(), mBinding.imageShow1, -1, -1);
        // A click logs the new-user play event first, then the general play event, and only then
        // opens the player.
        mBinding.buttonGoLook.setOnClickListener(v -> {
            Analytics.onEvent("u_show_new_guid_rebo_click", null);
            HashMap<String, String> map = new HashMap<>();
            map.put("tv_id", hotSkitDTO.getTv_id());
            map.put("tv_name", hotSkitDTO.getTitle());
            Analytics.onEvent("pop_rebo_show_play", map);
            // dismiss comes after startAction, so the sheet closes only once the player has been
            // asked to open.
            DPPlayVideoKS2Activity.startAction(mBinding.textTitle.getContext(), hotSkitDTO.getTv_id(), hotSkitDTO.getChannel_type(), hotSkitDTO.getInnerDataStr());
            dismiss();
        });


        // The close event is logged here, and the dismiss that follows also logs
        // pop_rebo_show_close through onDismiss, so one close click sends two events.
        mBinding.buttonClose.setOnClickListener(v -> {
            Analytics.onEvent("u_show_new_guid_rebo_close", null);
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
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
        // Set after initData, so an exception thrown while building the content leaves tryCount
        // unchanged.
        UserSession.getInstance().tryCount = 1;
    }

    /**
     * Unlike PopReboView, this keeps hotSkitDTO and does not touch AppConfig.dayRecommend.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        try {
            Analytics.onEvent("pop_rebo_show_close", new HashMap<>());
        } catch (Exception e) {

        }
    }

    public void checkDismiss() {
        dismiss();
    }


    public interface PopReboNewerCallback {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_rebo_newer_layout;
    }

    public void setOnViewlistener(PopReboNewerCallback popCainixihuanCallback) {
    }


}

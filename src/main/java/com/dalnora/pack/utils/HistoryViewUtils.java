package com.dalnora.pack.utils;

import android.content.Context;
import android.view.View;

import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.galteno.zmjc.databinding.FragmentTheaterBinding;

import common.ImageLoader;

/**
 * The "recently watched" card at the bottom of the theater tab: the last skit watched, with its
 * cover, title and episode, a button that goes on watching it, and a close button.
 */
public class HistoryViewUtils {

    /**
     * Set when the user closes the card; it then stays hidden until the app is started again.
     */
    private static boolean closed;

    public static void setup(Context context, FragmentTheaterBinding binding) {
        binding.recentlyCloseIv.setOnClickListener(v -> {
            closed = true;
            binding.recentlyRl.setVisibility(View.GONE);
        });
    }

    /**
     * Fills the card with skit and shows it, unless the user closed it.
     */
    public static void showHistory(Context context, FragmentTheaterBinding binding,
                                   TheaterTopHistoryBean.DataDTO.HistorySkitsDTO skit) {
        if (closed) {
            return;
        }
        ImageLoader.load(binding.recentlyImageIv, skit.getCover_image());
        binding.recentlyNameTv.setText(skit.getTitle());
        int episode = skit.getPlay_count() == null ? 1 : Math.max(1, skit.getPlay_count());
        binding.recentlyEpisodeTv.setText("观看至第" + episode + "集");
        binding.watchBtn.setOnClickListener(v -> {
            PlaySourceState.currentSource = PlaySourceState.SOURCE_HISTORY;
            DPPlayVideoKS2Activity.startAction(context, skit.getTv_id(), skit.getChannel_type(),
                    skit.getInnerDataStr(), "");
        });
        binding.recentlyRl.setVisibility(View.VISIBLE);
    }
}

package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.to.aboomy.banner.HolderCreator;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;

/**
 * Makes the pages of the choice list's banner: each page is the cover of one drama of
 * {@link #setData(List)}, and a tap opens that drama in the player.
 */
public class VideoBannerHolderCreator implements HolderCreator {

    private List<VideoPlayData> data = new ArrayList<>();

    public void setData(List<VideoPlayData> data) {
        this.data = data;
    }

    @Override
    public View createView(Context context, int index, Object item) {
        VideoPlayData video = data.get(index);
        ImageView cover = new ImageView(context);
        cover.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(cover, video.getCover_image(), DensityUtils.dp2px(context, 10), 0);
        cover.setOnClickListener(v -> DPPlayVideoKS2Activity.startAction(context, video.getTv_id(),
                video.getChannel_type(), video.getInnerDataStr()));
        return cover;
    }
}

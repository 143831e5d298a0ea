/*
 * Looks up the views of the Pangle draw-video ad layout once, in the constructor, so code filling
 * a Pangle ad reuses these references instead of searching the tree on every bind.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galteno.zmjc.R;

/**
 * Views of the Pangle draw-video ad layout {@code listitem_tt_ad_draw_video}: the video, the info
 * block (title and action rows) and the time left.
 */
public final class TTDrawVideoAdViewHolder {
    /**
     * Each field's declared class must match the class of the view with that id in the layout,
     * because findViewById casts its result to the field's type.
     */
    public final RelativeLayout adInfoContainer;
    public final FrameLayout video_layout;
    public final ImageView img_thumb;
    public final TextView ad_title;
    public final TextView ad_action;
    public final TextView ad_video_time;
    public final TextView tv_ad_desc;
    public final ViewGroup layout_container_ad;
    /**
     * Held only as View, so the layout may use any view class for these rows.
     */
    public final View layoutTitle;
    public final View layoutAction;

    /**
     * Pass the inflated Pangle draw-video layout. An id that is missing leaves its field null, and
     * a view of a different class makes this constructor throw ClassCastException.
     */
    public TTDrawVideoAdViewHolder(View view) {
        adInfoContainer = view.findViewById(R.id.ad_info_container);
        video_layout = view.findViewById(R.id.video_layout);
        img_thumb = view.findViewById(R.id.img_thumb);
        ad_title = view.findViewById(R.id.ad_title);
        ad_action = view.findViewById(R.id.ad_action);
        ad_video_time = view.findViewById(R.id.ad_video_time);
        tv_ad_desc = view.findViewById(R.id.tv_ad_desc);
        layout_container_ad = view.findViewById(R.id.layout_container_ad);
        layoutTitle = view.findViewById(R.id.layout_title);
        layoutAction = view.findViewById(R.id.layout_action);
    }
}

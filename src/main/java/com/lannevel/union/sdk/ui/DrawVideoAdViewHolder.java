/*
 * Looks up the views of the draw-video ad layout once, in the constructor, so that code filling
 * the ad reuses these references instead of searching the tree on every bind.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galteno.zmjc.R;

/**
 * Views of the full draw-video ad layout {@code listitem_ad_draw_video}: the video, the author
 * line, the app detail card and the action buttons.
 */
public final class DrawVideoAdViewHolder {
    /**
     * Each field's declared class must match the class of the view with that id in the layout,
     * because findViewById casts its result to the field's type.
     */
    public final FrameLayout video_layout;
    public final ImageView iv_head_icon;
    public final ImageView iv_app_icon;
    public final ImageView img_thumb;
    public final TextView user_nick_name;
    public final TextView tv_app_name;
    public final TextView tv_desc;
    public final TextView tv_app_desc;
    public final TextView tv_video_ad_action;
    public final TextView btn_video_ad_action;
    public final ProgressBar pb_ad;
    public final ImageView iv_close;
    public final RelativeLayout rl_ad_detail_card;
    public final LinearLayout ll_ad_detail;
    /**
     * Typed only as ViewGroup, so the layout may use any container class for this id.
     */
    public final ViewGroup layout_container_ad;

    /**
     * Pass the inflated draw-video layout. findViewById returns null for an id the tree lacks, so
     * a field stays null if the view comes from another layout. A view whose class differs from
     * the field's type makes this constructor throw ClassCastException.
     */
    public DrawVideoAdViewHolder(View view) {
        video_layout = view.findViewById(R.id.video_layout);
        iv_head_icon = view.findViewById(R.id.iv_head_icon);
        iv_app_icon = view.findViewById(R.id.iv_app_icon);
        img_thumb = view.findViewById(R.id.img_thumb);
        user_nick_name = view.findViewById(R.id.user_nick_name);
        tv_app_name = view.findViewById(R.id.tv_app_name);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_app_desc = view.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = view.findViewById(R.id.tv_video_ad_action);
        btn_video_ad_action = view.findViewById(R.id.btn_video_ad_action);
        pb_ad = view.findViewById(R.id.pb_ad);
        iv_close = view.findViewById(R.id.iv_close);
        rl_ad_detail_card = view.findViewById(R.id.rl_ad_detail_card);
        ll_ad_detail = view.findViewById(R.id.ll_ad_detail);
        // This is the last lookup; all fields are final and assigned only here, so the holder
        // never changes after construction.
        layout_container_ad = view.findViewById(R.id.layout_container_ad);
    }
}

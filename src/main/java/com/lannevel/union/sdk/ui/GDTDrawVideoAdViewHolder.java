/*
 * Looks up the views of the GDT draw-video ad layout once, in the constructor, so code filling a
 * GDT ad reuses these references. The layout embeds GDT's own NativeAdContainer and MediaView, and
 * those classes come from the GDT SDK.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galteno.zmjc.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

/**
 * Views of the GDT draw-video ad layout {@code listitem_gdt_ad_draw_video}: GDT's ad container and
 * media view, the info block, and the app detail card.
 */
public final class GDTDrawVideoAdViewHolder {
    /**
     * Each field's declared class must match the class of the view with that id in the layout,
     * because findViewById casts its result to the field's type.
     */
    public final RelativeLayout adInfoContainer;
    /**
     * A GDT MediaView, not a FrameLayout as in the other holders, although the id is the same
     * video_layout.
     */
    public final MediaView video_layout;
    public final TextView ad_title;
    public final TextView ad_action;
    public final TextView ad_video_time;
    public final TextView tv_ad_desc;
    /**
     * A GDT NativeAdContainer under the same id that the other layouts give a plain ViewGroup, so
     * the three layouts are not interchangeable.
     */
    public final NativeAdContainer layout_container_ad;
    /**
     * Held only as View, so the layout may use any view class for the title and action rows.
     */
    public final View layoutTitle;
    public final View layoutAction;
    public final RelativeLayout rl_ad_detail_card;
    public final TextView tv_app_name;
    public final TextView tv_app_desc;
    public final TextView tv_video_ad_action;
    public final ImageView iv_app_icon;
    public final ImageView iv_close;

    /**
     * Pass the inflated GDT draw-video layout. An id that is missing leaves its field null, and a
     * view of a different class makes this constructor throw ClassCastException.
     */
    public GDTDrawVideoAdViewHolder(View view) {
        adInfoContainer = view.findViewById(R.id.ad_info_container);
        video_layout = view.findViewById(R.id.video_layout);
        ad_title = view.findViewById(R.id.ad_title);
        ad_action = view.findViewById(R.id.ad_action);
        ad_video_time = view.findViewById(R.id.ad_video_time);
        tv_ad_desc = view.findViewById(R.id.tv_ad_desc);
        layout_container_ad = view.findViewById(R.id.layout_container_ad);
        layoutTitle = view.findViewById(R.id.layout_title);
        layoutAction = view.findViewById(R.id.layout_action);
        rl_ad_detail_card = view.findViewById(R.id.rl_ad_detail_card);
        tv_app_name = view.findViewById(R.id.tv_app_name);
        tv_app_desc = view.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = view.findViewById(R.id.tv_video_ad_action);
        iv_app_icon = view.findViewById(R.id.iv_app_icon);
        // This is the last lookup; all fields are final and assigned only here.
        iv_close = view.findViewById(R.id.iv_close);
    }
}

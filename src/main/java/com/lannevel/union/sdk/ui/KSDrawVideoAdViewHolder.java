package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.TextView;

import com.galteno.zmjc.R;

/**
 * The time-left label over a Kuaishou draw-video ad.
 */
public final class KSDrawVideoAdViewHolder {
    public final TextView ad_video_time;

    public KSDrawVideoAdViewHolder(View view) {
        ad_video_time = view.findViewById(R.id.ad_video_time);
    }
}

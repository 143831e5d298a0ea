/*
 * Shows hot series as rows with cover, title, red-packet count and an optional badge, each opening
 * the player screen when tapped. setDataList both replaces the rows and decides whether every row
 * shows the tj_iv badge, then refreshes the list. Each adapter position maps straight to the same
 * list index.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.AppContext;
import common.ChannelInfo;
import common.ImageLoader;
import common.Logger;
import config.AppConfig;

public class HotListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<VideoPlayData>();
    private static final String TAG = "VideoBannerAdapter";
    /**
     * Applies to all rows at once and changes only through setDataList.
     */
    private boolean isTj = false;

    public HotListAdapter(Context context) {
        mContext = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null){
            return;
        }
        try {
            // Exceptions while binding are logged and swallowed, leaving the row's earlier content
            // on screen.
            hotTextView(holder, position);
        }catch (Exception e){
            Logger.print(TAG, "TreeTaskAdapter error="+e.getMessage());
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // Uses one layout for every row; viewType is not consulted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hot_recycler_list_data, parent, false);
        return new HotTextHolder(view);
    }

    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        HotTextHolder hotHolder = (HotTextHolder) holder;
        final VideoPlayData videoData = mHotSkitsBean.get(position);
        Logger.print(TAG, "videoData.getTitle()= " + videoData.getTitle());
        hotHolder.video_title.setText(videoData.getTitle() + "");
        // Plain text here, without the colouring the other lists apply to the count.
        hotHolder.red_tv.setText(videoData.getRed_count() + "个红包");
        ImageLoader.load(hotHolder.hot_img, videoData.getCover_image(), 20, 0);
        // Both branches set visibility because holders are recycled between rows.
        if (isTj) {
            hotHolder.tj_iv.setVisibility(View.VISIBLE);
        } else {
            hotHolder.tj_iv.setVisibility(View.GONE);
        }
        // The red-packet area hides only when AppConfig.reviewing is 1 and the channel differs
        // from the literal checked; otherwise it is shown.
        if (AppConfig.reviewing == 1 && !ChannelInfo.getChannel(AppContext.getContext()).equals("vivo")) {
            hotHolder.red_rl.setVisibility(View.GONE);
        } else {
            hotHolder.red_rl.setVisibility(View.VISIBLE);
        }
        // Replaced on each bind and capturing this row's data, so a recycled holder opens the item
        // it currently displays.
        hotHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DPPlayVideoKS2Activity.startAction(mContext, videoData.getTv_id(), videoData.getChannel_type(), videoData.getInnerDataStr());
            }
        });
    }

    public void setDataList(List<VideoPlayData> videoDataList, boolean isTj) {
        Logger.print("HomeFragment", "hotSkitsBean.size()= " + videoDataList.size());
        // Assigned before the size check, so even a call with an empty list changes the badge on
        // rows already shown, because the refresh below still runs.
        this.isTj = isTj;
        // A non-empty list replaces all rows. An empty one keeps them. The argument must be
        // non-null because its size is logged first.
        if (videoDataList.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(videoDataList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }

    /**
     * Caches the row's views so that binding avoids repeated view lookups.
     */
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public ImageView hot_img;
        public TextView red_tv;
        public ImageView tj_iv;
        public RelativeLayout red_rl;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            hot_img = itemView.findViewById(R.id.hot_img);
            red_tv = itemView.findViewById(R.id.red_tv);
            tj_iv = itemView.findViewById(R.id.tj_iv);
            red_rl = itemView.findViewById(R.id.red_rl);
        }
    }
}

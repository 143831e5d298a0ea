/*
 * Shows collected series as rows with cover, title, current and total episode and a red-packet
 * count, each opening the player screen when tapped. setDataList replaces the rows and refreshes,
 * and each adapter position maps straight to the same list index. Every row uses one layout, even
 * though getItemViewType reports a different type for position 0.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;
import common.Logger;
import config.AppConfig;

public class CollectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int top_type = 0;
    public static final int choice_type = 1;
    /**
     * Row data; position i shows element i.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<VideoPlayData>();
    private static final String TAG = "VideoBannerAdapter";
    private Context mContext;

    public CollectListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null){
            return;
        }
        try {
            // Exceptions while binding are logged and swallowed, leaving the row's previous
            // content in place.
            hotTextView(holder, position);
        }catch (Exception e){
            Logger.print(TAG, "TreeTaskAdapter error="+e.getMessage());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one; the click
        // handler later uses it too.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // viewType is ignored, so the first row gets the same layout as all the others.
        View view = LayoutInflater.from(mContext).inflate(R.layout.hot_txt_list_data, parent, false);
        return new HotTextHolder(view);
    }


    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        HotTextHolder hotHolder = (HotTextHolder) holder;
        final VideoPlayData videoData = mHotSkitsBean.get(position);
        Logger.print(TAG, "videoData.getTitle()= " + videoData.getTitle());

        // Unlike the grid and hot lists, this hides the red-packet line whenever
        // AppConfig.reviewing is 1, with no channel exception.
        if (AppConfig.reviewing == 1) {
            hotHolder.red_tv.setVisibility(View.GONE);
        } else {
            hotHolder.red_tv.setVisibility(View.VISIBLE);
        }

        hotHolder.video_title.setText(videoData.getTitle() + "");
        // Reads as "Episode N" from play_count; the next line reads "N episodes in total" from
        // total.
        hotHolder.video_num.setText("第" + videoData.getPlay_count() + "集");
        hotHolder.count_num.setText("共" + videoData.getTotal() + "集");
        // Only the count is coloured; the remaining text says the red packets are waiting to be
        // claimed.
        hotHolder.red_tv.setText(Html.fromHtml("<font color = '#FF8112'>" + videoData.getRed_count() + "个红包</font>待领取"));

        ImageLoader.load(hotHolder.hot_img, videoData.getCover_image(), 20, 0);
        // The listener is replaced on each bind and captures this row's data, so a recycled holder
        // opens the item it currently shows.
        hotHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DPPlayVideoKS2Activity.startAction(mContext, videoData.getTv_id(), videoData.getChannel_type(), videoData.getInnerDataStr());
            }
        });
    }

    public void setDataList(List<VideoPlayData> videoDataList) {
        Logger.print("HomeFragment", "hotSkitsBean.size()= " + videoDataList.size());
        // A non-empty list replaces all rows. An empty one keeps the previous rows, but the list
        // still refreshes. The argument must be non-null because its size is logged first.
        if (videoDataList.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(videoDataList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // The first row gets its own type, so RecyclerView keeps its holders in a separate
        // recycling pool even though the layout is identical.
        if (position == 0) {
            return top_type;
        }
        return choice_type;
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }


    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public ImageView hot_img;
        public TextView video_num;
        public TextView red_tv;
        public TextView count_num;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            hot_img = itemView.findViewById(R.id.hot_img);
            video_num = itemView.findViewById(R.id.video_num);
            red_tv = itemView.findViewById(R.id.red_tv);
            count_num = itemView.findViewById(R.id.count_num);
        }
    }
}

/*
 * Shows watch-history rows with cover, title, last episode and total episode count, each opening
 * the player screen when tapped. setDataList replaces the rows and refreshes the list, and each
 * adapter position maps straight to the same list index.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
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

//历史记录数据列表
public class HistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row data, replaced wholesale by setDataList.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<VideoPlayData>();
    private static final String TAG = "HistoryListAdapter";
    private Context mContext;

    public HistoryListAdapter(Context context) {
        mContext = context;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null){
            return;
        }
        try {
            // Exceptions while binding are logged and swallowed, so the row keeps its previous
            // content.
            hotTextView(holder, position);
        }catch (Exception e){
            Logger.print(TAG, "TreeTaskAdapter error="+e.getMessage());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context if none was given; the click handler relies on this context as
        // well.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.history_list_view, parent, false);
        return new HotTextHolder(view);
    }


    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        HotTextHolder hotHolder = (HotTextHolder) holder;
        final VideoPlayData videoData = mHotSkitsBean.get(position);
        Logger.print(TAG, "videoData.getTitle()= " + videoData.getTitle());
        hotHolder.video_title.setText(videoData.getTitle() + "");
        // Shows "Episode N" from play_count; the next line shows "all N episodes" from total.
        hotHolder.video_num.setText("第" + videoData.getPlay_count() + "集");
        hotHolder.video_count.setText("全" + videoData.getTotal() + "集");
        ImageLoader.load(hotHolder.hot_img, videoData.getCover_image(), 20, 0);
        // Set anew on each bind and capturing this row's data, so recycled holders open the item
        // they currently display.
        hotHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DPPlayVideoKS2Activity.startAction(mContext, videoData.getTv_id(), videoData.getChannel_type(), videoData.getInnerDataStr());
            }
        });
    }

    public void setDataList(List<VideoPlayData> videoDataList) {
        Logger.print(TAG, "hotSkitsBean.size()= " + videoDataList.size());
        // A non-empty list replaces all rows. An empty one leaves the old rows in place, but the
        // refresh still runs. A null argument fails on the log line above.
        if (videoDataList.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(videoDataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is no header row, so the count is just the list size, and an empty list shows
        // nothing.
        return mHotSkitsBean.size();
    }

    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public ImageView hot_img;
        public TextView video_num;
        public TextView video_count;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            hot_img = itemView.findViewById(R.id.hot_img);
            video_num = itemView.findViewById(R.id.video_num);
            video_count = itemView.findViewById(R.id.video_count);
        }
    }
}

/*
 * Feeds a full-screen video list. Each position gets a TVItemHolder inflated from
 * item_fastvideo_lists and filled through its setData with the item, context, position and the
 * whole list. The adapter then sets left_rl2 and poster visibility from an AppConfig flag, the
 * build channel and the item status, and writes the title and episode count.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.video.itemholder.TVItemHolder;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.ChannelInfo;
import common.AppContext;

import config.AppConfig;

/**
 * 全屏视频播放
 */
public class TVVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TVVideoAdapter";

    private List<VideoPlayData> mVideoItemEntity = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the most recently bound holder; each bind overwrites it.
     */
    private TVItemHolder tVItemHolder;

    public TVVideoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            Logger.d(TAG, " onBindViewHolder:" + position + " mVideoItemEntity.size() " + mVideoItemEntity.size());
            // With no data nothing is bound, and rows keep whatever they showed before.
            if (mVideoItemEntity == null || mVideoItemEntity.size() == 0) {
                return;
            }
            if (holder instanceof TVItemHolder) {
                tVItemHolder = (TVItemHolder) holder;
                Logger.d(TAG, " onBindViewHolder: mVideoItemEntity.get(position).getStatus()" + mVideoItemEntity.get(position).getStatus());
                tVItemHolder.setData(mVideoItemEntity.get(position), mContext, position, mVideoItemEntity);
                // left_rl2 is hidden only when the AppConfig flag is 1 and the channel differs
                // from the one named in the check; otherwise it is shown. Both branches set it
                // because recycled rows keep their earlier visibility.
                if (AppConfig.reviewing == 1 && !ChannelInfo.getChannel(AppContext.getContext()).equals("vivo")) {
                    tVItemHolder.left_rl2.setVisibility(View.GONE);
                } else {
                    tVItemHolder.left_rl2.setVisibility(View.VISIBLE);
                }
                // Status 1 always hides the poster. Other statuses hide it under the same
                // flag-and-channel condition as left_rl2 and show it otherwise; for example,
                // status 0 with the flag at 0 shows the poster.
                if (mVideoItemEntity.get(position).getStatus() == 1) {
                    tVItemHolder.videoLayout.posterImage.setVisibility(View.GONE);
                } else {
                    if (AppConfig.reviewing == 1 && !ChannelInfo.getChannel(AppContext.getContext()).equals("vivo")) {
                        tVItemHolder.videoLayout.posterImage.setVisibility(View.GONE);
                    } else {
                        tVItemHolder.videoLayout.posterImage.setVisibility(View.VISIBLE);
                    }
                }

                tVItemHolder.tv_title.setText(mVideoItemEntity.get(position).getTitle());
                tVItemHolder.tv_title2.setText("（已完结 共" + mVideoItemEntity.get(position).getTotal() + "集）");
            }
        } catch (Exception ex) {
            Logger.e(TAG, "AnswerVideoAdapter error:" + ex.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fastvideo_lists, parent, false);
        TVItemHolder fastPlayItemHolder = new TVItemHolder(view);
        return fastPlayItemHolder;
    }

    /**
     * An empty list leaves both the data and the view untouched, with no refresh. A non-empty one
     * replaces the contents and refreshes.
     */
    public void setData(List<VideoPlayData> videoItemEntityList) {
        if (videoItemEntityList.size() > 0) {
            mVideoItemEntity.clear();
            mVideoItemEntity.addAll(videoItemEntityList);
            notifyDataSetChanged();  // notify recyclerview to update list
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it alter what is shown without any
     * notify call.
     */
    public List<VideoPlayData> getData() {
        return mVideoItemEntity;
    }

    @Override
    public int getItemCount() {
        // Counts 0 rather than failing if the list is null.
        return mVideoItemEntity == null ? 0 : mVideoItemEntity.size();
    }

    private int unLockCur = 0;

    public void setUnLockCur(int unLockCur) {
        this.unLockCur = unLockCur;
    }
}

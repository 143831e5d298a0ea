/*
 * Lists VideoPlayData titles in a RecyclerView, one text row per item. setDataList copies the
 * given items into the adapter's own list, which getItemCount and binding read. Each bound row's
 * click passes its item to the listener set through setOnItemClickListener.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.video.entity.VideoPlayData;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.Logger;

public class HotTextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "VideoBannerAdapter";

    /**
     * Adapter-owned list. setDataList adds the caller's items into it, so later adds or removals
     * on the caller's list are not seen here.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList();

    private Context mContext;

    private OnItemClickListener listener;


    public HotTextListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    // 1.在Adapter中定义一个接口
    public interface OnItemClickListener {
        // 为了让调用处知道是哪个item或哪个view被点击了，这两个参数必不可少
        void onItemClick(View view, VideoPlayData data);
    }
    /**
     * Holds the title view found once at creation, so binding does not repeat the lookup.
     */
    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);

        }
    }

    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        HotTextHolder holderTarget = (HotTextHolder) holder;
        final VideoPlayData videoData = mHotSkitsBean.get(position);
        Logger.d(TAG, "videoData.getTitle()= " + videoData.getTitle());
        holderTarget.video_title.setText(videoData.getTitle());

        // The listener field is read when the click happens, not at bind time. A listener set
        // after binding still gets clicks, and a null listener makes the click do nothing.
        holderTarget.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2.2将接口暴露给调用者
                if (listener != null) {
                    listener.onItemClick(view, videoData);
                }
            }
        });

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null)
            return;
        // Errors during binding, such as a holder of another type or a stale position, are logged
        // and swallowed, and the row keeps its previous text.
        try {
            hotTextView(holder, position);
        }catch (Exception ex){
            Logger.d(TAG, "TreeTaskAdapter error=" + ex.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with null, and keeps it
        // for later inflations.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_text, parent, false);
        HotTextHolder normalHolder = new HotTextHolder(view);
        return normalHolder;
    }



    public void setDataList(List<VideoPlayData> mHotSkitsBean) {
        Logger.d("HomeFragment", "hotSkitsBean.size()= " + mHotSkitsBean.size());
        // A non-empty list replaces the contents. An empty one keeps the previous items, yet the
        // view is still refreshed.
        if (mHotSkitsBean.size() > 0) {
            this.mHotSkitsBean.clear();
            this.mHotSkitsBean.addAll(mHotSkitsBean);
        }
        notifyDataSetChanged();  // notify recyclerview to update list
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }


    // 2.2给RecyclerView设置接口的方法，外界调用
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}

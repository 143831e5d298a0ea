/*
 * Shows a list of episode numbers in a RecyclerView and marks the one whose position value equals
 * current_order. setDataDP copies a non-empty list into tvEntitiesDp, and that list alone drives
 * getItemCount and binding. onBindViewHolder hands each row to handleType, which writes the
 * number, sets the marker and text color, and attaches a click handler. A click passes the row's
 * VideoPlayDataDP and its own getPosition() value to the ItemClickListener, if one has been set
 * with setOnItemClickListener.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.dphome.entry.VideoPlayDataDP;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.Logger;

public class TvBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TvBottomAdapter";
    private List<VideoPlayData> tvEntities = new ArrayList<>();
    private List<VideoPlayDataDP> tvEntitiesDp = new ArrayList<>();
    private TvBottomAdapter.ItemClickListener onItemClickListener;
    /**
     * Episode to highlight, given at construction. It is compared with each item's getPosition(),
     * not with the adapter index, so when positions start at 1 and current_order is 2, row index 1
     * is marked.
     */
    private int current_order;
    private Context context;


    public TvBottomAdapter(Context context, int current_order) {
        this.context = context;
        this.current_order = current_order;
    }

    /**
     * Both branches set visibility and color because RecyclerView reuses holders; without the else
     * branch a recycled row would keep the marker of an earlier item. Example: positions 1, 2, 3
     * with current_order 2 give the middle row a visible select_view and the accent color, and
     * give the other two rows GONE and white text.
     */
    private void handleType(RecyclerView.ViewHolder holder, int position) {
        TvBottomAdapter.ViewHolder viewHolder = (TvBottomAdapter.ViewHolder) holder;
        VideoPlayDataDP videoPlayDataDP = tvEntitiesDp.get(position);
        viewHolder.tv_episode_num.setText(videoPlayDataDP.getPosition() + "");
        if (videoPlayDataDP.getPosition() == current_order) {
            viewHolder.select_view.setVisibility(View.VISIBLE);
            viewHolder.tv_episode_num.setTextColor(Color.parseColor("#FF4B00"));
        } else {
            viewHolder.select_view.setVisibility(View.GONE);
            viewHolder.tv_episode_num.setTextColor(Color.parseColor("#ffffff"));
        }
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks on rows already shown.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(videoPlayDataDP,videoPlayDataDP.getPosition());
            }
        });
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tv_bottom_item, parent, false);
        return new TvBottomAdapter.ViewHolder(itemView);
    }

    public void setData(List<VideoPlayData> objects) {
        if (objects.size() > 0) {
            Logger.log(TAG, "objects " + objects.size());
            tvEntities.clear();
            tvEntities.addAll(objects);
            notifyDataSetChanged();
        }
    }

    /**
     * An empty list is ignored, so the previous items stay on screen; a null list throws
     * NullPointerException at size(). The items are copied into the adapter's own list before the
     * whole list is redrawn.
     */
    public void setDataDP(List<VideoPlayDataDP> objects) {
        if (objects.size() > 0) {
            Logger.log(TAG, "objects " + objects.size());
            tvEntitiesDp.clear();
            tvEntitiesDp.addAll(objects);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return tvEntitiesDp == null ? 0 : tvEntitiesDp.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    public interface ItemClickListener {
        void onItemClick(VideoPlayDataDP videoPlayDataDP, int position);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_episode_num;
        View select_view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_episode_num = itemView.findViewById(R.id.tv_episode_num);
            select_view = itemView.findViewById(R.id.select_view);
        }
    }

}

/*
 * Binds episode tiles built with view binding: each tile shows a cover image, an episode label, an
 * ivHb badge, a current-episode marker and an unlockRl overlay. setDataDP copies a non-empty list
 * into mList, and onBindViewHolder passes each row to handleType. handleType sets the badge, the
 * marker and the overlay through three separate checks on the item. The context given to the
 * constructor may be null; in that case onCreateViewHolder takes it from the parent before any
 * bind reads it.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.dphome.entry.VideoPlayDataDP;
import com.dalnora.pack.utils.DensityUtils;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.TvPicBottomItemBinding;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;
import common.Logger;
import config.AppConfig;

public class TvPicBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "TvPicBottomAdapter";
    private TvPicBottomAdapter.ItemClickListener onItemClickListener;
    /**
     * The constructor overwrites this initializer, so the value passed there decides which tile is
     * marked.
     */
    private int current_order = 1;
    private Context mContext;

    private List<VideoPlayDataDP> mList = new ArrayList<>();

    public TvPicBottomAdapter(Context context, int current_order) {
        this.mContext = context;
        this.current_order = current_order;
    }

    private void handleType(RecyclerView.ViewHolder holder, int position) {
        TvPicBottomAdapter.ViewHolder viewHolder = (TvPicBottomAdapter.ViewHolder) holder;
        VideoPlayDataDP mItem = mList.get(position);
        viewHolder.binding.tvEpisodeNum.setText("第"+mItem.getPosition()+"集");
        // ivHb is shown only when getStatus() is 0 and AppConfig.reviewing is not 1. Any other
        // status hides it.
        if (mItem.getStatus() == 0){
            if(AppConfig.reviewing == 1){
                viewHolder.binding.ivHb.setVisibility(View.GONE);
            }else {
                viewHolder.binding.ivHb.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.binding.ivHb.setVisibility(View.GONE);
        }
        Logger.log(TAG, "current_order " + current_order+" position "+position);
        int video_status = mItem.getVideoStatus();
        // Marking needs both a matching position and video_status 1. Example: with current_order
        // 3, an item at position 3 with video_status 0 gets no marker and keeps its episode label
        // in white, and the check below shows unlockRl on it.
        if (mItem.getPosition() == current_order &&
                video_status==1) {
            viewHolder.binding.selectView.setVisibility(View.VISIBLE);
            viewHolder.binding.tvEpisodeNum.setText("正在观看");
            viewHolder.binding.tvEpisodeNum.setTextColor(Color.parseColor("#FFDF35"));
        } else {
            // Holders are reused, so this reset is needed; the label was already rewritten above,
            // so only the marker and the color need undoing here.
            viewHolder.binding.selectView.setVisibility(View.GONE);
            viewHolder.binding.tvEpisodeNum.setTextColor(Color.parseColor("#ffffff"));
        }
        ImageLoader.load(viewHolder.binding.itemIv, mItem.getCover_image(), DensityUtils.dp2px(mContext,8.0F),R.drawable.cd_dialog_bg2);
        // Only video_status 0 shows the overlay and removes the label background. Any other value,
        // 1 or not, hides the overlay and restores dp_item_bg.
        if (video_status==0){
            viewHolder.binding.unlockRl.setVisibility(View.VISIBLE);
            viewHolder.binding.rlEpisodeNum.setBackground(null);
        }else {
            viewHolder.binding.unlockRl.setVisibility(View.GONE);
            viewHolder.binding.rlEpisodeNum.setBackgroundResource(R.drawable.dp_item_bg);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set once here, so later binds and the dp2px call in handleType have a context to use.
        if (mContext==null){
            mContext = parent.getContext();
        }
        TvPicBottomItemBinding binding = TvPicBottomItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new TvPicBottomAdapter.ViewHolder(binding.getRoot(),binding);
    }


    public void setDataDP(List<VideoPlayDataDP> objects) {
        if (objects.size() > 0) {
            Logger.log(TAG, "objects " + objects.size());
            mList.clear();
            mList.addAll(objects);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        // the listener is not stored
    }



    public interface ItemClickListener {
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TvPicBottomItemBinding binding;
        public ViewHolder(@NonNull View itemView,TvPicBottomItemBinding bd) {
            super(itemView);
            this.binding = bd;
            itemView.setOnClickListener(v -> {
                // Read when the click happens, because the row may have moved or been removed
                // after binding; a negative value or one past the end returns early.
                int pos = getBindingAdapterPosition();
                if (mList==null||mList.size()==0||pos<0||pos>=mList.size()){return;}
                if (onItemClickListener!=null){
                    // the listener has no callback to invoke
                }
            });
        }
    }
}

/*
 * Binds drama cards. Each card shows a cover loaded through ImageLoader, a title, and an episode
 * line whose wording depends on the channelType set by updateData. Every bind also reports the
 * item to PlaybackRecorder with "report_type_home". Rebinds caused by scrolling or by updateData
 * therefore report the same item again. A tap sends the item to the listener from
 * setOnClickListener.
 */
package com.dalnora.pack.adapter;

import androidx.annotation.NonNull;

import com.dalnora.pack.bean.TheaterBean;
import com.dalnora.pack.utils.PlaybackRecorder;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemTheaterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import common.ImageLoader;

public class TheaterAdapter extends DataBoundAdapter<ItemTheaterLayoutBinding> {

    public List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList = new ArrayList<>();

    public TheaterAdapter(List<TheaterBean.DataDTO.ChoiceSkitsDTO> mList2) {
        super(R.layout.item_theater_layout);
        this.mList = mList2;
    }

    @Override
    public void bindItem(@NonNull DataBoundViewHolder<ItemTheaterLayoutBinding> holder, int position) {
        ImageLoader.load(holder.binding.imageTehater.getContext(), mList.get(position).getCover_image(), holder.binding.imageTehater, -1, -1);
        TheaterBean.DataDTO.ChoiceSkitsDTO item = mList.get(position);
        // The item is captured at bind time, so the tap hands over that exact object.
        holder.binding.getRoot().setOnClickListener(v -> {iClickService.onItemClick(item);});
        holder.binding.textTitle.setText(item.getTitle());

        // With the constant first, a null channelType (before any updateData call) does not throw;
        // it simply takes the completed-series wording.
        if ("最近观看".equals(channelType)) {
            // play_count is shown as the last episode watched; for example, 12 gives "上次看到：12集".
            holder.binding.textTotal.setText("上次看到：" + item.getPlay_count() + "集");
        } else {
            holder.binding.textTotal.setText("已完结 | 共" + item.getTotal() + "集");
        }

        // This runs on every bind, not once per item.
        PlaybackRecorder.report(item.getTv_id(), item.getTitle(), "report_type_home");
    }

    private String channelType;
    /**
     * Stores the new channel type and calls notifyDataSetChanged, which rebinds every row and so
     * also re-reports each visible item.
     */
    public void updateData(String channelType) {
        this.channelType = channelType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public interface TheaterClickListener {
        void onItemClick(TheaterBean.DataDTO.ChoiceSkitsDTO item);
    }

    TheaterClickListener iClickService;

    public void setOnClickListener(TheaterClickListener iClickService) {
        this.iClickService = iClickService;
    }
}

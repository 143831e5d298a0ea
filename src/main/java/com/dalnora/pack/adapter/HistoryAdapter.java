/*
 * Binds watch-history skit entries into grid cells. Each cell gets a cover image, a title, an
 * episode-count label and a red count. Five red-packet views are hidden or shown depending on
 * AppConfig.reviewing. A tap passes the bound entry to the listener registered through
 * setOnClickListener. The constructor keeps the caller's list reference, so the caller fills that
 * list and calls notifyDataSetChanged to refresh the grid.
 */
package com.dalnora.pack.adapter;

import android.view.View;

import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemTheaterLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends DataBoundAdapter<ItemTheaterLayoutBinding> {
    /**
     * The constructor replaces this initial ArrayList with the caller's list, so the adapter reads
     * exactly what the owner adds or clears.
     */
    public List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mList = new ArrayList<>();
    /**
     * Registered through setOnClickListener; it must be set before any cell can be tapped, because
     * the click handler calls it directly.
     */
    ItemClickListener clickListener;

    public HistoryAdapter(List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> list) {
        super(R.layout.item_theater_layout);
        this.mList = list;
    }
    @Override
    public void bindItem(DataBoundViewHolder<ItemTheaterLayoutBinding> holder, int position) {
        common.ImageLoader.load(holder.binding.imageTehater.getContext(), mList.get(position).getCover_image(),
                holder.binding.imageTehater, -1, -1);
        // The handler captures the position from bind time and reports the entry at that index
        // when clicked.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(mList.get(position));
            }
        });
        holder.binding.textTitle.setText(mList.get(position).getTitle());
        // The total is spliced into the label text, e.g. a total of 24 puts 24 between the two
        // fixed parts.
        holder.binding.textTotal.setText("已完结 | 共"+mList.get(position).getTotal()+"集");
        // Appending an empty string turns the numeric red count into text, e.g. 5 becomes "5".
        holder.binding.textRedPac2.setText(mList.get(position).getRed_count()+"");
        // Both branches set all five views, because a recycled cell keeps the visibility from its
        // previous bind.
        if(config.AppConfig.reviewing == 1){//隐藏红包
            holder.binding.viewBottom.setVisibility(View.GONE);
            holder.binding.viewHongbao.setVisibility(View.GONE);
            holder.binding.textRedPac1.setVisibility(View.GONE);
            holder.binding.textRedPac2.setVisibility(View.GONE);
            holder.binding.textRedPac3.setVisibility(View.GONE);
        }else {
            holder.binding.viewBottom.setVisibility(View.VISIBLE);
            holder.binding.viewHongbao.setVisibility(View.VISIBLE);
            holder.binding.textRedPac1.setVisibility(View.VISIBLE);
            holder.binding.textRedPac2.setVisibility(View.VISIBLE);
            holder.binding.textRedPac3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so the grid shows nothing instead of failing.
        return mList == null ? 0 : mList.size();
    }
    public void setOnClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public interface ItemClickListener {
        void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO dto);
    }
}

/*
 * Binds a list of watch-history entries into the theater history card layout, showing each entry's
 * cover, title, last-watched episode and pending red-packet count. The host passes the list to the
 * constructor and a TheaterHistoryClickListener to setOnClickListener. bindItem routes card taps
 * to onItemClick with the tapped entry, and taps on the extra "more" card to onMoreClick.
 */
package com.dalnora.pack.adapter;

import android.view.View;

import com.dalnora.pack.bean.TheaterTopHistoryBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemTheaterTopHistoryLayoutBinding;

import common.ImageLoader;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class TheaterHistoryAdapter extends DataBoundAdapter<ItemTheaterTopHistoryLayoutBinding> {
    private List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mList = new ArrayList<>();
    TheaterHistoryClickListener iClickService;


    public interface TheaterHistoryClickListener {
        void onItemClick(TheaterTopHistoryBean.DataDTO.HistorySkitsDTO dto);

        void onMoreClick();
    }

    /**
     * The given list replaces the empty default, so a null argument is accepted and getItemCount
     * then reports zero items.
     */
    public TheaterHistoryAdapter(List<TheaterTopHistoryBean.DataDTO.HistorySkitsDTO> mList) {
        super(R.layout.item_theater_top_history_layout);
        this.mList = mList;
    }

    public void setOnClickListener(TheaterHistoryClickListener iClickService) {
        this.iClickService = iClickService;
    }


    @Override
    public void bindItem(DataBoundViewHolder<ItemTheaterTopHistoryLayoutBinding> holder, int position) {
        ImageLoader.load(holder.binding.imageTehater.getContext(), mList.get(position).getCover_image(), holder.binding.imageTehater, -1, -1);
        holder.binding.textLooktonum.setText("观看至" + mList.get(position).getPlay_count() + "集");
        holder.binding.textTitle.setText(mList.get(position).getTitle());
        // The red-packet strip is hidden only when reviewing is exactly 1. The count text
        // below is filled either way.
        if (AppConfig.reviewing == 1) {
            holder.binding.redCl.setVisibility(View.GONE);
        } else {
            holder.binding.redCl.setVisibility(View.VISIBLE);
        }
        holder.binding.textRedPac.setText("还有" + mList.get(position).getRed_count() + "个红包待领取");
        // The handler captures the bound position and reads the entry from mList when tapped, so
        // it sees the list as it is at tap time.
        holder.binding.cardRoot.setOnClickListener(v -> {
            TheaterTopHistoryBean.DataDTO.HistorySkitsDTO skitsBean = mList.get(position);
            iClickService.onItemClick(skitsBean);
        });
        holder.binding.cardMore.setOnClickListener(v -> {
            iClickService.onMoreClick();
        });
        // Only the row at position 2, the third row, shows the "more" card. Every other row sets
        // it to GONE, which also clears it on recycled views.
        if( position==2){
            holder.binding.cardMore.setVisibility(View.VISIBLE);
        }else {
            holder.binding.cardMore.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }
}

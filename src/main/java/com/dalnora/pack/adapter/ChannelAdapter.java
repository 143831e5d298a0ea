/*
 * Shows each channel entry from the list given at construction as a row in item_channel_layout. A
 * row shows the entry's name, uses a highlighted style when the entry reports itself selected, and
 * gets horizontal padding that depends on whether it is first, last or in between. A tap sends the
 * row position to the listener from setOnClickListenerL, and that listener has to be set before
 * any row is tapped.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.dalnora.pack.bean.ChannelBean;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemChannelLayoutBinding;

import java.util.List;

public class ChannelAdapter extends DataBoundAdapter<ItemChannelLayoutBinding> {

    private List<ChannelBean.DataDTO.DataChannel> mList;
    ChannelClickListener iOnClickListener;

    public ChannelAdapter(List<ChannelBean.DataDTO.DataChannel> mList1) {
        super(R.layout.item_channel_layout);
        this.mList = mList1;
    }

    @Override
    public void bindItem(@NonNull DataBoundViewHolder<ItemChannelLayoutBinding> holder, int position) {
        holder.binding.textTitle.setText(mList.get(position).getName());
        // Both branches set colour, background and size, because a recycled holder keeps whatever
        // the previous entry set. The selected style is orange, uses the channel background image
        // and is 20 sp; the plain style is black, has no background and is 15 sp.
        if (mList.get(position).isSelect()) {
            holder.binding.textTitle.setTextColor(Color.parseColor("#FF602F"));
            holder.binding.textTitle.setBackgroundResource(R.mipmap.icon_channel_bg);
            holder.binding.textTitle.setTextSize(20);
        } else {
            holder.binding.textTitle.setTextColor(Color.parseColor("#000000"));
            holder.binding.textTitle.setBackgroundResource(0);
            holder.binding.textTitle.setTextSize(15);
        }

        // The last-item test comes first. So a one-entry list, where position 0 is also size-1,
        // gets 2 dp on the left and 20 dp on the right.
        if (position == mList.size() - 1) {
            holder.binding.layoutRoot.setPadding(DensityUtils.dp2px(2), 0, DensityUtils.dp2px(20), 0);
        } else if (position == 0) {
            holder.binding.layoutRoot.setPadding(DensityUtils.dp2px(13), 0, DensityUtils.dp2px(2), 0);
        } else {
            holder.binding.layoutRoot.setPadding(DensityUtils.dp2px(2), 0, DensityUtils.dp2px(2), 0);
        }

        // The lambda keeps the position from bind time and passes it to the listener with no null
        // check.
        holder.binding.layoutRoot.setOnClickListener(v -> iOnClickListener.onClick(position));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public interface ChannelClickListener {
        void onClick(int position);
    }

    public void setOnClickListenerL(ChannelClickListener iOnClickListener) {
        this.iOnClickListener = iOnClickListener;
    }
}

/*
 * Renders recharge options, with the first row styled apart from the rest. Row 0 shows the per-day
 * price, the payment price, a label and a struck-through display price. Other rows show only the
 * payment price. The background is chosen from two things: whether the item's isSelected flag is
 * set and whether the row is the first. A tap reports only the row position to the listener set
 * through setOnClickListenerL. The adapter only reads the selection flag; changing it is up to the
 * listener's owner.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dalnora.pack.bean.VipInfoBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemVipLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class VipPriceAdapter extends DataBoundAdapter<ItemVipLayoutBinding> {
    /**
     * Replaced by the constructor argument, so the adapter reads the caller's list and sees its
     * selection flags directly.
     */
    private List<VipInfoBean.DataDTO.RechargeInfoDTO> mList = new ArrayList<>();
    OnItemClickListener listener;
    public VipPriceAdapter(List<VipInfoBean.DataDTO.RechargeInfoDTO> mList) {
        super(R.layout.item_vip_layout);
        this.mList = mList;
    }
    @Override
    public void bindItem(DataBoundViewHolder<ItemVipLayoutBinding> holder, int position) {
        holder.binding.textTitle.setText(mList.get(position).getDescription());
        // Appending an empty string turns the label into text even when it is not a String.
        holder.binding.label.setText(mList.get(position).getLabel()+"");
        // Each branch sets the visibility of every price view, because a recycled holder would
        // otherwise keep the layout of the row it last showed.
        if(position == 0){
            holder.binding.textMoenyDay.setVisibility(View.VISIBLE);
            // For example, a price_day of 0.5 is shown as 0.5 followed by the per-day unit text.
            holder.binding.textMoenyDay.setText(mList.get(position).getPrice_day()+"元/天");
            holder.binding.textMoeny.setVisibility(View.VISIBLE);
            holder.binding.textMoeny.setText(mList.get(position).getPrice_pay()+"元");
            holder.binding.textPrice.setVisibility(View.GONE);
            holder.binding.label.setVisibility(View.VISIBLE);
            holder.binding.textMoenyCross.setVisibility(View.VISIBLE);
            holder.binding.textMoenyCross.setText(mList.get(position).getPrice_show()+"元");
            holder.binding.textMoenyCross.getPaint().setColor(Color.parseColor("#FF8F25"));
            // setFlags replaces the paint's existing flags with exactly strike-through plus
            // anti-aliasing; the orange colour set just before applies to the crossed-out display
            // price.
            holder.binding.textMoenyCross.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);//加入中划线并抗锯齿
        }else {
            holder.binding.textMoenyDay.setVisibility(View.GONE);
            holder.binding.textMoeny.setVisibility(View.GONE);
            holder.binding.textPrice.setVisibility(View.VISIBLE);
            holder.binding.label.setVisibility(View.GONE);
            holder.binding.textMoenyCross.setVisibility(View.GONE);
            holder.binding.textPrice.setText(mList.get(position).getPrice_pay()+"元");
        }
        // Four backgrounds cover selected or not, crossed with first row or not. textMoeny's
        // colour changes only for row 0, since that view is hidden on the other rows.
        if(mList.get(position).isSelected()){
            if(position == 0){
                holder.binding.layoutConent.setBackgroundResource(R.drawable.item_back_vip_guanfang_select);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#ffffff"));
            }else {
                holder.binding.layoutConent.setBackgroundResource(R.drawable.item_back_content_income_select);
            }
        }else {
            if(position == 0){
                holder.binding.layoutConent.setBackgroundResource(R.drawable.item_back_vip_guanfang);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#7D582B"));
            }else {
                holder.binding.layoutConent.setBackgroundResource(R.drawable.item_back_vip_other);
            }
        }
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed; the receiver must look the item up and update
                // isSelected itself. The listener has to be set before any tap.
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList ==null?0:mList.size();
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }
    /**
     * Must be called before the rows become clickable, because onClick uses this listener without
     * a fallback.
     */
    public void setOnClickListenerL(OnItemClickListener listener){
        this.listener = listener;
    }
}

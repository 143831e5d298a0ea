/*
 * Binds time-limited reward slots. Each row shows a title, a begin–end time, and styling that
 * depends on status: 1 claimed, 2 not claimable, 3 claimable, 4 timed out. Tapping anywhere on a
 * row sends its entry to the listener from setOnClickListener. view12 is shown only on the first
 * row, and viewZuigao only on claimable rows.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemSignInLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskSignAdapter extends DataBoundAdapter<ItemSignInLayoutBinding> {

    public List<SignBean.DataDTO.LimitRewardInfoDTO> mList = new ArrayList<>();

    public TaskSignAdapter(List<SignBean.DataDTO.LimitRewardInfoDTO> mList2) {
        super(R.layout.item_sign_in_layout);
        this.mList = mList2;
    }

    public View view;

    @Override
    public void bindItem(@NonNull DataBoundViewHolder<ItemSignInLayoutBinding> holder, int position) {
        holder.binding.textTitle.setText(mList.get(position).getTitle());
        holder.binding.textTime.setText(mList.get(position).getBegin_time() + "-" + mList.get(position).getEnd_time());

        // Hidden first, because only status 3 shows it and recycled rows would otherwise keep it.
        holder.binding.viewZuigao.setVisibility(View.GONE);//限定说明
        if (position == 0) {
            holder.binding.view12.setVisibility(View.VISIBLE);
        } else {
            holder.binding.view12.setVisibility(View.GONE);
        }

        // A status other than 1–4 leaves the text, colours and image from the previous bind on
        // this holder.
        switch (mList.get(position).getStatus()) {

            // A claimed slot replaces the amount with "已领取", drops its background and keeps the
            // time line visible.
            case 1://已领取
                holder.binding.textMoeny.setText("已领取");
                holder.binding.textMoeny.setBackground(null);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#AE6A00"));
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red_yilingqu);
                holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#FFEDD3"));
                holder.binding.textTime.setTextColor(Color.parseColor("#80AE6A00"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#AE6A00"));
                holder.binding.textMoeny1.setVisibility(View.GONE);
                holder.binding.textTime.setVisibility(View.VISIBLE);
                break;

            // A slot that can't be claimed shows its reward with "元". The time stays visible in
            // the same brown at alpha 0x80, about 50 percent.
            case 2://不可领取
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#AE6A00"));
                holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#FFEDD3"));
                holder.binding.textTime.setTextColor(Color.parseColor("#80AE6A00"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#AE6A00"));
                holder.binding.textMoeny.setText(mList.get(position).getShow_reward() + "元");
                holder.binding.textMoeny1.setVisibility(View.GONE);
                holder.binding.textTime.setVisibility(View.VISIBLE);
                break;

            // A claimable slot replaces the time line with a "领取X元" label in textMoeny1 and shows
            // the viewZuigao note. The time colour is still set to half-transparent white even
            // though the line is hidden.
            case 3://领取商牌
                holder.binding.textMoeny.setText(mList.get(position).getShow_reward() + "元");
                holder.binding.textMoeny.setTextColor(Color.parseColor("#AE6A00"));
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red);
                holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#FFEDD3"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#AE6A00"));
                holder.binding.textTime.setTextColor(Color.parseColor("#80FFFFFF"));
                holder.binding.textMoeny1.setText("领取" + mList.get(position).getShow_reward() + "元");
                holder.binding.textMoeny1.setVisibility(View.VISIBLE);
                holder.binding.textTime.setVisibility(View.GONE);
                holder.binding.viewZuigao.setVisibility(View.VISIBLE);//限定说明
                break;

            // A timed-out slot shows "已超时" with the dark grey image. Its text colours use alpha
            // 0x66, about 40 percent.
            case 4:
                holder.binding.textMoeny.setText("已超时");
                holder.binding.textMoeny.setBackground(null);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#66482D00"));
                holder.binding.imageRed.setImageResource(R.mipmap.icon_shenhuise);
                holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#F5DFBA"));
                holder.binding.textTime.setTextColor(Color.parseColor("#66482D00"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#66482D00"));
                holder.binding.textTime.setVisibility(View.VISIBLE);
                holder.binding.textMoeny1.setVisibility(View.GONE);
                break;
        }

        // The whole row is clickable for every status, and the listener gets the entry read at tap
        // time.
        holder.binding.getRoot().setOnClickListener(v -> iClickService.onItemClick(mList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface TaskSignClickListener {
        void onItemClick(SignBean.DataDTO.LimitRewardInfoDTO item);
    }

    TaskSignClickListener iClickService;

    public void setOnClickListener(TaskSignClickListener iClickService) {
        this.iClickService = iClickService;
    }

}

/*
 * Binds welfare-task rows. Each row shows the description, the reward with "元", a now/need count,
 * a progress bar, and an action button whose text and style follow the task status. A tap on the
 * button sends the task entry to the listener from setOnClickListener. The last row hides its
 * divider line.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.ItemFuliLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskFuliAdapter extends DataBoundAdapter<ItemFuliLayoutBinding> {

    public List<SignBean.DataDTO.TaskListDTO> mList = new ArrayList<>();

    public TaskFuliAdapter(List<SignBean.DataDTO.TaskListDTO> mList2) {
        super(R.layout.item_fuli_layout);
        this.mList = mList2;
    }

    public View view;

    @Override
    public void bindItem(@NonNull DataBoundViewHolder<ItemFuliLayoutBinding> holder, int position) {
        holder.binding.textTitle.setText(mList.get(position).getDesc());
        holder.binding.textRedDes2.setText(mList.get(position).getShow_reward() + "元");
        // For example, now_count 2 and need_count 5 show "(2/5)".
        holder.binding.textTitle2.setText("(" + mList.get(position).getNow_count() + "/" + mList.get(position).getNeed_count() + ")");
        try {
            // The process value is multiplied by 100 and truncated to an int, so 0.456 becomes 45.
            // An exception here leaves the bar as it was and does not stop binding.
            holder.binding.taskProgress.setProgress((int) (mList.get(position).getProcess() * 100));
        } catch (Exception e) {

        }

        // Status 0 is "去完成", 1 is "立即领取" and 2 is "已领取". Any other value leaves the button as the
        // previous bind on this holder left it.
        switch (mList.get(position).getStatus()) {
            case 0:
                holder.binding.btnLinqu.setText("去完成");
                // The resources of any bound view serve for loading the drawable; textTitle2 is
                // simply the one used.
                holder.binding.btnLinqu.setBackground(holder.binding.textTitle2.getResources().getDrawable(R.drawable.bg_task_fuli_btn_qw_c));
                holder.binding.btnLinqu.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 1:
                holder.binding.btnLinqu.setText("立即领取");
                holder.binding.btnLinqu.setBackground(holder.binding.textTitle2.getResources().getDrawable(R.drawable.bg_linqu));
                holder.binding.btnLinqu.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                holder.binding.btnLinqu.setText("已领取");
                holder.binding.btnLinqu.setTextColor(Color.parseColor("#666666"));
                holder.binding.btnLinqu.setBackground(holder.binding.textTitle2.getResources().getDrawable(R.drawable.bg_task_fuli_yilingqu_c));
                break;
        }
        // The entry is read from mList when the tap happens, at the position captured during bind.
        holder.binding.btnLinqu.setOnClickListener(v -> {iClickService.onItemClick(mList.get(position));});

        // Reset to visible first, so a recycled holder that was last before shows its divider
        // again.
        holder.binding.viewLine1.setVisibility(View.VISIBLE);
        if (position == mList.size() - 1) {
            holder.binding.viewLine1.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface TaskFuliClickListener {
        void onItemClick(SignBean.DataDTO.TaskListDTO item);
    }

    TaskFuliClickListener iClickService;

    public void setOnClickListener(TaskFuliClickListener iClickService) {
        this.iClickService = iClickService;
    }

}

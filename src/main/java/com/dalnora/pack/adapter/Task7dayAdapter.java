/*
 * Draws a seven-cell sign-in reward strip in which position 6 is the grand-prize cell. Each cell's
 * look comes from comparing its position with sign_in_days and from is_sign_in. bindItem first
 * resets the amount views and applies the grand-prize layout. It then picks one of three state
 * branches: signed with a zero count, signed with a count, or not signed. Last, it hides the
 * amount text when the amount is not positive. State comes from the constructor or the public
 * fields.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.utils.NumberFormatUtil;
import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopItem7dayBinding;

import java.util.ArrayList;
import java.util.List;

public class Task7dayAdapter extends DataBoundAdapter<PopItem7dayBinding> {

    SignDayClickListener iClickService;
    /**
     * Indexed by adapter position, and position 6 is assumed to be the last, grand-prize day.
     */
    public List<SignBean.DataDTO.SignInListDTO> mList = new ArrayList<>();
    /**
     * Compared with positions: cells below this index are drawn as claimed, and when not yet
     * signed the cell at this index is the current day.
     */
    public int sign_in_days = 0;
    /**
     * Chooses between the signed branches and the not-yet-signed branch.
     */
    public boolean is_sign_in = false;
    public View view;

    public Task7dayAdapter(List<SignBean.DataDTO.SignInListDTO> mList2, int sign_in_days2, boolean is_sign_in2) {
        super(R.layout.pop_item_7day);
        this.mList = mList2;
        this.sign_in_days = sign_in_days2;
        this.is_sign_in = is_sign_in2;
    }

    @Override
    public void bindItem(@NonNull DataBoundViewHolder<PopItem7dayBinding> holder, int position) {
        // The day number comes from the entry's own sign_in_days field, not from the position.
        holder.binding.textTitle.setText("第" + mList.get(position).getSign_in_days() + "天");

        // These resets are needed because later branches hide one view or the other and holders
        // are recycled.
        holder.binding.textMoeny2.setVisibility(View.GONE);
        holder.binding.textMoeny.setVisibility(View.VISIBLE);
        //最后一个超级大奖设置
        if (position == 6) {
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.binding.layoutBg.setBackground(holder.binding.layoutBg.getContext().getDrawable(R.mipmap.icon_pop_task_7day_item_big));

            // The cast requires textMoeny and textTitle to sit directly in a ConstraintLayout;
            // otherwise it throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) holder.binding.textMoeny.getLayoutParams();
            params.setMargins(0, 0, SizeUtils.dp2px(65), 0);
            holder.binding.textMoeny.setLayoutParams(params);

            ViewGroup.MarginLayoutParams params2 = (ConstraintLayout.LayoutParams) holder.binding.textTitle.getLayoutParams();
            params2.setMargins(0, SizeUtils.dp2px(7), SizeUtils.dp2px(75), 0);
            holder.binding.textTitle.setLayoutParams(params2);
            holder.binding.imageRed.setVisibility(View.INVISIBLE);

        } else {
            holder.binding.imageRed.setVisibility(View.VISIBLE);
        }

        // Signed with a zero count: every cell, whatever its position, gets the claimed style with
        // "已领取".
        if (is_sign_in && sign_in_days == 0) {
            //签到状态：
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#E3D8CF"));
            holder.binding.textMoeny.setTextColor(Color.parseColor("#9F7368"));
            holder.binding.imageRed.setImageResource(R.mipmap.icon_red_yilingqu);
            holder.binding.textMoeny.setText("已领取");
            holder.binding.textMoeny.setTextSize(12);
            holder.binding.textMoeny2.setTextColor(Color.parseColor("#712F23"));
            holder.binding.textMoeny2.setVisibility(View.GONE);
            holder.binding.layoutBg.setBackground(null);

            holder.binding.textTitle.setTextColor(Color.parseColor("#9F7368"));
            //最后一个超级大奖设置
            if (position == 6) {
                holder.binding.layoutBg.setBackground(holder.binding.layoutBg.getContext().getDrawable(R.mipmap.icon_pop_task_7day_item_big));
                holder.binding.textTitle.setTextColor(Color.parseColor("#9F7368"));
            }
        } else if (is_sign_in) {
            //补签状态：

            if (position < sign_in_days) {
                holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#E3D8CF"));
                holder.binding.textMoeny.setTextColor(Color.parseColor("#9F7368"));
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red_yilingqu);
                holder.binding.textMoeny.setText("已领取");
                holder.binding.textMoeny.setTextSize(12);
                holder.binding.textMoeny2.setTextColor(Color.parseColor("#712F23"));
                holder.binding.textMoeny2.setVisibility(View.GONE);
                holder.binding.layoutBg.setBackground(null);

                holder.binding.textTitle.setTextColor(Color.parseColor("#9F7368"));
            } else if (position == 6) {
                //最后一个超级大奖设置

            } else {
                // An ordinary unclaimed day shows the formatted amount at 16 sp on the time_no_1
                // background.
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#E03E33"));
                holder.binding.textMoeny.setText(NumberFormatUtil.formatAmount(mList.get(position).getAmount(), false));
                holder.binding.textMoeny2.setVisibility(View.VISIBLE);
                holder.binding.textMoeny.setTextSize(16);
                holder.binding.layoutBg.setBackground(holder.binding.layoutBg.getContext().getDrawable(R.mipmap.icon_pop_task_7day_item_time_no_1));
                holder.binding.textMoeny2.setTextColor(Color.parseColor("#E03E33"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#712F23"));
            }
        } else {
            //未签新设置
            if (position < sign_in_days) {
                //已经领取
                holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#E3D8CF"));
                holder.binding.textMoeny.setTextColor(Color.parseColor("#9F7368"));
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red_yilingqu);
                holder.binding.textMoeny.setText("已领取");
                holder.binding.textMoeny.setTextSize(12);
                holder.binding.textMoeny2.setTextColor(Color.parseColor("#712F23"));
                holder.binding.textMoeny2.setVisibility(View.GONE);
                holder.binding.layoutBg.setBackground(null);
                holder.binding.textTitle.setTextColor(Color.parseColor("#9F7368"));
            } else if (sign_in_days == position) {
                //当前领取天数
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#FBEFDD"));
                holder.binding.textMoeny.setText(NumberFormatUtil.formatAmount(mList.get(position).getAmount(), false));
                holder.binding.textMoeny2.setVisibility(View.VISIBLE);
                holder.binding.textMoeny.setTextSize(16);
                holder.binding.textMoeny2.setTextColor(Color.parseColor("#FBEFDD"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#FFFFFF"));
                // Here sign_in_days equals position, so this reads the current cell's entry. If
                // its day number is 7, the time_no_7 background is used and both amount views are
                // hidden.
                if (mList.get(sign_in_days).getSign_in_days() == 7) {//最后一个超级大奖设置
                    holder.binding.layoutBg.setBackground(holder.binding.layoutBg.getContext().getDrawable(R.mipmap.icon_pop_task_7day_item_time_no_7));
                    holder.binding.textTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.binding.textMoeny.setVisibility(View.GONE);
                    holder.binding.textMoeny2.setVisibility(View.GONE);
                } else {
                    holder.binding.layoutBg.setBackground(holder.binding.layoutBg.getContext().getDrawable(R.mipmap.icon_pop_task_7day_item_time_no_7_2));
                }
            } else if (position == 6) {
                //最后一个超级大奖设置
            } else {
                holder.binding.imageRed.setImageResource(R.mipmap.icon_red);
                holder.binding.textMoeny.setTextColor(Color.parseColor("#E03E33"));
                holder.binding.textMoeny.setText(NumberFormatUtil.formatAmount(mList.get(position).getAmount(), false));
                holder.binding.textMoeny2.setVisibility(View.VISIBLE);
                holder.binding.textMoeny.setTextSize(16);
                holder.binding.layoutBg.setBackground(holder.binding.layoutBg.getContext().getDrawable(R.mipmap.icon_pop_task_7day_item_time_no_1));
                holder.binding.textMoeny2.setTextColor(Color.parseColor("#E03E33"));
                holder.binding.textTitle.setTextColor(Color.parseColor("#712F23"));

            }
        }

        // This runs after every branch: an amount of 0 or less hides both amount views, and that
        // includes the "已领取" text on claimed cells. Any exception while reading the amount is
        // swallowed, so binding still finishes.
        try {
            if (mList.get(position).getAmount() <= 0.00) {
                holder.binding.textMoeny.setVisibility(View.GONE);
                holder.binding.textMoeny2.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public interface SignDayClickListener {
    }

    public void setOnClickListener(SignDayClickListener iClickService) {

    }
}

/*
 * Displays withdrawal tiers from the InfoDTO list as selectable cards, each showing its rate as a
 * percentage and its episode requirement. One index, selectedIdx, marks the highlighted card, and
 * the owner changes it through setSelectedIdx, which redraws every row. Tapping a card reports its
 * position through OnItemClickListener, except for tiers whose status is 1: those show an expiry
 * toast instead. The adapter never changes the selection on its own when a card is clicked.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.fragment.withdraw.entry.ExtraCashEntity;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.CashingItemBinding;

import java.math.BigDecimal;
import java.util.ArrayList;

import common.ToastUtil;

public class CashingInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;

    /**
     * The caller's list is stored by reference, so the caller must notify the adapter after
     * changing it. A null list yields zero rows.
     */
    private final ArrayList<ExtraCashEntity.DataDTO.InfoDTO> withdrawItemData;
    /**
     * Starts at 0, so the first card appears selected until setSelectedIdx is called. A value
     * outside the list highlights nothing.
     */
    private int selectedIdx = 0;


    public CashingInfoAdapter(Context context,
                              ArrayList<ExtraCashEntity.DataDTO.InfoDTO> withdrawItemData) {
        this.mContext = context;
        this.withdrawItemData = withdrawItemData;
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView, final CashingItemBinding binding) {
            super(itemView);
            this.binding = binding;

            binding.cashingItemRl.setOnClickListener(v -> {
                // Returns NO_POSITION (-1) while the holder is being removed or rebound. The check
                // below rejects that, along with indexes left stale after the list shrank.
                int position = getBindingAdapterPosition();
                if (withdrawItemData == null || position < 0 || position >= withdrawItemData.size() || withdrawItemData.get(position) == null) {
                    return;
                } else {
                    if (withdrawItemData.get(position).getStatus() == 1) {
                        ToastUtil.show(mContext, "已过期，请按照更高比例提现", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        public CashingItemBinding binding;


    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return withdrawItemData == null ? 0 : withdrawItemData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        CashingItemBinding inflate = CashingItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    private void handleType(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        ExtraCashEntity.DataDTO.InfoDTO dataDTO = withdrawItemData.get(position);
        boolean isSelect = selectedIdx == position;
        // Expired tiers always get the greyed style, even when selectedIdx points at them, so the
        // selected and unselected styles apply only to a status other than 1.
        if (dataDTO.getStatus() == 1) {
            viewHolder.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#4D000000"));
            viewHolder.binding.cashItemRoot.setBackgroundResource(R.drawable.bg_cashing_item_bg_normal);
            viewHolder.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#4D000000"));
        } else {
            // Every branch sets all three attributes because a recycled holder keeps the colours
            // and background of the row it showed before.
            if (isSelect) {
                viewHolder.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.binding.cashItemRoot.setBackgroundResource(R.drawable.bg_cashing_item_bg_selected);
                viewHolder.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.binding.txtCashingItemTitle.setTextColor(Color.parseColor("#FF6B21"));
                viewHolder.binding.cashItemRoot.setBackgroundResource(R.drawable.bg_cashing_item_bg_normal1);
                viewHolder.binding.cashingItemNewLeft.setTextColor(Color.parseColor("#FF6B21"));
            }
        }

        // With a limit of 30, the left label reads "看30集".
        String descTxt = dataDTO.getEpisodeTotalCountLimit() + "集";
        viewHolder.binding.cashingItemNewLeft.setText("看" + descTxt);

        // The rate arrives as a fraction and is shown as a percentage. For example, 0.5 becomes
        // "50" and is displayed as "50%". A value like 0.125 keeps its decimals and
        // shows as "12.5%".
        String rate = BigDecimal.valueOf(dataDTO.getWithdrawMoneyRate().doubleValue()).movePointRight(2).toPlainString();
        viewHolder.binding.txtCashingItemTitle.setText(String.format("%s%%", rate));
    }


    public void setSelectedIdx(int indexInAdapter) {
        // Keeps the new index without checking its range. notifyDataSetChanged then rebinds every
        // row, which clears the old highlight and draws the new one, but without item change
        // animations.
        this.selectedIdx = indexInAdapter;
        notifyDataSetChanged();
    }


}

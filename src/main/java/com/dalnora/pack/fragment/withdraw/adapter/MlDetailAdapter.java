/*
 * Lists chapter ranges in blocks of 100 for a total chapter count fixed at construction. Each row
 * shows "start-end", and the last row is cut short at the total. Rows are computed from their
 * position alone, with no backing list.
 */
package com.dalnora.pack.fragment.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galteno.zmjc.databinding.ItemConTvBinding;

public class MlDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MlDetailAdapter";
    private final Context mContext;
    private final int totalChapterNum;

    public MlDetailAdapter(Context context,int totalChapterNum) {
        this.mContext = context;
        this.totalChapterNum = totalChapterNum;
    }

    public final  class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView, final ItemConTvBinding binding) {
            super(itemView);
            this.binding = binding;
            binding.itemTv.setOnClickListener(v -> {
                int position = getAdapterPosition();

            });
        }

        public ItemConTvBinding binding;


    }

    private OnItemClickListener listener;

    public interface OnItemClickListener {

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Ceiling division by 100. For example, 250 chapters gives 2 full blocks plus a remainder
        // of 50, so 3 rows. A total of 200 gives exactly 2 rows, and 0 gives none.
        int remainder =totalChapterNum%100;
        int count = totalChapterNum/100;
        return remainder==0?count:count+1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        ItemConTvBinding inflate = ItemConTvBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ViewHolder(inflate.getRoot(), inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleType(holder, position);
    }

    private void handleType(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With 250 chapters, row 2 starts at 201 and ends at min(300, 250) = 250, so it reads
        // "201-250". Every earlier row ends on a multiple of 100.
        int endNum = Math.min((position+1)*100,totalChapterNum);

        viewHolder.binding.itemTv.setText((position*100 +1) + "-" + endNum);
    }

}

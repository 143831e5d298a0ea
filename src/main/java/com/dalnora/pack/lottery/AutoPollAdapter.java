/*
 * Feeds a RecyclerView an effectively endless list of withdrawal notices: getItemCount reports
 * Integer.MAX_VALUE for any non-empty list, and onBindViewHolder folds each adapter position back
 * onto the data by modulo. Each row shows a coloured HTML sentence with the user's name and
 * amount, plus an avatar loaded through ImageLoader with a default head image.
 */
package com.dalnora.pack.lottery;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galteno.zmjc.R;

import java.util.List;

import common.ImageLoader;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolder> {
    private static final String TAG = "AutoPollAdapter";
    private final List<ScrollEntry.DataDTO.MoneyListDTO> mData;
    private final Context mContext;

    public AutoPollAdapter(Context context, List<ScrollEntry.DataDTO.MoneyListDTO> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Wraps the huge adapter position onto the list, e.g. with 4 items position 10 shows item
        // 2; binding is not reached for an empty or null list because the count is then 0.
        int itemPosition = position % mData.size();
        ScrollEntry.DataDTO.MoneyListDTO dto = mData.get(itemPosition);
        StringBuilder builder = new StringBuilder();
        builder.append("<font color='#FFD05C'>").append("恭喜 ").append("</font>");
        // The name is HTML-escaped so characters such as < stay text rather than markup.
        builder.append("<font color='#FFFFFF'>").append(TextUtils.htmlEncode(String.valueOf(dto.getName()))).append("</font>");
        builder.append("<font color='#FFD05C'>").append(" 成功提现")
                .append(dto.getMoney()).append("元").append("</font>");

        holder.textView.setText(Html.fromHtml(builder.toString()));
        ImageLoader.loadImage(holder.avatarView, dto.getHead(), R.drawable.head_default);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_glide_report_rank, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up the label and avatar once per inflated row so rebinding reuses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView avatarView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            avatarView = itemView.findViewById(R.id.riv_head_pic);
        }
    }
}

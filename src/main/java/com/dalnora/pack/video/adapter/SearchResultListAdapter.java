/*
 * Shows search results as cards with title, episode count, red-packet count and cover image, bound
 * from a VideoPlayData list kept inside the adapter. It reuses
 * HotTextListAdapter.OnItemClickListener, and only the card's button hands the item to it. Data
 * loading, context fallback and error handling follow the same path as HotTextListAdapter.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.video.entity.VideoPlayData;
import com.galteno.zmjc.R;

import java.util.ArrayList;
import java.util.List;

import common.Logger;
import common.ImageLoader;

public class SearchResultListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "SearchResultListAdapter";

    private List<VideoPlayData> mHotSkitsBean = new ArrayList();

    private Context mContext;

    /**
     * Uses the listener interface of HotTextListAdapter, so one handler type can serve both lists.
     */
    private HotTextListAdapter.OnItemClickListener listener;


    public SearchResultListAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public final class HotTextHolder extends RecyclerView.ViewHolder {
        public TextView video_title;
        public TextView video_tips;
        public ImageView video_img;

        public Button btn_video_now;
        public TextView red_tv;

        public HotTextHolder(@NonNull View itemView) {
            super(itemView);
            video_title = itemView.findViewById(R.id.video_title);
            video_tips = itemView.findViewById(R.id.video_tips);
            video_img= itemView.findViewById(R.id.video_img);
            btn_video_now = itemView.findViewById(R.id.btn_video_now);
            red_tv= itemView.findViewById(R.id.red_tv);

        }
    }


    /**
     * 设置渐变色
     *
     * @param v textView
     */
    private void setTextViewStyles(TextView v) {
        // Builds a horizontal gradient that holds the first colour until 70% of the estimated
        // width and then fades to the last.
        int myColor[] = new int[]{
                Color.parseColor("#FF0B7F"),
                Color.parseColor("#FF0B7F"),
                Color.parseColor("#FF8028")}; //有三个参数，第一个参数代表开始的颜色，也就是字体渐变的起始颜色，同理，二参数代码中间的颜色，三参数代表最终的颜色，如果需要渐变成多个颜色，可以多添加这个参数的颜色
        float p[] = new float[]{0.0f, 0.7f, 1.0f}; //各个颜色的比例位置，范围为0 ~ 1
        float textSize = v.getPaint().getTextSize();
        int textLength = v.getText().length();
        // The gradient's end point is estimated as text size times character count. Example: size
        // 40 with 5 characters gives 200 px, and CLAMP keeps the final colour beyond that.
        float width = textSize * textLength;
        LinearGradient mShader = new LinearGradient(0.0f, 0.0f, width, 0.0f, myColor, p, Shader.TileMode.CLAMP);//创建一个线性渐变，前四个参数顾名思义，最后個参数是平铺方式
        v.getPaint().setShader(mShader);//设置渐变
        // Redraws so the new shader is used.
        v.invalidate();

    }

    private void hotTextView(RecyclerView.ViewHolder holder, int position) {
        HotTextHolder holderTarget = (HotTextHolder) holder;
        final VideoPlayData videoData = mHotSkitsBean.get(position);
        Logger.d(TAG, "videoData.getTitle()= " + videoData.getTitle());
        holderTarget.video_title.setText(videoData.getTitle());
        // Shows the item as finished, with its total episode count.
        holderTarget.video_tips.setText("已完结 共" + videoData.getTotal() + "集");
        // Html.fromHtml colours only the count part. For example, a count of 3 gives an orange
        // "3个红包" followed by plain "待领取".
        holderTarget.red_tv.setText(Html.fromHtml("<font color = '#FF8112'>" + videoData.getRed_count() + "个红包</font>" + "待领取"));
        ImageLoader.load(holderTarget.video_img, videoData.getCover_image(), 20, 0);
        // Only the button passes the item on; taps elsewhere on the card are not handled here.
        holderTarget.btn_video_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 2.2将接口暴露给调用者
                if (listener != null) {
                    listener.onItemClick(view, videoData);
                }
            }
        });

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mHotSkitsBean == null) {
            return;
        }
        // Binding errors are logged and swallowed, and the card keeps its previous content.
        try {
            hotTextView(holder, position);
        } catch (Exception ex) {
            Logger.d(TAG, "TreeTaskAdapter error=" + ex.getMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context when none was given, and keeps it for later inflations.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        HotTextHolder normalHolder = new HotTextHolder(view);
        return normalHolder;
    }


    public void setDataList(List<VideoPlayData> mHotSkitsBean) {
        Logger.d("HomeFragment", "hotSkitsBean.size()= " + mHotSkitsBean.size());
        // A non-empty list replaces the contents. An empty list leaves the old items, though the
        // view is refreshed anyway.
        if (mHotSkitsBean.size() > 0) {
            this.mHotSkitsBean.clear();
            this.mHotSkitsBean.addAll(mHotSkitsBean);
        }
        notifyDataSetChanged();  // notify recyclerview to update list
    }

    @Override
    public int getItemCount() {
        return mHotSkitsBean.size();
    }


    // 2.2给RecyclerView设置接口的方法，外界调用
    public void setOnItemClickListener(HotTextListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}

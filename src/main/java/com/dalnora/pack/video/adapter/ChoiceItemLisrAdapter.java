/*
 * Backs a grid whose first row is an auto-scrolling banner of featured videos and whose other rows
 * are collection cards, each opening the player screen when tapped. Two lists feed it:
 * setHotDataList fills the banner and setChoiceDataList fills or pages the cards, and both refresh
 * the whole list. Adapter position 0 is always the banner and position p shows card p - 1, so the
 * item count is the card count plus one and the banner row exists even with no cards. When
 * attached to a GridLayoutManager, the banner row spans two columns and each card spans one.
 */
package com.dalnora.pack.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.video.ScaleInBanner;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.galteno.zmjc.R;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import common.AppContext;
import common.ChannelInfo;
import common.ImageLoader;
import common.Logger;
import config.AppConfig;

//合集分组数据



public class ChoiceItemLisrAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, convert dp values and start the player from a click.
     */
    private Context mContext;
    public static final int top_type = 0;
    public static final int choice_type = 1;
    /**
     * Card data; index i is shown at adapter position i + 1.
     */
    private List<VideoPlayData> mVideoDataList = new ArrayList<VideoPlayData>();
    /**
     * Banner data, handed to both the banner and its holder creator each time the top row is
     * bound.
     */
    private List<VideoPlayData> mHotSkitsBean = new ArrayList<VideoPlayData>();
    /**
     * Read only when the banner row is bound, so a change made through setAutoPlay shows up at the
     * next bind of position 0.
     */
    private boolean isAutoPlay = true;
    private static final String TAG = "VideoBannerAdapter";

    public ChoiceItemLisrAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only for grid layouts; with any other manager rows are laid
        // out by that manager alone. In a two-column grid, position 0 fills a whole row and the
        // cards sit two to a row.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == top_type) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mVideoDataList == null){
            return;
        }
        // Any exception while binding is logged and swallowed, so that row keeps whatever its
        // views last showed instead of crashing the list.
        try {
            if (position == 0) {
                handTopView(holder);
            } else {
                handChoiceView(holder, position);
            }
        }catch (Exception e){
            Logger.print(TAG, "TreeTaskAdapter error="+e.getMessage());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one; later
        // binds and clicks then reuse it.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == top_type) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.video_banner_view_layout, parent, false);
            return new TopHolder(view);
        } else if (viewType == choice_type) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.choice_item_list_adapter, parent, false);
            return new ChoiceHolder(view);
        }
        return null;
    }


    private void handTopView(RecyclerView.ViewHolder holder) {
        TopHolder topHolder = (TopHolder) holder;
        // The whole banner is reconfigured on every bind of position 0, including indicator
        // styling, holder creator and page transformer, so any change to banner setup belongs in
        // this method.
        topHolder.indicator2
                .setIndicatorRatio(2f)
                .setIndicatorRadius(2f)
                .setIndicatorSelectedRatio(5f)
                .setIndicatorSelectedRadius(2f)
                .setIndicatorSelectorColor(Color.parseColor("#FF0B7F"))//设置选中颜色
                .setIndicatorStyle(0)
                .setIndicatorColor(Color.parseColor("#FFD5BD"));//设置默认颜色
        topHolder.video_banner.setAutoTurningTime(3000);//三秒自动轮播
        topHolder.video_banner.setIndicator(topHolder.indicator2, false);
        VideoBannerHolderCreator holderCreator = new VideoBannerHolderCreator();
        topHolder.video_banner.setHolderCreator(holderCreator);
        Logger.print(TAG, "onCreateView mHotSkitsBean= " + mHotSkitsBean.size());

        // Margins are given in dp and converted to pixels so spacing has the same physical size on
        // every screen density; the third value is passed as a negative.
        topHolder.video_banner.setPageMargin(DensityUtils.dp2px(mContext, 61),
                DensityUtils.dp2px(mContext, 71), -DensityUtils.dp2px(mContext, 25));
        topHolder.video_banner.setPageTransformer(true, new ScaleInBanner());

        if (isAutoPlay) {
            topHolder.video_banner.setAutoPlay(true);
        } else {
            topHolder.video_banner.setAutoPlay(false);
        }
        // Creator and banner receive the same list instance, so both work from the same items.
        holderCreator.setData(mHotSkitsBean);
        topHolder.video_banner.setPages(mHotSkitsBean);
    }

    //合集里面的子集分组
    private void handChoiceView(RecyclerView.ViewHolder holder, int position) {
        ChoiceHolder choiceHolder = (ChoiceHolder) holder;
        // Position 0 is the banner, so card data is offset by one: position 1 reads index 0.
        VideoPlayData videoData = mVideoDataList.get(position - 1);
        ImageLoader.load(choiceHolder.choice_img, videoData.getCover_image(), 20, 0);
        // The red-packet line is hidden only when AppConfig.reviewing is 1 and the channel differs
        // from the literal checked here; in every other case it is shown.
        if (AppConfig.reviewing==1 && !ChannelInfo.getChannel(AppContext.getContext()).equals("vivo")) {
            choiceHolder.red_tv.setVisibility(View.GONE);
        } else {
            choiceHolder.red_tv.setVisibility(View.VISIBLE);
        }
        // Only the count is coloured; the rest reads "red packets waiting to be claimed".
        choiceHolder.red_tv.setText(Html.fromHtml("<font color = '#FF8112'>" + videoData.getRed_count() + "个红包</font>待领取"));
        choiceHolder.choice_title.setText("" + videoData.getTitle());
        choiceHolder.choice_num.setVisibility(View.GONE);
        // Only the first two cards (positions 1 and 2) show top_view: position 3 gives index 2,
        // which is not below 2, so it is hidden. Both branches set visibility because holders are
        // recycled between rows.
        if ((position -1)< 2) {
            choiceHolder.top_view.setVisibility(View.VISIBLE);
        } else {
            choiceHolder.top_view.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures this card's data, so a recycled holder
        // opens the item it currently shows.
        choiceHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DPPlayVideoKS2Activity.startAction(mContext, videoData.getTv_id(), videoData.getChannel_type(), videoData.getInnerDataStr());
            }
        });
    }

    //合集分组列表数据
    public void setChoiceDataList(List<VideoPlayData> videoDataList, boolean isFirstPage) {
        // videoDataList must not be null, because size() is called before any check. An empty list
        // keeps the previous items but still refreshes; the first page replaces them, a later page
        // is added after them.
        Logger.print(TAG, "videoDataList.size()= " + videoDataList.size());
        if (videoDataList.size() > 0) {
            if (isFirstPage) {
                mVideoDataList.clear();
            }
            mVideoDataList.addAll(videoDataList);
        }
        notifyDataSetChanged();
        Logger.print(TAG, "mVideoDataList.size()= " + mVideoDataList.size());
    }


    //精彩轮播数据
    public void setHotDataList(List<VideoPlayData> videoDataList) {
        Logger.print("HomeFragment", "hotSkitsBean.size()= " + videoDataList.size());
        // A non-empty list replaces the banner items. An empty one keeps the current items, but
        // the list still refreshes. The argument must not be null, because its size is logged
        // first.
        if (videoDataList.size() > 0) {
            mHotSkitsBean.clear();
            mHotSkitsBean.addAll(videoDataList);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return top_type;
        }
        return choice_type;
    }

    @Override
    public int getItemCount() {
        // The extra one is the banner row, which is present even when no cards are loaded.
        return mVideoDataList.size() + 1;
    }

    /**
     * Holds the banner and its page indicator, looked up once from the banner layout.
     */
    public final class TopHolder extends RecyclerView.ViewHolder {
        public Banner video_banner;
        public IndicatorView indicator2;
        public TopHolder(@NonNull View itemView) {
            super(itemView);
            video_banner = itemView.findViewById(R.id.video_banner);
            indicator2 = itemView.findViewById(R.id.indicator2);
        }
    }

    /**
     * Caches the card's views so that binding does not search the view tree each time.
     */
    public final class ChoiceHolder extends RecyclerView.ViewHolder {
        public ImageView choice_img;
        public TextView choice_title;
        public TextView choice_num;
        public TextView choice_count;
        public RelativeLayout top_view;
        public TextView red_tv;
        public ChoiceHolder(@NonNull View itemView) {
            super(itemView);
            choice_img = itemView.findViewById(R.id.choice_img);
            choice_title = itemView.findViewById(R.id.choice_title);
            choice_num = itemView.findViewById(R.id.choice_num);
            choice_count = itemView.findViewById(R.id.choice_count);
            top_view = itemView.findViewById(R.id.top_view);
            red_tv = itemView.findViewById(R.id.red_tv);
        }
    }

    /**
     * Only stores the flag and requests no refresh; the banner picks it up when position 0 is next
     * bound, for example after a data update.
     */
    public void setAutoPlay(boolean b) {
        isAutoPlay = b;
    }
}

/*
 * Binds one episode row of a vertical video list to a player view and its labels. The constructor
 * looks up every child view once, and setData fills the episode label and counters, loads the
 * cover, and prepares the player. The player is set up again only when the item's URL differs from
 * the one this holder last used, so rebinding the same item leaves playback alone. Only the holder
 * at adapter position 0 starts playing on its own. setUpView, the base-class binding hook, does
 * nothing here; callers bind through setData.
 */
package com.dalnora.pack.video.itemholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.dalnora.pack.utils.JZIjkMediaPlayer;
import com.dalnora.pack.video.VideoPlayer;
import com.dalnora.pack.video.entity.TVEntity;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.dalnora.pack.view.CenterTextView;
import com.galteno.zmjc.R;

import java.util.LinkedHashMap;
import java.util.List;

import common.ImageLoader;

import config.AppConfig;

public class TVItemHolder extends BaseViewHolder<TVEntity> {

    private static final String TAG = "TVItemHolder";
    private Context mContext;

    //视频
    public VideoPlayer videoLayout;
    public RelativeLayout rootView;
    public ImageView isShowVideo;
    public ImageView isShowVideoTitle;
    public TextView tv_title;
    public TextView tv_title2;
    public RelativeLayout lock_layout;
    public TextView title_num;
    public TextView num_tv;
    public TextView num_tv2;
    public CenterTextView lock_btn_ad;
    public TextView close;
    public RelativeLayout left_rl2;
    /**
     * Starts empty, so the first setData with a non-empty URL always prepares the player. After
     * that it holds the URL last passed to setUp for this holder.
     */
    private String currentUrl = "";


    /**
     * All lookups run once per holder, so setData can run on every rebind without further
     * findViewById calls, except for the poster.
     */
    public TVItemHolder(View itemView) {
        super(itemView);
        videoLayout = itemView.findViewById(R.id.video_player);
        rootView = itemView.findViewById(R.id.root_view);
        isShowVideo = itemView.findViewById(R.id.is_show_video);
        isShowVideoTitle = itemView.findViewById(R.id.is_show_video_title);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_title2 = itemView.findViewById(R.id.tv_title2);
        lock_layout = itemView.findViewById(R.id.lock_layout);
        title_num = itemView.findViewById(R.id.title_num);
        num_tv = itemView.findViewById(R.id.num_tv);
        num_tv2 = itemView.findViewById(R.id.num_tv2);
        lock_btn_ad = itemView.findViewById(R.id.lock_btn_ad);
        close = itemView.findViewById(R.id.close_btn);
        left_rl2 = itemView.findViewById(R.id.left_rl2);
    }

    /**
     * Of its arguments, setData reads only info and context; index and the list are not read here.
     */
    public void setData(VideoPlayData info, Context context, int index, List<VideoPlayData> videoPlayData) {
        mContext = context;
        // Builds the label from the item's position, e.g. position 3 gives "第3集".
        title_num.setText("第" + info.getPosition() + "集");
        num_tv.setText(""+ AppConfig.numValue);
        num_tv2.setText(""+AppConfig.numValue2);
        // The poster ImageView sits inside the player layout, so it is found through videoLayout
        // rather than itemView.
        ImageView cover = videoLayout.findViewById(R.id.poster);
        JZIjkMediaPlayer.setType(1);
        ImageLoader.load(cover, info.getCover_image());
        final String url = info.getUrl_prefix();
        // Skips setUp when the holder is rebound with the same URL, which would otherwise restart
        // the video that is already loaded.
        if (!currentUrl.equals(url)) {
            currentUrl = url;
            LinkedHashMap map = new LinkedHashMap();
            map.put("高清", url);
            // The map holds a single entry, so the data source offers one quality option, keyed by
            // "高清", that points at the item's URL.
            JZDataSource json = new JZDataSource(map, "");
            // With looping set, the clip starts again from the beginning when it ends.
            json.looping = true;
            videoLayout.setUp(json, 0, JZIjkMediaPlayer.class);
            // getAdapterPosition returns the holder's current adapter index, so only the first row
            // plays at once. Other rows stay prepared but idle until started elsewhere.
            if (0 == getAdapterPosition()) {
                videoLayout.startVideo();
            }
        }
    }

    @Override
    public void setUpView(TVEntity tvEntity, int position, RecyclerView.Adapter adapter) {
    }
}

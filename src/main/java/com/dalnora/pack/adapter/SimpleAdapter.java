/*
 * Banner page adapter that loads each recharge-turn config's picture with Glide into the
 * image_plant view of item_plant. The banner library gets the page layout from getLayoutId and
 * calls bindData once per page with that page's data item. Only the context is kept from the
 * constructor.
 */
package com.dalnora.pack.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalnora.pack.video.entity.VideoConfig;
import com.galteno.zmjc.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class SimpleAdapter extends BaseBannerAdapter<VideoConfig.DataBeans.RechargeTurnsConfBeans> {

    public Context context;

    public SimpleAdapter(Context context, BannerClickListener bannerClickListener) {
        this.context = context;
    }

    BannerClickListener iClickService;


    @Override
    public void bindData(BaseViewHolder<VideoConfig.DataBeans.RechargeTurnsConfBeans> holder, VideoConfig.DataBeans.RechargeTurnsConfBeans data, int position, int pageSize) {
        // The image view is looked up by id on every bind.
        ImageView imageView = holder.findViewById(R.id.image_plant);

        // The request is scoped to the image view's own context, so Glide ties the load to that
        // context's lifecycle.
        Glide.with(imageView.getContext()).load(data.getPicture()).into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses the same page layout.
        return R.layout.item_plant;
    }

    public void setOnClickListener(BannerClickListener iClickService) {

    }

    public interface BannerClickListener {

    }
}

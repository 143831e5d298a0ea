/*
 * Lists playback speeds for a picker, marking the default speed in its label and highlighting the
 * saved speed with a colour and a check icon. The selected speed is read once from the
 * "video_speed" preference when the adapter is built. A row tap writes the tapped speed back to
 * that preference and tells the SpeedChangeListener whether the stored value changed.
 */
package com.dalnora.pack.adapter;

import android.graphics.Color;
import android.view.View;

import com.dalnora.pack.view.databound.DataBoundAdapter;
import com.dalnora.pack.view.databound.DataBoundViewHolder;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopItemVideoSpeedBinding;

import common.PrefsStore;

public class VideoSpeedAdapter extends DataBoundAdapter<PopItemVideoSpeedBinding> {
    SpeedChangeListener iClickService;
    public Double[] mSpeedList;
    public Double defaultSpeed = 1.0;
    public Double selectSpeed = 1.0;

    public void setOnClickListener(SpeedChangeListener iClickService) {
        this.iClickService = iClickService;
    }

    public VideoSpeedAdapter(Double[] list) {
        super(R.layout.pop_item_video_speed);
        mSpeedList = list;
        // The fallback is defaultSpeed as text, "1.0", so when nothing is stored the 1.0 row
        // starts out selected.
        selectSpeed = Double.parseDouble(PrefsStore.getString("video_speed",defaultSpeed+""));

    }

    @Override
    public void bindItem(DataBoundViewHolder<PopItemVideoSpeedBinding> holder, int position) {

        double speed = mSpeedList[position];
        // Both comparisons unbox the Double fields and compare numbers, so a 1.0 in the array
        // matches defaultSpeed and is labelled "1.0x" plus the default marker.
        if(speed==defaultSpeed){
            holder.binding.speedTv.setText( String.format("%sx（默认）",speed));
        }else {
            holder.binding.speedTv.setText( String.format("%sx",speed));
        }
        if (speed == selectSpeed) {
            holder.binding.speedTv.setTextColor(Color.parseColor("#FF602F"));
            holder.binding.selectedIv.setVisibility(View.VISIBLE);
        } else {
            holder.binding.speedTv.setTextColor(Color.parseColor("#000000"));
            holder.binding.selectedIv.setVisibility(View.GONE);
        }
        holder.binding.getRoot().setOnClickListener(v -> {
            if (iClickService != null) {
                // Compares the stored text with the tapped speed as text. With "1.0" stored,
                // tapping 1.5 gives "1.5" and isChanged is true, while tapping 1.0 again gives
                // false. Nothing is written when no listener is set.
                boolean isChanged = !PrefsStore.getString("video_speed", "1.0").equals(speed + "");
                PrefsStore.putString("video_speed", speed + "");
                iClickService.onSpeedSelected(isChanged);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mSpeedList == null) {
            return 0;
        }
        return mSpeedList.length;
    }

    public interface SpeedChangeListener {
        public void onSpeedSelected(boolean isChanged);
    }
}

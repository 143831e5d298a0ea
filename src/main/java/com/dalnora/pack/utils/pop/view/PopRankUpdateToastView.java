package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.os.Build;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.bean.UpdatePopDataBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.u1eec_2;
import com.opensource.svgaplayer.u3d94_2;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopRankUpdateToastLayoutBinding;

import java.io.File;
import java.util.List;

import u3d34.u1bba_2;

/**
 * Level-up toast. It spins the light background, plays level_data.svga once, and dismisses itself
 * 3 s after its content is set up.
 */
public class PopRankUpdateToastView extends CenterPopupView {

    private PopRankUpdateToastLayoutBinding mBinding;
    private String TAG="PopRankUpdateView";
    UpdatePopDataBean updatePopDataBean;
    private RotateAnimation rotate;
    public ToastListener onViewInterface;
    private Context mContext;

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
    }
    public PopRankUpdateToastView(@NonNull Context context,UpdatePopDataBean updatePopDataBean,ToastListener onViewInterface) {
        super(context);
        this.onViewInterface=onViewInterface;
        this.mContext=context;
        this.updatePopDataBean=updatePopDataBean;
    }

    @Override
    public int getImplLayoutId() {
        int widthPx = u1bba_2.ߧ(getContext());
        popupInfo.㵻 = widthPx;
        return R.layout.pop_rank_update_toast_layout;
    }

    private void initData() {
        // Appending "" turns a null message into the literal text "null" instead of passing null
        // to setText.
        mBinding.textDes.setText(updatePopDataBean.getMsg()+"");
        mBinding.textLevel.setText(updatePopDataBean.getLevel());
        // The pivot at 0.5f RELATIVE_TO_SELF on both axes spins the view around its own centre.
        // With a linear interpolator, 360° over 2000 ms gives a steady 180°/s. A repeat count of
        // -1 loops it until onDismiss cancels it.
        rotate = new RotateAnimation(0f, 360f,  Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(2000);
        rotate.setRepeatCount(-1);
        rotate.setStartOffset(10);
        mBinding.bgLight.startAnimation(rotate);
        // Failures while loading the animation are swallowed. The toast still shows, and the
        // separate try below still schedules the dismiss.
        try {
            u1eec_2 parser = new u1eec_2(mContext);
            parser.䁈(mContext);
            parser.Ẵ("level_data.svga", new u1eec_2.u1bba_2() {
                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void ⶂ(u3d94_2 videoItem) {
                    if (mBinding.lottieShow != null) {
                        mBinding.lottieShow.setVideoItem(videoItem);
                        // One loop, so the animation plays once and stops.
                        mBinding.lottieShow.setLoops(1);
                        mBinding.lottieShow.㗭(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            }, new u1eec_2.u1f69_2() {
                @Override
                public void ⶂ(@NonNull List<? extends File> files) {

                }
            });
        } catch (Exception e) {

        }
        try {
            // The dismiss fires 3000 ms after initData. postDelayed runs it on the UI thread
            // through bgLight's handler.
            mBinding.bgLight.postDelayed(() -> {
                dismiss();
            }, 3000);
        }catch (Exception e){

        }

    }

    /**
     * Clearing animations is guarded so that a failure there cannot stop the listener from being
     * notified.
     */
    public void onDismiss() {
        super.onDismiss();
        try {
            if (rotate!=null){
                rotate.cancel();
            }
            mBinding.bgLight.clearAnimation();
            mBinding.lottieShow.clearAnimation();
        }catch (Exception e){
        }
        if (onViewInterface!=null){
            onViewInterface.onDismiss();
        }
    }

    public interface ToastListener {
        void onDismiss();
    }

    public void setOnViewlistener(ToastListener listener){
        this.onViewInterface=listener;
    }
}

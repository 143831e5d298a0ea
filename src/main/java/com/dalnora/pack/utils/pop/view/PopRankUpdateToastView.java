/*
 * Shows a centered, short-lived popup announcing a new level: it fills the message and level text
 * from an UpdatePopDataBean, spins a background light without end, plays a one-shot SVGA animation
 * decoded from assets and closes itself after three seconds. The popup framework calls
 * getImplLayoutId for the layout and then initPopupContent, which binds the layout and runs
 * initData. On close, onDismiss stops the animations and then notifies the ToastListener given to
 * the constructor or set later through setOnViewlistener.
 */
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
import com.dalnora.pack.utils.DensityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopRankUpdateToastLayoutBinding;

import java.io.File;
import java.util.List;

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
        // The binding must exist before initData runs, because initData reaches every view through
        // mBinding.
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
        int widthPx = DensityUtils.getScreenWidth(getContext());
        // Caps the popup width at the full screen width in pixels before the framework inflates
        // the returned layout.
        popupInfo.maxWidth = widthPx;
        return R.layout.pop_rank_update_toast_layout;
    }

    private void initData() {
        // Appending an empty string makes the argument a String whatever type getMsg returns.
        mBinding.textDes.setText(updatePopDataBean.getMsg()+"");
        mBinding.textLevel.setText(updatePopDataBean.getLevel());
        // Rotates a full turn about the view's own centre (0.5 of its width and height), at linear
        // speed, one turn every 2000 ms, starting 10 ms after it begins.
        rotate = new RotateAnimation(0f, 360f,  Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(2000);
        // -1 is Animation.INFINITE, so the light keeps spinning until onDismiss cancels and clears
        // it.
        rotate.setRepeatCount(-1);
        rotate.setStartOffset(10);
        mBinding.bgLight.startAnimation(rotate);
        try {
            SVGAParser parser = new SVGAParser(mContext);
            parser.init(mContext);
            parser.decodeFromAssets("level_data.svga", new SVGAParser.ParseCompletion() {
                @RequiresApi(api = Build.VERSION_CODES.P)
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    if (mBinding.lottieShow != null) {
                        // Limits the decoded animation to one loop, and stepToFrame with true
                        // starts playback from frame 0.
                        mBinding.lottieShow.setVideoItem(videoItem);
                        mBinding.lottieShow.setLoops(1);
                        mBinding.lottieShow.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> files) {

                }
            });
        } catch (Exception e) {

        }
        try {
            // Closes the popup 3000 ms after the content is set up; the delayed task is posted
            // through the light view.
            mBinding.bgLight.postDelayed(() -> {
                dismiss();
            }, 3000);
        }catch (Exception e){

        }

    }

    public void onDismiss() {
        super.onDismiss();
        try {
            if (rotate!=null){
                rotate.cancel();
            }
            // Both views are cleared inside the try, so a failure here still lets the listener
            // below be notified.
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

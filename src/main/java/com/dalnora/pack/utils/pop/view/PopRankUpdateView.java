/*
 * Shows a centered popup announcing the user's new level, a withdrawal ratio and a message, all
 * read from an UpdatePopDataBean. The layout is bound in initPopupContent, and setPop exposes this
 * view to the layout's bindings. The handlers onCheckClose, checkDraw and checkRank forward the
 * user's choice to the PopListener, and none of them dismisses the popup itself.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dalnora.pack.bean.UpdatePopDataBean;
import com.dalnora.pack.utils.DensityUtils;
import com.flyjingfish.formattextview.BaseFormat;
import com.flyjingfish.formattextview.FormatText;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopRankUpdateLayoutBinding;

import analytics.Analytics;

public class PopRankUpdateView extends CenterPopupView {

    private PopRankUpdateLayoutBinding mBinding;
    private String TAG="PopRankUpdateView";
    UpdatePopDataBean updatePopDataBean;
    public PopListener onViewInterface;
    private Context mContext;

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();
    }
    public PopRankUpdateView(@NonNull Context context,UpdatePopDataBean updatePopDataBean,PopListener onViewInterface) {
        super(context);
        this.onViewInterface=onViewInterface;
        this.mContext=context;
        this.updatePopDataBean=updatePopDataBean;
    }

    @Override
    public int getImplLayoutId() {
        int widthPx = DensityUtils.getScreenWidth(getContext());
        // Caps the popup width at the screen width in pixels before the layout is inflated.
        popupInfo.maxWidth = widthPx;
        return R.layout.pop_rank_update_layout;
    }

    private void initData() {
        // Builds the rank line by placing the level number between two fixed pieces of text.
        mBinding.textRank.setText("看剧等级"+updatePopDataBean.getLevel()+"级");
        FormatText builder = new FormatText();
        // %1$s is replaced by the extract ratio, drawn in color_FD3E5B, bold, at size 32, while
        // the rest of the sentence keeps the view's own style. Appending an empty string turns the
        // ratio into text whatever its type.
        mBinding.textRetio.setFormatTextBean("全部红包可按%1$s提现",new BaseFormat[]{
                builder.
                        setColor(R.color.color_FD3E5B).
                        setBold(true).
                        setTextSize(32).
                        setStrValue(updatePopDataBean.getExtract_retio() + "")
        });
        mBinding.textDes.setText(updatePopDataBean.getMsg()+"");
    }

    public void onDismiss() {
        super.onDismiss();
    }

    public void onCheckClose(){
        if (onViewInterface!=null){
            onViewInterface.onClose();
        }
    }
    public void checkDraw(){
        // Both analytics events are sent only when a listener is set, so clicks without a listener
        // are neither tracked nor handled.
        if (onViewInterface!=null){
            Analytics.trackEvent("u_click_watch_video_im_with",null);
            onViewInterface.onDraw();
        }
    }
    public void checkRank(){
        if (onViewInterface!=null){
            Analytics.trackEvent("u_click_watch_video_grade",null);
            onViewInterface.onRank();
        }
    }

    public interface PopListener {
        void onClose();
        void onDraw();
        void onRank();
    }

    public void setOnViewlistener(PopListener listener){
        this.onViewInterface=listener;
    }
}

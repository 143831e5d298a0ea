/*
 * Shows a centered redraw popup that, once draw info arrives, either closes or runs a second draw
 * gated by a watched-video count. initPopupContent binds the layout, and initData styles it by
 * lotsType, fetches draw info and wires cancel; the info reply fills the texts and installs the
 * buttonLots handler. startLots sends the draw request and loops a lottie animation. The two meet
 * through requestOkType: the request callback writes it, and each animation repeat reads it to
 * toast a failure or open the result page. As in PopLots2View, progressing decides whether
 * onDismiss posts its events.
 */
package com.dalnora.pack.utils.pop.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnora.pack.bean.LotsBean;
import com.dalnora.pack.fragment.dphome.DPPlayVideoKS2Activity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.DensityUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopLots3LayoutBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.login.UserSession;

import common.Logger;

import com.dalnora.pack.utils.PageNavigator;

public class PopLots3View extends CenterPopupView {

    private String TAG = "PopLots3View";
    private PopLots3LayoutBinding mBinding;
    /**
     * The initial 1 is always replaced by the constructor's lt argument.
     */
    private int lotsType = 1;
    public OnViewInterface onViewInterface;

    public void setOnViewlistener(OnViewInterface listener) {
    }

    /**
     * Written by the requestDraw callbacks and polled by the lottie listener in startLots; 0 keeps
     * the animation looping.
     */
    public int requestOkType = 0;//-1 失败 0 初始  1 成功
    /**
     * Starts as an empty bean and is replaced by each non-empty draw reply. onAnimationRepeat
     * reads its data once requestOkType is 1.
     */
    private LotsBean lotsBean = new LotsBean();
    private Context mContext;

    /**
     * Turns true only while the result page is opening, and goes back to false if that step
     * throws.
     */
    private boolean progressing = false;

    public interface OnViewInterface {

    }

    public PopLots3View(@NonNull Context context, int lt, OnViewInterface onViewInterface) {
        super(context);
        this.lotsType = lt;
        this.mContext = context;
    }

    @Override
    public int getImplLayoutId() {

        popupInfo.maxWidth = DensityUtils.getMaxWidth(getContext());

        return R.layout.pop_lots3_layout;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // The view must already be inflated by super.initPopupContent, and initData needs
        // mBinding, so this order is required.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();

    }

    private void initData() {

        mBinding.lottieBg.setVisibility(GONE);

        // Only type 2 uses bg_lots_no_items_2 and shows the lottie background. Types 1 and 3 to 7
        // and any other value use bg_lots_no_items, and the default uses the money title.
        switch (lotsType) {
            case 1:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_money);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
            case 2:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_pyq);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items_2));
                mBinding.lottieBg.setVisibility(VISIBLE);
                break;
            case 3:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_caiyun);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
            case 4:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_shiye);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
            case 5:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_jiaoyou);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
            case 6:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_love);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
            case 7:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_info);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
            default:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_money);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_no_items));
                break;
        }

        // The reply to this request fills the texts and installs the buttonLots handler; before
        // that, only the cancel button reacts.
        requestDrawInfo();

        mBinding.buttonLotsCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onDismiss() {
        if (!progressing) {
            EventBus.getDefault().post(new MessageEvent(37));

            if (mContext instanceof DPPlayVideoKS2Activity) {
                EventBus.getDefault().post(new MessageEvent(38));

            }
        }

        try {
            throw  null;
        }catch (Exception e){

        }
        super.onDismiss();
    }


    public void requestDraw() {

        // Reset to 0 so a result left over from an earlier attempt cannot end the new animation
        // loop.
        requestOkType = 0;
        PostRequest request = RetrofitHttpManager.post("http://app-api.example/behaviors/draw");

        // Unlike PopLots2View.requestDraw, this request sends no business_data parameter.
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger.d(TAG, "URL_DRAW onError e=" + e.getMessage());
                // On -1 the next animation repeat shows the failure toast and closes the popup.
                requestOkType = -1;

            }

            @Override
            public void onSuccess(String s) {
                Logger.d(TAG, "URL_DRAW =" + s);
                // An empty body counts as a failure, as does any code other than 1.
                if (!TextUtils.isEmpty(s)) {
                    lotsBean = GsonUtils.fromJson(s, new TypeToken<LotsBean>() {
                    }.getType());
                    if (lotsBean.getCode() == 1) {
                        requestOkType = 1;
                        try {
                            HashMap<String, String> map = new HashMap<>();
                            Analytics.track("u_lots_redraw_success", map);
                        } catch (Exception e) {
                        }
                    } else {
                        // The server message is toasted now, and the next animation repeat adds
                        // the failure toast and closes the popup.
                        requestOkType = -1;
                        ToastUtils.showShort("" + lotsBean.getMessage());
                    }
                } else {
                    requestOkType = -1;
                }
            }
        });

    }

    public void requestDrawInfo() {
        // Posts with no parameters. Everything below, including the buttonLots handler, happens
        // only on a non-empty code-1 reply.
        PostRequest request = RetrofitHttpManager.post("http://app-api.example/behaviors/draw_info");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger.d(TAG, "URL_DRAW_INFO onError e=" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Logger.d(TAG, "URL_DRAW_INFO =" + s);
                if (!TextUtils.isEmpty(s)) {
                    LotsBean baseEntityInfo = GsonUtils.fromJson(s, new TypeToken<LotsBean>() {
                    }.getType());
                    if (baseEntityInfo.getCode() == 1) {
                        // Shows poetry_text and divination from draw_info.
                        mBinding.textLotsDesc.setText("" + baseEntityInfo.getData().getDraw_info().getPoetry_text());
                        mBinding.textLotsUnlock.setText("" + baseEntityInfo.getData().getDraw_info().getDivination());
                        // More than one used chance turns the button into a close button labelled
                        // 明日再来 and hides the cancel button; INVISIBLE keeps its space in the
                        // layout.
                        if (baseEntityInfo.getData().getAlready_draw_chance() > 1) {
                            mBinding.buttonLots.setText("明日再来");
                            mBinding.labelDes.setVisibility(GONE);
                            mBinding.buttonLotsCancel.setVisibility(INVISIBLE);

                        }

                        // This check runs after the one above and can show labelDes again.
                        // Example: need_video_count 3 and video_count 1 shows 再看2集, while
                        // video_count 3 or more hides it.
                        if (baseEntityInfo.getData().getVideo_count() >= baseEntityInfo.getData().getNeed_video_count()) {
                            mBinding.labelDes.setVisibility(GONE);
                        } else {
                            mBinding.labelDes.setVisibility(VISIBLE);
                            mBinding.labelDes.setText("再看" + (baseEntityInfo.getData().getNeed_video_count() - baseEntityInfo.getData().getVideo_count()) + "集");
                        }
                        // The handler keeps this reply's values, so its counts stay as they were
                        // when draw info came back.
                        mBinding.buttonLots.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // If the user is not logged in, the tap is ignored.
                                if (UserSession.getInstance().isUserLogin()) {

                                    // Either the chance count or the button's label text closes
                                    // the popup instead of redrawing.
                                    if (baseEntityInfo.getData().getAlready_draw_chance() > 1 || "明日再来".equals(mBinding.buttonLots.getText().toString().trim())) {
                                        dismiss();
                                    } else {
                                        //点击按钮重抽
                                        if (baseEntityInfo.getData().getVideo_count() >= baseEntityInfo.getData().getNeed_video_count()) {

                                            // With enough videos watched, the redraw begins.
                                            startLots();
                                        } else {
                                            // Otherwise the toast names the needed count; for
                                            // example, need_video_count 3 gives 今日看完3集后可重抽.
                                            ToastUtils.showShort("今日看完" + baseEntityInfo.getData().getNeed_video_count() + "集后可重抽");
                                        }
                                    }
                                }


                            }
                        });



                    } else {


                        ToastUtils.showShort("" + baseEntityInfo.getMessage());
                    }
                }

            }
        });
    }


    /**
     * Sends the draw request first, then swaps layoutLots for lottieShow and loops it with no end,
     * as a repeat count of -1 does for Lottie. The reply is acted on only at repeat boundaries, so
     * at least one full loop plays even when the server answers at once.
     */
    public void startLots() {
        requestDraw();
        mBinding.lottieShow.setVisibility(VISIBLE);
        mBinding.layoutLots.setVisibility(GONE);
        mBinding.lottieShow.setRepeatCount(-1);
        mBinding.lottieShow.playAnimation();
        mBinding.lottieShow.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // While requestOkType is still 0, the repeat does nothing and the loop goes on.
                if (requestOkType == -1) {
                    ToastUtils.showShort("请求失败");
                    dismiss();
                } else if (requestOkType == 1) {
                    try {
                        // Set before navigating, so the onDismiss triggered by dismiss below skips
                        // its events.
                        progressing = true;

                        // If data or draw_info is missing, the exception is caught and
                        // requestOkType becomes -1, so the next repeat shows the failure.
                        PageNavigator.openLotsResultDelayed(mBinding.buttonLots.getContext(), lotsBean.getData().getDraw_info().getS_type(), null);
                        dismiss();

                    } catch (Exception e) {
                        // Undoing progressing means onDismiss still posts its events when the next
                        // repeat closes the popup on the failure path.
                        progressing = false;
                        requestOkType = -1;
                    }
                }

            }
        });
    }


}

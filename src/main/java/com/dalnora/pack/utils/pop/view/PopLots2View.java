/*
 * Shows a centered draw popup whose title image and background depend on the draw type passed in.
 * After initPopupContent binds the layout, initData styles it, wires the cancel button and asks
 * the server for draw info. Only a code-1 info reply gives the draw button a click handler. A tap
 * by a logged-in user sends the draw request; a code-1 draw reply sets progressing, opens the
 * result page and closes the popup. onDismiss reads progressing, so the MessageEvent posts happen
 * only when the popup closes without a successful draw.
 */
package com.dalnora.pack.utils.pop.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.appbox.baseutils.AesUtils;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.CenterPopupView;
import com.galteno.zmjc.R;
import com.galteno.zmjc.databinding.PopLots2LayoutBinding;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import analytics.Analytics;

import app.login.UserSession;

import common.Logger;

import config.AppConfig;

import com.dalnora.pack.utils.PageNavigator;

public class PopLots2View extends CenterPopupView {

    /**
     * Prefixes every Logger.d line written by the two request callbacks.
     */
    private String TAG = "PopLots2View";
    /**
     * Kept so onDismiss can check whether the popup sits on a DPPlayVideoKS2Activity.
     */
    private Context mContext;
    private PopLots2LayoutBinding mBinding;
    /**
     * Selects the title image and background in initData; the constructor's lt argument is copied
     * here unchanged.
     */
    private int lotsType;

    /**
     * Starts false and turns true only inside a code-1 draw reply, right before navigation;
     * onDismiss reads it to decide whether to post its events.
     */
    private boolean progressing = false;

    public OnViewInterface onViewInterface;

    public void setOnViewlistener(OnViewInterface listener) {
    }

    public interface OnViewInterface {

    }

    /**
     * Only stores the type and context; no views exist yet, so all layout work waits for
     * initPopupContent.
     */
    public PopLots2View(@NonNull Context context, int lt, OnViewInterface onViewInterface) {
        super(context);
        this.lotsType = lt;
        this.mContext = context;
    }

    @Override
    public int getImplLayoutId() {

        // The width cap is set alongside supplying the layout, so the popup never grows past
        // DensityUtils.getMaxWidth.
        popupInfo.maxWidth = DensityUtils.getMaxWidth(getContext());

        return R.layout.pop_lots2_layout;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // Binding needs the view that super.initPopupContent has already inflated from
        // getImplLayoutId. initData must come after it because every step there uses mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.setPop(this);
        initData();

    }

    private void initData() {
        // Hidden first so that only the case 2 branch leaves the lottie background showing.
        mBinding.lottieBg.setVisibility(GONE);
        // Types 1 and 3 to 7 each get their own title with bg_lots_items, and type 2 gets
        // bg_lots_items_2 plus the lottie. Any other value, for example 0 or 8, takes the default:
        // the money title with bg_lots_items_2 and no lottie.
        switch (lotsType) {
            case 1:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_money);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items));
                break;
            case 2:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_pyq);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items_2));
                mBinding.lottieBg.setVisibility(VISIBLE);
                break;
            case 3:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_caiyun);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items));
                break;
            case 4:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_shiye);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items));
                break;
            case 5:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_jiaoyou);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items));
                break;
            case 6:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_love);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items));
                break;
            case 7:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_info);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items));
                break;
            default:
                mBinding.viewTitle.setImageResource(R.mipmap.lot_title_money);
                mBinding.layoutLots.setBackground(mBinding.layoutLots.getResources().getDrawable(R.drawable.bg_lots_items_2));
                break;
        }

        // Closing from here leaves progressing false, so onDismiss still posts its events.
        mBinding.buttonLotsCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs last. Until this request returns code 1, buttonLots has no listener and taps on it
        // do nothing.
        requestDrawInfo();
    }


    @Override
    public void onDismiss() {
        // Events 37 and 38 go out only when the popup closes without a successful draw. Event 38
        // also requires the host to be the KS2 video activity.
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

    /**
     * Sends one draw request and acts on the reply. It is reached only from the buttonLots handler
     * set in requestDrawInfo, and only for a logged-in user.
     */
    public void requestDraw() {
        HashMap<String,String> params = new HashMap<>();
        params.put("draw_type","separate");
        String d = "";

        // The params map is serialized to JSON, {"draw_type":"separate"}, and encrypted through
        // AesUtils only when AppConfig.encryptEnabled is true; either form goes out as
        // business_data.
        if (AppConfig.encryptEnabled)
            d = AesUtils.encrypt(new Gson().toJson(params));
        else
            d = new Gson().toJson(params);

        PostRequest request = RetrofitHttpManager.post("http://app-api.example/behaviors/draw")
                .params("business_data", d);

        request
                .execute(new SimpleCallBack<String>() {
                    // A failed request leaves the popup open and the button handler in place, so
                    // the user can tap again.
                    @Override
                    public void onError(ApiException e) {
                        Logger.d(TAG,"URL_DRAW onError e="+e.getMessage());
                        ToastUtils.showShort("请求失败");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.d(TAG,"URL_DRAW ="+s);
                        // Any exception from parsing, from the data chain or from navigation is
                        // caught and dropped, which leaves the popup open with no toast.
                        try{
                            if (!TextUtils.isEmpty(s)){
                                LotsBean baseEntityInfo = GsonUtils.fromJson(s,new TypeToken<LotsBean>(){}.getType());
                                // progressing is set before dismiss, so onDismiss skips its events
                                // after a successful draw.
                                if(baseEntityInfo.getCode() == 1){
                                    progressing = true;
                                    // The s_type from the reply's draw_info picks what the result
                                    // page shows; the context comes from the bound button.
                                    PageNavigator.openLotsResult(mBinding.buttonLots.getContext(),baseEntityInfo.getData().getDraw_info().getS_type(),null);
                                    // Tracking sits in its own try, so an analytics failure cannot
                                    // stop the dismiss below.
                                    try {
                                        HashMap<String, String> map = new HashMap<>();
                                        Analytics.track("u_lots_answer_draw_success", map);
                                    } catch (Exception e) {
                                    }
                                    dismiss();
                                }else{
                                    // Any code other than 1 shows the server message as a toast
                                    // and keeps the popup open for another tap.
                                    ToastUtils.showShort(""+baseEntityInfo.getMessage());
                                }
                            }
                        }catch (Exception ee){

                        }

                    }
                });

    }
    //获取抽签信息
    public void requestDrawInfo() {
        // Posts with no parameters. The reply's poetry_text and the button handler are applied
        // only on code 1.
        PostRequest request = RetrofitHttpManager.post("http://app-api.example/behaviors/draw_info");

        request
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Logger.d(TAG,"URL_DRAW_INFO onError e="+e.getMessage());

                    }

                    @Override
                    public void onSuccess(String s) {
                        Logger.d(TAG,"URL_DRAW_INFO ="+s);
                        // An empty body changes nothing, so the button stays without a handler.
                        if (!TextUtils.isEmpty(s)){
                            LotsBean baseEntityInfo = GsonUtils.fromJson(s,new TypeToken<LotsBean>(){}.getType());
                            if(baseEntityInfo.getCode() == 1){
                                mBinding.textLotsDesc.setText(""+baseEntityInfo.getData().getDraw_info().getPoetry_text());
                                // Set only after a code-1 info reply. Taps from a user who is not
                                // logged in are ignored without any message.
                                mBinding.buttonLots.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(UserSession.getInstance().isUserLogin()) {
                                            requestDraw();
                                        }
                                    }
                                });

                            }else{


                                // On other codes the message is toasted and the draw button gets
                                // no handler.
                                ToastUtils.showShort(""+baseEntityInfo.getMessage());
                            }



                        }

                    }
                });

    }


}

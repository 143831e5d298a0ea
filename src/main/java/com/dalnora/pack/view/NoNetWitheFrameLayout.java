/*
 * Shows a no-network or no-service panel over this frame's other children, with a back icon and a
 * retry label. Each constructor adds a ViewStub for the panel layout. The first
 * set404Visiable(true) inflates that stub and looks up the container, both texts and the back
 * icon. setMarginTopDimen and setbackVisiable act only on those looked-up views. Before the panel
 * is first inflated they return at once, and the value they were given is not kept for later.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galteno.zmjc.R;

import common.Logger;

public class NoNetWitheFrameLayout extends FrameLayout {

    public Context appContext;
    public ViewStub stubView;
    public View view404;
    public LinearLayout container;
    public TextView messageText;
    public TextView retryText;
    public ImageView backButton;

    public void setRefreshListener(RefreshListener listner) {
    }
    public void setbackListener(BackListener listner) {
    }
    /**
     * Later true calls reuse view404, since a ViewStub inflates only once. bringChildToFront keeps
     * the panel above children added after the stub. A false call sets GONE only if the panel
     * exists and is not already GONE.
     */
    public void set404Visiable(boolean visable) {
        if (visable) {
            if (view404 == null) {
                view404 = stubView.inflate();
                container=view404.findViewById(R.id.content_container);
                retryText=view404.findViewById(R.id.no_net_tips);
                messageText=view404.findViewById(R.id.no_service_tips);
                backButton=view404.findViewById(R.id.iv_back);
                backButton.setOnClickListener(new OnClickListener(){
                    @Override
                    public void onClick(View view){
                    }

                });
                retryText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            view404.setVisibility(View.VISIBLE);
            bringChildToFront(view404);
        } else {
            if (view404 != null && view404.getVisibility() != View.GONE) {
                view404.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The argument goes straight into setMargins as a pixel top margin, so a dimension resource id
     * would have to be turned into pixels before the call. The new params replace whatever the
     * container had: wrap_content on both axes, centred horizontally. Because they are
     * RelativeLayout params, they only take effect as intended inside a RelativeLayout parent.
     */
    public void setMarginTopDimen(int dimenRes) {
        if(container==null){return;}
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,dimenRes, 0, 0); // left, top, right, bottom
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.setLayoutParams(layoutParams);
    }

    public NoNetWitheFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
        initView();
    }

    public NoNetWitheFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext = context;
        initView();
    }

    public NoNetWitheFrameLayout(Context context) {
        super(context);
        this.appContext = context;
        initView();
    }

    public final void initView() {
        Logger.d("bobge", "NoNetFrameLayout init");
        // Inflating with a null root and attaching through addView gives the stub this frame's
        // default layout params.
        stubView = (ViewStub) LayoutInflater.from(appContext).inflate(R.layout.layout_stub_nonetwork_314, null, false);

        addView(stubView);

    }

    /**
     * Returns early if the panel has not been inflated, so a visibility chosen before then is not
     * remembered.
     */
    public void setbackVisiable(boolean b){
        if(backButton==null){return;}
        if(b){
            backButton.setVisibility(View.VISIBLE);
        }else {
            backButton.setVisibility(View.GONE);
        }
    }

    public interface RefreshListener {
    }
    public interface BackListener {
    }
}

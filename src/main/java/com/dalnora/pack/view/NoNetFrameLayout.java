/*
 * Shows a no-network placeholder over whatever other children this frame holds. Each constructor
 * adds a ViewStub for the placeholder layout. set404Visiable(true) inflates that stub on first
 * use, shows the result and moves it to the front. set404Visiable(false) hides it with GONE and
 * clears showing404.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.galteno.zmjc.R;

import common.Logger;

public class NoNetFrameLayout extends FrameLayout {

    public Context appContext;
    public ViewStub stubView;
    public View view404;

    public void setRefreshListener(RefreshListener listner) {
    }

    /**
     * A later true call reuses view404, because a ViewStub can be inflated only once and inflate()
     * swaps the stub in this frame for the inflated view. bringChildToFront keeps the placeholder
     * above content children that were added after the stub.
     */
    public void set404Visiable(boolean visable) {
        if (visable) {
            showing404 = true;
            if (view404 == null) {
                view404 = stubView.inflate();
                view404.findViewById(R.id.no_net_tips).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            view404.setVisibility(View.VISIBLE);
            bringChildToFront(view404);
        } else {
            // Hiding does nothing when the placeholder was never inflated or is already GONE, so a
            // false call before any true call has no effect.
            if (view404 != null && view404.getVisibility() != View.GONE) {
                view404.setVisibility(View.GONE);
                if (showing404) {
                    showing404 = false;
                }
            }
        }
    }
    public boolean showing404;


    public NoNetFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.appContext = context;
        initView();
    }

    public NoNetFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.appContext = context;
        initView();
    }

    public NoNetFrameLayout(Context context) {
        super(context);
        this.appContext = context;
        initView();
    }

    public final void initView() {
        Logger.d("bobge", "NoNetFrameLayout init");
        // The null check stops a repeat call from adding a second stub to the frame.
        if (stubView == null) {
            stubView = (ViewStub) LayoutInflater.from(appContext).inflate(R.layout.layout_stub_nonetwork, null, false);
            addView(stubView);
        }

    }

    public interface RefreshListener {
    }
}

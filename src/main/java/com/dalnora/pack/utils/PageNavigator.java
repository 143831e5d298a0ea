package com.dalnora.pack.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalnora.pack.utils.pop.view.PopChallengeingView;
import com.dalnora.pack.utils.pop.view.PopLots2View;
import com.dalnora.pack.utils.pop.view.PopLots3View;
import com.lxj.xpopup.XPopup;

/**
 * Opens the popup that comes next after a challenge is accepted or a lot is drawn, over the
 * activity of {@code context}. A lot's kind ({@code s_type} of behaviors/draw) is "1" to "7" (money,
 * moments, fortune, career, friends, love, news); any other value gets the popups' default art.
 */
public class PageNavigator {

    /** How long a closing lots popup takes to go before the next one opens. */
    private static final long LOTS_DELAY_MS = 500;

    /**
     * After a challenge is accepted: its progress.
     */
    public static void navigate(Context context, PopChallengeingView.ChallengeingListener listener) {
        new XPopup.Builder(context).asCustom(new PopChallengeingView(context, listener)).show();
    }

    /**
     * After the lot tube is shaken: the lot of kind {@code sType}, to be read.
     */
    public static void navigateWithType(Context context, String sType, PopLots2View.OnViewInterface listener) {
        new XPopup.Builder(context).asCustom(new PopLots2View(context, lotsType(sType), listener)).show();
    }

    /**
     * After a lot is read: what it says, with the redraw.
     */
    public static void openLotsResult(Context context, String sType, PopLots3View.OnViewInterface listener) {
        new XPopup.Builder(context).asCustom(new PopLots3View(context, lotsType(sType), listener)).show();
    }

    /**
     * After a redraw from the result popup, which closes at the same time: the new result, once the
     * old one has gone.
     */
    public static void openLotsResultDelayed(Context context, String sType, PopLots3View.OnViewInterface listener) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> openLotsResult(context, sType, listener), LOTS_DELAY_MS);
    }

    private static int lotsType(String sType) {
        try {
            return Integer.parseInt(sType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Stand-in for XPopup (com.lxj:xpopup, not served): the builder that sets a custom popup's options.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;

/** Entry point of the popups. */
public class XPopup {

    private XPopup() {
    }

    /**
     * Collects options for one popup: {@code new XPopup.Builder(context).asCustom(view).show()}.
     */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();

        public Builder(Context context) {
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            popupInfo.isDismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        /** Gives the popup these options and returns it, ready to {@code show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnTouchOutside;
            popupView.popupInfo.isDismissOnBackPressed = popupInfo.isDismissOnBackPressed;
            popupView.popupInfo.hasShadowBg = popupInfo.hasShadowBg;
            return popupView;
        }
    }
}

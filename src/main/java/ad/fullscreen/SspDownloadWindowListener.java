/*
 * Implements the SSP express download-window callbacks with empty bodies. Showing or closing the
 * download, permission, privacy or function windows causes no report and no listener call. A
 * reference to the wrapper is kept but not read.
 */
package ad.fullscreen;

import com.baidu.mobads.sdk.api.ExpressResponse;

public final class SspDownloadWindowListener implements ExpressResponse.ExpressAdDownloadWindowListener {
    public SspDownloadWindowListener(FullScreenAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
    public final FullScreenAdWrapper wrapper;

    @Override
    public void adDownloadWindowShow() {
    }

    @Override
    public void adDownloadWindowClose() {
    }

    @Override
    public void onADPermissionShow() {
    }

    @Override
    public void onADPermissionClose() {
    }

    @Override
    public void onADPrivacyClick() {
    }

    @Override
    public void onADFunctionClick() {
    }
}

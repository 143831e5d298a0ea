/*
 * Base fragment that reports page enter and leave analytics. It counts as shown when it resumes
 * while its user-visible hint is true, or when the hint becomes true. startTime doubles as an
 * "entered" flag: enterPage sets it, and leavePage does nothing while it is zero and resets it
 * afterwards. So a pause and a false hint, in either order, produce only one leave report.
 */
package com.dalnora.pack.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.HashMap;

import common.Logger;

import analytics.Analytics;
import analytics.AnalyticsSession;

public abstract class BaseFragment extends SimpleImmersionFragment {
    public static final String key_extra_scene_info = "local_click_from";
    public String pageId = "";
    public boolean isFirstEnter = true;

    protected long startTime = 0L;
    public String baseUrl;


    public abstract String getPageId();

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Called again for every enter and leave, unlike the activity's params that are read once, so
     * the returned values may differ between reports.
     */
    public HashMap<String, String> getParams() {
        return null;
    }

    public void putExtraInfo(boolean isResume, HashMap<String, String> params) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = getPageId();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFirstEnter = false;
        // Requiring the visible hint keeps a fragment that is resumed but not shown, such as a
        // pager's off-screen page, from reporting.
        if (getUserVisibleHint() && !TextUtils.isEmpty(pageId)) {
            enterPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !TextUtils.isEmpty(pageId)) {
            leavePage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint set before onCreate sees an empty pageId and is ignored.
        if (!TextUtils.isEmpty(pageId)) {
            if (isVisibleToUser) {
                enterPage();
            } else {
                leavePage();
            }
        }
    }

    /**
     * A second enter before any leave, such as a true hint followed by onResume, restarts
     * startTime, so the duration counts from the later enter.
     */
    private void enterPage() {
        startTime = System.currentTimeMillis();
        Logger.d("BaseFragment", "enterPage:" + pageId);
        HashMap<String, String> params = new HashMap<>();
        if (getParams() != null){
            params.putAll(getParams());
        }
        putExtraInfo(true, params);
        AnalyticsSession.startSession(pageId);
        Analytics.onPageEnter(pageId, params);
    }

    private void leavePage() {
        // Skips a leave with no open enter, for example a false hint arriving after onPause has
        // already reported the leave.
        if (startTime == 0) return;
        HashMap<String, String> params = new HashMap<>();
        if (getParams() != null){
            params.putAll(getParams());
        }
        putExtraInfo(false, params);
        long duration = System.currentTimeMillis() - startTime;
        Logger.d("BaseFragment", "leavePage:" + pageId + "===duration==" + duration + "======key_extra_scene_info===" + params.get(key_extra_scene_info));
        params.put("duration", duration + "");
        Analytics.onPageLeave(pageId, params);
        AnalyticsSession.endSession(pageId, duration);
        startTime = 0;
    }

}

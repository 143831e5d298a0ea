package popup;

import android.app.Activity;
import android.content.Context;

import com.dalnora.pack.bean.RecommendBean;
import com.dalnora.pack.bean.SignBean;
import com.dalnora.pack.utils.pop.view.Pop7dayView;
import com.dalnora.pack.utils.pop.view.PopCainixihuanView;
import com.dalnora.pack.utils.pop.view.PopGoGetView;
import com.dalnora.pack.utils.pop.view.PopLots1View;
import com.dalnora.pack.utils.pop.view.PopReboView;
import com.dalnora.pack.utils.pop.view.PopReboViewNewer;
import com.dalnora.pack.video.entity.VideoConfig;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

/**
 * Shows the app's bottom popups over an activity and returns the shown popup, so that the caller
 * can dismiss it or ask whether it is showing.
 */
public class PopupManager {

    private PopupManager() {
    }

    /** The daily hot drama; a new user gets the newcomers' version of it. */
    public static BasePopupView show(Activity activity, VideoConfig.DataBeans.DayRecommendBeans dayRecommend,
                                     boolean newUser, PopReboView.PopReboCallback callback) {
        if (newUser) {
            return new XPopup.Builder(activity).asCustom(new PopReboViewNewer(activity, dayRecommend, null)).show();
        }
        return new XPopup.Builder(activity).asCustom(new PopReboView(activity, dayRecommend, callback)).show();
    }

    /** The lot tube, for a user with a draw chance. */
    public static BasePopupView showLotsPop(Activity activity) {
        return new XPopup.Builder(activity).asCustom(new PopLots1View(activity, null)).show();
    }

    /** The 7-day sign-in panel: the days, how many are signed, and whether today is. */
    public static BasePopupView show7DayPop(Activity activity, List<SignBean.DataDTO.SignInListDTO> days, int signInDays,
                                            boolean signedToday, Pop7dayView.Pop7dayCallback callback) {
        return new XPopup.Builder(activity)
                .asCustom(new Pop7dayView(activity, days, signInDays, signedToday, callback)).show();
    }

    /** The claim panel of a timed reward or a daily task: the reward with an ad, or only the base one. */
    public static BasePopupView showGoGetPop(Activity activity, String type, String showReward, String onlyReward,
                                             PopGoGetView.PopGoGetCallback callback) {
        return new XPopup.Builder(activity)
                .asCustom(new PopGoGetView(activity, type, showReward, onlyReward, callback)).show();
    }

    /** "Guess you like": two recommended dramas. */
    public static BasePopupView showRecommendPop(Context context, List<RecommendBean.DataDTO.RecommendSkitsDTO> list,
                                                 PopCainixihuanView.PopCainixihuanCallback callback) {
        return new XPopup.Builder(context).asCustom(new PopCainixihuanView(context, list, callback)).show();
    }
}

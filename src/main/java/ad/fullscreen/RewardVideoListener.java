package ad.fullscreen;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;

/**
 * Base of the GDT reward video listeners: the wrapper the loaded ad is delivered in, created with
 * the listener so the SDK ad can be put into it before the load, and the first-click flag.
 */
public abstract class RewardVideoListener implements RewardVideoADListener {
    public final RewardVideoAdWrapper wrapper = new RewardVideoAdWrapper("gdt");
    /** Set after the first click, so the first-click report and caching happen once. */
    public boolean clicked;
}

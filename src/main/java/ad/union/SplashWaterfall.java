/*
 * Loads one splash ad for a slot, with at most one fallback between two sources and a fixed
 * timeout. onSdkSelected sets the ad count to 1, resolves the unit id for "__sdk__gdt" or, by
 * default, "tt", and calls that loader with codeId and timeout but no chain. onFailed sets loaded
 * and re-enters onSdkSelected with the other source. isListEmpty returns loaded, so the chain is
 * spent after one failure.
 */
package ad.union;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.UnionSplashAd;

import ad.noah.GdtAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

/**
 * 开屏瀑布流
 */
public final class SplashWaterfall implements SdkChain {
   public UnionAdSlot slot;
   public UnionSplashAd.UnionSplashAdListener listener;
   /**
    * False until the first onFailed, and nothing here sets it back.
    */
   public boolean loaded;
   /**
    * Passed unchanged to both splash loaders.
    */
   public long timeout;

   public SplashWaterfall(UnionAdSlot slot,
         UnionSplashAd.UnionSplashAdListener adListener, long timeout) {
      this.slot = slot;
      listener = adListener;
      this.timeout = timeout;
   }

   @Override public void onSdkSelected(String type, final String codeId) {
      if (null == slot || null == listener) {
         return;
      }

      long slotId = slot.getSlotId();
      slot.setAdCount(1);

      if ("__sdk__gdt".equals(type)) {
         //广点通
         String id = AdUnionTool.getAdTool().getAppId("gdt");
         slot.setAppId(id);
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt");
         slot.setUnitId(unitId);

         GdtAdLoader.loadSplashAd(slot, listener, null, codeId, timeout, false);
      } else {
         //穿山甲
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt");
         slot.setUnitId(unitId);

         TtAdLoader.loadSplashAd(slot, listener, null, codeId, timeout, false);
      }
   }

   @Override public void onLoaded(Object obj) {

   }

   @Override public void loadNext(String unitId) {

   }

   @Override public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {
      //不处理
   }

   @Override public void onFailed(final String unitId) {
      loaded = true;

      String unitType;
      // A failure reported as "tt" in any case retries with gdt; anything else, including null,
      // retries with tt.
      if ("tt".equalsIgnoreCase(unitId)) {
         unitType = "__sdk__gdt";
      } else {
         unitType = "__sdk__tt";
      }
      // unitId becomes the code id that both branches of onSdkSelected pass to their loader.
      onSdkSelected(unitType, unitId);
   }

   @Override public boolean handleError(final int code, final String message) {
      return false;
   }

   @Override public boolean isListEmpty() {
      return loaded;
   }

   @Override public void release() {

   }
}

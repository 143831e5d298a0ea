/*
 * Loads a single feed ad for a slot, with at most one fallback between sources. onSdkSelected sets
 * the ad count to 1, looks up the unit id for "__sdk__gdt", "__sdk__ssp" or, by default, "tt", and
 * calls that loader with no chain. onFailed sets loaded and then re-enters onSdkSelected with the
 * other source. isListEmpty returns loaded, so the chain counts as exhausted from the first
 * failure on.
 */
package ad.union;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionFeedAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;

import ad.noah.GdtAdLoader;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

/**
 * 信息流瀑布流
 */
public final class FeedWaterfall implements SdkChain {
   public UnionAdSlot slot;
   public UnionFeedAd.UnionFeedAdListener listener;
   /**
    * False until the first onFailed, and nothing here sets it back.
    */
   public boolean loaded;

   public FeedWaterfall(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener adListener) {
      this.slot = slot;
      listener = adListener;
   }

   @Override public void onSdkSelected(String type, String codeId) {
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

         // Slot type 1 picks the plain native loader; any other value picks the template loader.
         if (slot.getSlotType() == 1) {
            //原生
            GdtAdLoader.loadFeedAd(slot, listener, null, "", false);
         } else {
            //原生模板
            GdtAdLoader.loadFeedExpressAd(slot, listener, null, "", false);
         }
      } else if ("__sdk__ssp".equals(type)) {
         //ssp
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp");
         slot.setUnitId(unitId);

         SspAdLoader.loadFeedAd(slot, listener, null, codeId, false);
      } else {
         //穿山甲
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt");
         slot.setUnitId(unitId);

         TtAdLoader.loadFeedAd(slot, listener, null, codeId, false);
      }
   }

   @Override public void onLoaded(Object obj) {

   }

   @Override public void loadNext(String unitId) {

   }

   @Override public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {
      //不处理
   }

   @Override public void onFailed(String unitId) {
      loaded = true;

      String unitType;
      //从TT失败后，自动走gdt广告库
      if ("tt".equalsIgnoreCase(unitId)) {
         unitType = "__sdk__gdt";
      } else {
         //不为TT，则走TT广告库
         unitType = "__sdk__tt";
      }
      // unitId is passed on as the code id. The tt branch uses it, while the gdt branch passes an
      // empty code id, and the ssp branch cannot be reached from here.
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

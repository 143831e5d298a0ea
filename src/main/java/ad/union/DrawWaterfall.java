/*
 * Loads draw-style video ads for one slot and picks the loader by a source type string.
 * onSdkSelected makes the first pick. It looks up the unit id for "__sdk__gdt", "__sdk__ks" or, by
 * default, "tt", and calls that loader with no chain. onFailed is the fallback path: it takes the
 * head of adList, copies its sort position, valid time and cpm into the shared slot, and posts a
 * load to the main thread with this object as the chain. isListEmpty reports when that list has
 * run out.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionDrawVideoAd;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;

import ad.noah.GdtAdLoader;
import ad.noah.TtAdLoader;

import java.util.List;

/**
 * Draw视频瀑布流
 */
public final class DrawWaterfall implements SdkChain {
   /**
    * Changed in place on each attempt: app id, unit id, sort position, valid time and cpm are
    * overwritten by whichever path runs.
    */
   public UnionAdSlot slot;
   /**
    * Entries still to try, head first; each onFailed that gets past its guards removes one entry,
    * so a list of three allows three fallback loads.
    */
   public List<AdSetting.Data.As.Wf.So> adList;
   public UnionDrawVideoAd.UnionDrawVideoAdListener listener;
   public Handler handler;
   /**
    * Used only on the onFailed path; onSdkSelected passes a literal true to its loaders instead.
    */
   public boolean autoPlay;

   public DrawWaterfall(UnionAdSlot slot, List<AdSetting.Data.As.Wf.So> adList,
         UnionDrawVideoAd.UnionDrawVideoAdListener listener) {
      this.slot = slot;
      this.listener = listener;
      this.adList = adList;
      autoPlay = true;
      // Bound to the main looper so loads queued by onFailed run on the UI thread, whichever
      // thread reported the failure.
      handler = new Handler(Looper.getMainLooper());
   }

   @Override public void onSdkSelected(final String type, final String id) {
      if (null == slot || null == listener) {
         return;
      }

      long slotId = slot.getSlotId();
      // Any type other than the two prefixed strings falls to the "tt" branch, which is also the
      // only branch that passes id on to its loader.
      if ("__sdk__gdt".equals(type)) {
         //广点通
         String pid = AdUnionTool.getAdTool().getAppId("gdt");
         slot.setAppId(pid);
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt");
         slot.setUnitId(unitId);

         GdtAdLoader.loadDrawVideoAd(slot, null, listener, "", true);
      } else if ("__sdk__ks".equals(type)) {
         //快手
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ks");
         slot.setUnitId(unitId);

         KsAdAdapter.loadDrawAd(slot, null, listener, "", true);
      } else {
         //穿山甲
         String unitId = AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt");
         slot.setUnitId(unitId);

         TtAdLoader.loadDrawVideoAd(slot, null, listener, id, true);
      }
   }

   @Override public void onLoaded(Object obj) {

   }

   @Override public void loadNext(String unitId) {

   }

   @Override public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {
      //不处理
   }

   /**
    * Returns without loading when the slot, listener or list is missing, or when the list is
    * empty, so the waterfall just stops there.
    */
   @Override public void onFailed(final String unitId) {
      if (null == slot || null == listener) {
         return;
      }

      if (null == adList || adList.size() == 0) {
         return;
      }

      int content = adList.size();

      //获取新的第一个数据
      final String type = adList.get(0).getId();
      final String id = adList.get(0).getSi();

      //分组广告位排序
      slot.setWf_sort(adList.get(0).getPos() + "");
      //分组广告开关
      slot.setWf_switch("1");
      //广告有效时长
      slot.setValid_time(adList.get(0).getVt());
      //cpm值
      slot.setCpm(adList.get(0).getCpm());

      //从list中删除
      adList.remove(0);

      if (null == handler) {
         handler = new Handler(Looper.getMainLooper());
      }
      // The unit id is set inside the posted task. gdt and tt get unitId as their code id and ks
      // gets an empty one. A head of any other type is removed with no load.
      handler.post(new Runnable() {
         @Override public void run() {
            slot.setUnitId(id);

            if ("gdt".equals(type)) {
               GdtAdLoader.loadDrawVideoAd(slot, DrawWaterfall.this, listener, unitId, autoPlay);
            } else if ("tt".equals(type)) {
               TtAdLoader.loadDrawVideoAd(slot, DrawWaterfall.this, listener, unitId, autoPlay);
            } else if ("ks".equals(type)) {
               KsAdAdapter.loadDrawAd(slot, DrawWaterfall.this, listener, "", autoPlay);
            }
         }
      });
   }

   @Override public boolean handleError(final int code, final String message) {
      return false;
   }

   @Override public boolean isListEmpty() {
      if (null == slot || null == listener || null == adList || adList.size() == 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override public void release() {
   }
}

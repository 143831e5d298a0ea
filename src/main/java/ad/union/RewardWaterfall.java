/*
 * Runs one reward-video waterfall as a party of a CyclicBarrier and reports through the AdRequest
 * counters. Each outcome queues a task on the executor that first bumps a counter and then waits
 * at the barrier. A loaded ad or release adds to errorCount, and a failure or an exhausted list
 * adds to loadCount. After the barrier trips, onLoaded may fire onLoad once per run. onFailed
 * either stops because errorCount is above zero or takes the next adList entry and starts the
 * loader for its type. handleError may try backup videos before onError. onSdkSelected and
 * loadNext both just call onFailed.
 */
package ad.union;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.union.sdk.AdUnionTool;
import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionRewardVideoAd;
import com.lannevel.union.sdk.utils.NamedThreadFactory;
import com.lannevel.union.sdk.kuaishou.KsAdAdapter;

import ad.fullscreen.AdRequest;
import ad.mediation.WaterfallAdManager;
import ad.noah.AdxAdLoader;
import ad.noah.GdtAdLoader;
import ad.noah.NoahAdapter;
import ad.noah.OppoRewardHelper;
import ad.noah.SigmobAds;
import ad.noah.SspAdLoader;
import ad.noah.TtAdLoader;
import report.AdReporter;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 激励视频瀑布流
 */
public final class RewardWaterfall implements SdkChain {
   /**
    * Each outcome below waits on it, and it is also the lock for picking the next entry and for
    * reporting an error.
    */
   public CyclicBarrier barrier;
   /**
    * Holds the loadCount and errorCount counters read after each round, plus the reward listener
    * and autoLoad handed to loaders.
    */
   public AdRequest context;
   /**
    * Counts tasks this waterfall has run; each task increments it first and copies it to a local.
    */
   public int attempts;
   public UnionAdSlot slot;
   public Handler handler;
   public ExecutorService executor;
   /**
    * Entries still to try, head first; onFailed removes the head under the barrier lock each time
    * it picks one.
    */
   public List<AdSetting.Data.As.Wf.So> adList;
   /**
    * Counts entries taken by onFailed.
    */
   public int pickCount = 0;
   /**
    * The barriers of the runs whose onLoad has been called, so that a run calls it once.
    */
   private static final Set<CyclicBarrier> LOADED =
         Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<CyclicBarrier, Boolean>()));

   public RewardWaterfall(UnionAdSlot slot, AdRequest context,
         List<AdSetting.Data.As.Wf.So> adList, CyclicBarrier barrier, ExecutorService executor) {
      // Any exception during setup is swallowed, leaving the fields not yet assigned at their
      // defaults.
      try {
         this.slot = slot;
         this.context = context;
         this.handler = new Handler(Looper.getMainLooper());
         this.barrier = barrier;
         this.executor = executor;
         // Falls back to a two-thread pool. Tasks block at barrier.await, so each one holds a pool
         // thread until its round completes.
         if (null == executor) {
            this.executor = Executors.newFixedThreadPool(2, new NamedThreadFactory("union_ad"));
         }
         this.adList = adList;

         if (slot != null) {
            slot.getReq_count();
         }
      } catch (Exception e) {
      }
   }

   /**
    * The type is ignored: selection always goes through onFailed, which takes the head of adList.
    */
   @Override public void onSdkSelected(final String type, final String unitId) {
      onFailed(unitId);
   }

   @Override public void onLoaded(final Object obj) {
      try {
         // A non-reward object throws here and is only reported through AdReporter, with no count
         // added and no barrier arrival.
         UnionRewardVideoAd ad = (UnionRewardVideoAd) obj;

         // Cached before the barrier task is queued, so the ad is stored even if onLoad is not
         // fired for it.
         WaterfallAdManager.cacheRewardVideo(slot.getSlotId(), ad);

         executor.submit(new Runnable() {
            @Override public void run() {
               try {
                  attempts++;
                  if (null != slot) {
                     String unitId = slot.getUnitId();
                     long slotId = slot.getSlotId();
                     int errorCount = attempts;

                     int error = context.errorCount.get();
                     // A success counts in errorCount, not loadCount; onFailed tasks that pass the
                     // barrier afterwards see it above zero and stop picking.
                     int cot = context.errorCount.incrementAndGet();

                     barrier.await();

                     int errorSize = context.errorCount.get();
                     int loadCount = context.loadCount.get();

                     if (null != context.rewardListener) {
                        // This is checked after the barrier so every party has counted. For
                        // example, with two parties, one success (errorCount 1) plus one
                        // failure (loadCount 1) reaches 2 and fires onLoad. Only the first
                        // success of the run fires it, so one load ends with one onLoad.
                        if (context.errorCount.get() + context.loadCount.get()
                              >= barrier.getParties() && LOADED.add(barrier)) {
                           context.rewardListener.onLoad((UnionRewardVideoAd) obj);
                        }
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         });
      } catch (Exception e) {
         AdReporter.reportError(e.getMessage());
      }
   }

   /**
    * Same as onSdkSelected: asks for the next entry instead of loading unitId directly.
    */
   @Override public void loadNext(final String unitId) {
      onFailed(unitId);
   }

   /**
    * With an empty list this returns without reaching the barrier; that case is left to
    * isListEmpty, which calls advance.
    */
   @Override public void onFailed(final String unitId) {
      if (null == slot || null == context.rewardListener || null == adList
            || adList.size() == 0) {
         return;
      }

      executor.submit(new Runnable() {
         @Override public void run() {
            if (null != barrier) {
               try {
                  //失败次数
                  attempts++;
                  if (null != slot) {
                     String unitId = slot.getUnitId();
                     Thread thread = Thread.currentThread();
                     String name = thread.getName();
                     long slotId = slot.getSlotId();
                     int errorCount = attempts;

                     // A failure adds to loadCount and waits for the round before deciding whether
                     // to go on.
                     int error = context.loadCount.incrementAndGet();

                     barrier.await();

                     int errorSize = context.errorCount.get();
                     int loadCount = context.loadCount.get();

                     // If any party succeeded or was released this round, this waterfall stops
                     // instead of loading another entry.
                     if (context.errorCount.get() > 0) {
                        return;
                     }
                  }
               } catch (Exception e) {
                  // An interrupted or broken barrier lands here, and the task still goes on to
                  // pick the next entry.
                  e.printStackTrace();
               }
            }

            String type;
            String id;
            // Locking on the barrier keeps the empty check, the reads of the head and its removal
            // together, so two tasks of this waterfall cannot take the same entry.
            synchronized (barrier) {
               //如果广告源列表没有数据了
               if (adList.size() <= 0) {
                  // Nothing left: arrive at the barrier as a failed party so the other parties can
                  // complete the round.
                  advance();
                  return;
               }

               //获取新的第一个数据
               type = adList.get(0).getId();
               id = adList.get(0).getSi();
               String placementId = adList.get(0).getPi();

               if (slot.getRty_cn() > 0 && !slot.isOtherAD()) {
                  int cn = adList.size();
               } else if (slot.isBidding()) {
                  int cn = adList.size();
               } else if (slot.isHigh()) {
                  int cn = adList.size();
               } else if (!slot.isOtherAD()) {
                  int cn = adList.size();
                  int count = context.errorCount.get();
               } else {
                  int count = slot.getRty_cn();
                  int cn = adList.size();
               }

               pickCount++;
               Thread thread = Thread.currentThread();
               String name = thread.getName();
               long slotId = slot.getSlotId();

               int pos = adList.get(0).getPos();

               int hashCode = RewardWaterfall.this.hashCode();
               //广告数量
               slot.setAdCount(1);
               //分组广告位排序
               slot.setWf_sort(pos + "");

               slot.setWf_switch("1");
               //广告有效时长
               slot.setValid_time(adList.get(0).getVt());
               //cpm值
               slot.setCpm(adList.get(0).getCpm());
               //platform广告位id
               slot.setPlacementId(placementId);
               //rpm值
               if (("adx".equalsIgnoreCase(type) || "ctest".equalsIgnoreCase(type))
                     && !"0".equals(adList.get(0).getRpm()) && !TextUtils.isEmpty(
                     adList.get(0).getRpm())) {
                  // rpm is copied only for "adx" and "ctest" heads, and only when it is neither
                  // empty nor "0"; other types keep whatever rpm the slot already holds.
                  slot.setRpm(adList.get(0).getRpm());
               }
               //从list中删除
               adList.remove(0);
            }

            // Clears the failure count once picking is done, so the next round counts arrivals
            // from zero.
            context.loadCount.set(0);
            if (null == handler) {
               handler = new Handler(Looper.getMainLooper());
            }
            // The picked id becomes the unit id for whichever loader runs below.
            slot.setUnitId(id);
            //按广告源类型加载，未匹配的走穿山甲
            if (!"tt".equals(type)) {
               if ("gdt".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                  // Only the gdt branch stores unitId, the argument onFailed received, into
                  // context.slotId.
                  context.slotId = unitId;
                  GdtAdLoader.loadRewardVideo(slot, context);
                  return;
               }
               if ("ssp".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                  SspAdLoader.loadRewardVideoAd(slot, context);
                  return;
               }
               if ("ks".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                  KsAdAdapter.loadRewardVideoAd(slot, context);
                  return;
               }
               if ("op".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("op"));
                  OppoRewardHelper.loadRewardAd(slot, context);
                  return;
               }
               if ("adx".equals(type) || "ctest".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("adx"));
                  // The adx loader is the only one given this waterfall as a chain, and it gets
                  // the listener and autoLoad directly.
                  AdxAdLoader.loadRewardVideoAd(slot, type, context.rewardListener,
                        RewardWaterfall.this, context.autoLoad);
                  return;
               }
               if ("noah".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("noah"));
                  NoahAdapter.loadRewardVideoAd(slot, context);
                  return;
               }
               if ("smb".equals(type)) {
                  slot.setAppId(AdUnionTool.getAdTool().getAppId("smb"));
                  SigmobAds.loadRewardVideoAd(slot, context);
                  return;
               }
            }
            // "tt" and any type not matched above both load through the tt loader with the tt app
            // id.
            slot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
            TtAdLoader.loadRewardVideoAd(slot, context);
         }
      });
   }

   @Override public void setBackupList(List<String> backupList, UnionRewardVideoAd ad) {
      //不处理
   }

   /**
    * Returns false while entries remain; for example, with two entries left it returns false at
    * once and queues nothing. Otherwise it returns true.
    */
   @Override public boolean handleError(final int code, final String message) {
      if (null == slot || null == context.rewardListener) {
         return true;
      }

      if (null != adList && adList.size() != 0) {
         return false;
      }

      // Without a barrier nothing is queued, and the error is not passed to the listener here.
      if (null != barrier) {
         try {
            executor.submit(new Runnable() {
               @Override public void run() {
                  try {
                     //失败次数
                     attempts++;

                     int i = context.loadCount.incrementAndGet();
                     barrier.await();

                     long slotId = slot.getSlotId();
                     String unitId = slot.getUnitId();
                     int count = attempts;
                     int loadCount = context.loadCount.get();

                     if (null != context.rewardListener) {
                        // The lock and the reset to 0 make only one task report. For example, with
                        // two parties, two tasks bring loadCount to 2; the first one to get
                        // the lock calls onError, and the second sees 0.
                        synchronized (barrier) {
                           if (context.loadCount.get() >= barrier.getParties()) {
                              context.loadCount.set(0);
                              long slotId1 = slot.getSlotId();
                              // Backup videos are tried first; onError is called only when
                              // loadBackupVideos returns false.
                              if (!WaterfallAdManager.loadBackupVideos(slot, context, false)) {
                                 context.rewardListener.onError(code, message);
                              }
                           }
                        }
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            });
         } catch (Exception e) {
            AdReporter.reportError(e.getMessage());
         }
      }
      return true;
   }

   /**
    * On an empty list this calls advance, which queues one more barrier arrival, so each such call
    * counts as one failure.
    */
   @Override public boolean isListEmpty() {
      if (null == slot || null == context.rewardListener) {
         return true;
      }
      if (null != adList && adList.size() != 0) {
         return false;
      }
      advance();
      return true;
   }

   /**
    * Arrives as a failed party without loading; nothing is read after the barrier, so reporting is
    * left to the other tasks of the round.
    */
   public void advance() {
      if (null != barrier) {
         try {
            executor.submit(new Runnable() {
               @Override public void run() {
                  try {
                     //失败次数
                     attempts++;

                     long slotId = slot.getSlotId();
                     String unitId = slot.getUnitId();
                     int count = attempts;
                     AtomicInteger loadCount = context.loadCount;

                     if (null != loadCount) {
                        loadCount.incrementAndGet();
                     }

                     barrier.await();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            });
         } catch (Exception e) {
            AdReporter.reportError(e.getMessage());
         }
      }
   }

   /**
    * errorCount is raised on the calling thread before the task is queued, so onFailed tasks that
    * pass the barrier afterwards see it and stop picking.
    */
   @Override public void release() {
      try {
         //加错误个数
         context.errorCount.incrementAndGet();

         executor.submit(new Runnable() {
            @Override public void run() {
               try {
                  attempts++;
                  String unitId = slot.getUnitId();
                  long slotId = slot.getSlotId();
                  int count = attempts;
                  int error = context.errorCount.get();

                  // Still arrives at the barrier so the round can complete for the other parties.
                  barrier.await();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         });
      } catch (Exception e) {
         AdReporter.reportError(e.getMessage());
      }
   }
}

/*
 * Turns an inflated layout root into its binding object by looking up the root's tag in one table.
 * It also answers the reverse lookups asked of a mapper: tag to layout id, and variable id to
 * name. Every lookup walks LAYOUTS and compares against each entry's precomputed tag, so that
 * table is the one place a layout is registered. BR supplies the variable ids that
 * convertBrIdToString names.
 */
package com.galteno.zmjc;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galteno.zmjc.databinding.ActivityHistoryLayoutBindingImpl;
import com.galteno.zmjc.databinding.ActivityTaskLayoutBindingImpl;
import com.galteno.zmjc.databinding.DragLotsBindingImpl;
import com.galteno.zmjc.databinding.FragmentTaskBindingImpl;
import com.galteno.zmjc.databinding.FragmentTheaterBindingImpl;
import com.galteno.zmjc.databinding.FragmentVipLayoutBindingImpl;
import com.galteno.zmjc.databinding.ItemChannelLayoutBindingImpl;
import com.galteno.zmjc.databinding.ItemFuliLayoutBindingImpl;
import com.galteno.zmjc.databinding.ItemSignInLayoutBindingImpl;
import com.galteno.zmjc.databinding.ItemTheaterLayoutBindingImpl;
import com.galteno.zmjc.databinding.ItemTheaterTopHistoryLayoutBindingImpl;
import com.galteno.zmjc.databinding.ItemVipLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopCainixihuanLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopChallengeDrawLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopChallengeLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopChallengeingLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopItem7dayBindingImpl;
import com.galteno.zmjc.databinding.PopItemVideoSpeedBindingImpl;
import com.galteno.zmjc.databinding.PopLots1LayoutBindingImpl;
import com.galteno.zmjc.databinding.PopLots2LayoutBindingImpl;
import com.galteno.zmjc.databinding.PopLots3LayoutBindingImpl;
import com.galteno.zmjc.databinding.PopLuckyLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopRankUpdateLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopRankUpdateToastLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopReboLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopReboNewerLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopSignIn7dayLayoutBindingImpl;
import com.galteno.zmjc.databinding.PopSignInGoGetLayoutBindingImpl;
import com.galteno.zmjc.databinding.RewardCashToastBindingImpl;
import com.galteno.zmjc.databinding.SignTimeLayoutBindingImpl;

/**
 * The app module's data-binding mapper (what a data-binding build generates): it creates the
 * {@code *BindingImpl} of a layout root whose tag is {@code "layout/<name>_0"}.
 * <p>
 * The root tag picks the binding; the layout id only serves to report a root of one of these
 * layouts that lacks its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Creates the binding of a layout root. */
    private interface Factory {
        /**
         * Each Impl's two-argument constructor reference implements this, so a table row builds
         * its binding without reflection.
         */
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * One row of LAYOUTS. All fields are fixed at construction, so the table never changes after
     * the class loads.
     */
    private static final class Layout {
        /**
         * Compared with the caller's layoutId only in the error path of getDataBinder, and
         * returned by getLayoutId.
         */
        final int id;
        final String name;
        final String tag;
        final Factory factory;

        Layout(int id, String name, Factory factory) {
            this.id = id;
            this.name = name;
            // The tag is built once here, so lookups compare finished strings; for example,
            // "drag_lots" becomes "layout/drag_lots_0".
            this.tag = "layout/" + name + "_0";
            this.factory = factory;
        }
    }

    /**
     * Every data-binding layout of the app, one line each: layout id, layout name (the root tag
     * without "layout/" and "_0"), and the Impl's constructor. A new binding is added here.
     */
    private static final Layout[] LAYOUTS = {
            new Layout(R.layout.activity_history_layout, "activity_history_layout", ActivityHistoryLayoutBindingImpl::new),
            new Layout(R.layout.activity_task_layout, "activity_task_layout", ActivityTaskLayoutBindingImpl::new),
            new Layout(R.layout.drag_lots, "drag_lots", DragLotsBindingImpl::new),
            new Layout(R.layout.fragment_task, "fragment_task", FragmentTaskBindingImpl::new),
            new Layout(R.layout.fragment_theater, "fragment_theater", FragmentTheaterBindingImpl::new),
            new Layout(R.layout.fragment_vip_layout, "fragment_vip_layout", FragmentVipLayoutBindingImpl::new),
            new Layout(R.layout.item_channel_layout, "item_channel_layout", ItemChannelLayoutBindingImpl::new),
            new Layout(R.layout.item_fuli_layout, "item_fuli_layout", ItemFuliLayoutBindingImpl::new),
            new Layout(R.layout.item_sign_in_layout, "item_sign_in_layout", ItemSignInLayoutBindingImpl::new),
            new Layout(R.layout.item_theater_layout, "item_theater_layout", ItemTheaterLayoutBindingImpl::new),
            new Layout(R.layout.item_theater_top_history_layout, "item_theater_top_history_layout", ItemTheaterTopHistoryLayoutBindingImpl::new),
            new Layout(R.layout.item_vip_layout, "item_vip_layout", ItemVipLayoutBindingImpl::new),
            new Layout(R.layout.pop_cainixihuan_layout, "pop_cainixihuan_layout", PopCainixihuanLayoutBindingImpl::new),
            new Layout(R.layout.pop_challenge_draw_layout, "pop_challenge_draw_layout", PopChallengeDrawLayoutBindingImpl::new),
            new Layout(R.layout.pop_challenge_layout, "pop_challenge_layout", PopChallengeLayoutBindingImpl::new),
            new Layout(R.layout.pop_challengeing_layout, "pop_challengeing_layout", PopChallengeingLayoutBindingImpl::new),
            new Layout(R.layout.pop_item_7day, "pop_item_7day", PopItem7dayBindingImpl::new),
            new Layout(R.layout.pop_item_video_speed, "pop_item_video_speed", PopItemVideoSpeedBindingImpl::new),
            new Layout(R.layout.pop_lots2_layout, "pop_lots2_layout", PopLots2LayoutBindingImpl::new),
            new Layout(R.layout.pop_lots3_layout, "pop_lots3_layout", PopLots3LayoutBindingImpl::new),
            new Layout(R.layout.pop_lots_1_layout, "pop_lots_1_layout", PopLots1LayoutBindingImpl::new),
            new Layout(R.layout.pop_lucky_layout, "pop_lucky_layout", PopLuckyLayoutBindingImpl::new),
            new Layout(R.layout.pop_rank_update_layout, "pop_rank_update_layout", PopRankUpdateLayoutBindingImpl::new),
            new Layout(R.layout.pop_rank_update_toast_layout, "pop_rank_update_toast_layout", PopRankUpdateToastLayoutBindingImpl::new),
            new Layout(R.layout.pop_rebo_layout, "pop_rebo_layout", PopReboLayoutBindingImpl::new),
            new Layout(R.layout.pop_rebo_newer_layout, "pop_rebo_newer_layout", PopReboNewerLayoutBindingImpl::new),
            new Layout(R.layout.pop_sign_in_7day_layout, "pop_sign_in_7day_layout", PopSignIn7dayLayoutBindingImpl::new),
            new Layout(R.layout.pop_sign_in_go_get_layout, "pop_sign_in_go_get_layout", PopSignInGoGetLayoutBindingImpl::new),
            new Layout(R.layout.reward_cash_toast, "reward_cash_toast", RewardCashToastBindingImpl::new),
            new Layout(R.layout.sign_time_layout, "sign_time_layout", SignTimeLayoutBindingImpl::new),
    };

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag can be null or a non-string. String.equals returns false for both, so such a
        // view skips the first loop.
        Object tag = view.getTag();
        // The order of LAYOUTS does not change the result, because every name, and so every tag,
        // is distinct. The first hit returns at once.
        for (Layout layout : LAYOUTS) {
            if (layout.tag.equals(tag)) {
                // The match is by tag alone: a root tagged "layout/drag_lots_0" yields a
                // DragLotsBindingImpl even when layoutId names another layout.
                return layout.factory.create(bindingComponent, view);
            }
        }
        // Reached only when no tag matched. This loop tells a root of a listed layout that lost or
        // changed its tag apart from a layout this mapper does not know.
        for (Layout layout : LAYOUTS) {
            if (layout.id == layoutId) {
                // A missing tag gets the generic message. A wrong tag names the expected layout
                // and echoes what was found, e.g. "The tag for drag_lots is invalid. Received:
                // layout/other_0".
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                throw new IllegalArgumentException("The tag for " + layout.name + " is invalid. Received: " + tag);
            }
        }
        // A layoutId not in LAYOUTS, with an unmatched tag, yields null instead of an error,
        // leaving the caller to handle layouts this mapper does not own.
        return null;
    }

    /**
     * Reverse of the root-tag rule. The full tag string, prefix and suffix included, must match,
     * so a bare name such as "drag_lots" finds nothing.
     */
    @Override
    public int getLayoutId(String tag) {
        for (Layout layout : LAYOUTS) {
            if (layout.tag.equals(tag)) {
                return layout.id;
            }
        }
        // 0 means no match; Android resource ids are never 0.
        return 0;
    }

    /**
     * Maps each BR constant back to its field name; for example, 2 gives "pop".
     */
    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all:
                return "_all";
            case BR.fragment:
                return "fragment";
            case BR.pop:
                return "pop";
            default:
                // Any id outside BR's constants gives null.
                return null;
        }
    }
}

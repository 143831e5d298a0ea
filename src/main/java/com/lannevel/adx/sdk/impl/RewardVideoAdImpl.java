package com.lannevel.adx.sdk.impl;

import android.app.Activity;

import com.lannevel.adx.sdk.LiquidRewardVideoAd;
import com.lannevel.adx.sdk.entity.AdItem;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

import ad.request.AdLoadHelper;

/**
 * An ADX reward video: the bid, and the networks to fall back to when the bid is a placeholder.
 * It is shown by {@link com.lannevel.adx.sdk.ad.video.RewardVideoActivity}, which finds it in the
 * reward cache by its uuid.
 */
public final class RewardVideoAdImpl implements LiquidRewardVideoAd, Serializable {
    public AdItem.Bid bid;
    public List<String> backupList;
    private final String uuid = UUID.randomUUID().toString();
    private transient InteractionListener interactionListener;

    public String getUuid() {
        return uuid;
    }

    @Override
    public void setInteractionListener(InteractionListener listener) {
        this.interactionListener = listener;
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, boolean force) {
        AdLoadHelper.cacheRewardVideo(this);
        AdLoadHelper.openRewardVideo(activity, bid == null ? 1 : bid.getOrientation(), uuid, force);
    }

    @Override
    public String getId() {
        return bid == null ? "" : bid.getId();
    }
}

package com.lannevel.adx.sdk.component;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.lannevel.adx.sdk.impl.RewardVideoAdImpl;

import java.io.Serializable;

import ad.request.AdLoadHelper;

/**
 * Lets other processes of the app put loaded ADX reward videos into the main process's reward
 * cache (method "method_cache_reward_video_ad", the ad under "ad"). Authority
 * {@code <applicationId>.AdxContentProvider}.
 */
public final class AdxContentProvider extends ContentProvider {

    /**
     * Calls the provider at the uri; null when it cannot be reached.
     */
    public static Bundle call(ContentResolver resolver, Uri uri, String method, String arg, Bundle extras) {
        try {
            return resolver.call(uri, method, arg, extras);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("method_cache_reward_video_ad".equals(method) && extras != null) {
            Serializable ad = extras.getSerializable("ad");
            if (ad instanceof RewardVideoAdImpl) {
                AdLoadHelper.cacheRewardVideo((RewardVideoAdImpl) ad);
            }
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

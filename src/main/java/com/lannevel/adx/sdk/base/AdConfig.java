package com.lannevel.adx.sdk.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lannevel.adx.sdk.entity.AdSetting;
import com.lannevel.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import config.AdConfigHolder;

/**
 * The parsed ad config (the reply of the config request, also kept as {@code liquid_ad_config}):
 * the {@link AdSetting} and the settings of ADX ads it holds.
 */
public final class AdConfig {
    private final AdSetting setting;

    private AdConfig(AdSetting setting) {
        this.setting = setting;
    }

    /**
     * Parses a config reply; an encrypted one ({@code "ecp":1}) is opened first. Returns null when
     * the text is not a config.
     */
    public static AdConfig instance(String json) {
        try {
            JSONObject root = new JSONObject(json);
            Object data = root.opt("data");
            String dataText = data instanceof JSONObject ? data.toString() : root.optString("data");
            if (root.optInt("ecp") == 1) {
                dataText = AesParser.decrypt(dataText);
            }
            JSONObject plain = new JSONObject();
            plain.put("code", root.optInt("code"));
            plain.put("data", new JSONObject(dataText));
            AdSetting setting = new Gson().fromJson(plain.toString(), AdSetting.class);
            return setting == null ? null : new AdConfig(setting);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The app-wide settings; null when the config has none.
     */
    public AdSetting.Data.As getAs() {
        return setting.getData() == null ? null : setting.getData().getAs();
    }

    /**
     * The slot's waterfall, or null.
     */
    public AdSetting.Data.As.Wf getSlot(long slotId) {
        AdSetting.Data.As as = getAs();
        if (as == null || as.getSl() == null) {
            return null;
        }
        for (AdSetting.Data.As.Wf wf : as.getSl()) {
            if (wf != null && wf.getSid() == slotId) {
                return wf;
            }
        }
        return null;
    }

    public boolean isAdShowReadTime() {
        AdSetting.Data.As as = getAs();
        return as != null && as.isAst();
    }

    public String getComplainUrl() {
        AdSetting.Data.As as = getAs();
        return as == null ? "" : as.getCu();
    }

    /**
     * How long the slot's ADX ads stay valid, ms (0 = no limit given).
     */
    public long getSlotEffectiveTime(long slotId) {
        AdSetting.Data.As.Wf wf = getSlot(slotId);
        return wf == null ? 0 : wf.getEt();
    }

    public List<String> getFormSubmitPatterns() {
        AdSetting.Data.As as = getAs();
        return as == null ? null : as.getFsp();
    }

    /**
     * The app id the app has on a network ("gdt", "tt", "ks", ...): from the app ids the last
     * config request stored, else from the current config; "" when neither names one.
     */
    public static String getMediaId(Context context, String source) {
        String stored = context == null ? "" : SharedPreferencesHelper.getInstance(context).getString("liquid_ad_app_id_config");
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONArray aids = new JSONArray(stored);
                for (int i = 0; i < aids.length(); i++) {
                    JSONObject aid = aids.optJSONObject(i);
                    if (aid != null && source.equals(aid.optString("id"))) {
                        return aid.optString("aid");
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        AdConfig config = AdConfigHolder.getInstance().adConfig;
        AdSetting.Data.As as = config == null ? null : config.getAs();
        if (as != null && as.getAids() != null) {
            for (AdSetting.Data.As.Aid aid : as.getAids()) {
                if (aid != null && source.equals(aid.getId())) {
                    return aid.getAid() == null ? "" : aid.getAid();
                }
            }
        }
        return "";
    }
}

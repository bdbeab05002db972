/*
 * Keeps ad placement settings in a static in-memory map keyed by position, backed by a JSON copy
 * of the whole config in an encrypted MMKV store. saveAds fills the map from a server response and
 * writes the config as JSON. getAd rebuilds the map from that JSON only when the map is empty, for
 * example after a restart or clearAds. A null or empty response at any level wipes both copies.
 */
package app.ads;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.app.micai.zhichi.entity.AdConfigEntity;
import com.app.micai.zhichi.entity.ResultEntity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConfigCache {

    /**
     * One entry per position. A later entry with the same position replaces an earlier one.
     */
    public static Map<String, AdConfigEntity.AdListBean> ads = new HashMap<>();

    public static void clearAds() {
        // Clears memory only, so the next getAd reloads everything from the store.
        ads.clear();
    }

    public static AdConfigEntity.AdListBean getAd(String position) {
        // The store is read only when the map is empty. A miss for one position in a non-empty map
        // returns null without reloading.
        if (ads.size() == 0) {
            String content = getStore().decodeString("Ads");
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            AdConfigEntity entity;
            // A parse failure is treated the same as having no saved config.
            try {
                entity = new Gson().fromJson(content, AdConfigEntity.class);
            } catch (Exception e) {
                entity = null;
                e.printStackTrace();
            }
            if (entity == null) {
                return null;
            }
            List<AdConfigEntity.AdListBean> adList = entity.getAdList();
            if (CollectionUtils.isEmpty(adList)) {
                return null;
            }
            for (AdConfigEntity.AdListBean ad : adList) {
                ads.put(ad.getPosition(), ad);
            }
        }
        // Returns null for a position that has no entry.
        return ads.get(position);
    }

    public static MMKV getStore() {
        return MMKV.mmkvWithID("AdConfig", 1, "Key_CZ_Ad_Config_fe9a");
    }

    public static void clearCache() {
        ads.clear();
        // getAd treats the empty string as having no config.
        getStore().encode("Ads", "");
    }

    public static void saveAds(ResultEntity<AdConfigEntity> response) {
        if (response == null) {
            clearCache();
            return;
        }
        AdConfigEntity data = response.getData();
        if (data == null) {
            clearCache();
            return;
        }
        List<AdConfigEntity.AdListBean> adList = data.getAdList();
        if (CollectionUtils.isEmpty(adList)) {
            clearCache();
            return;
        }
        // New entries are merged into the map without clearing it, so positions missing from the
        // new list keep their old entries in memory.
        for (AdConfigEntity.AdListBean ad : adList) {
            ads.put(ad.getPosition(), ad);
        }
        try {
            // The data object is serialized, not the response, which matches the AdConfigEntity
            // type that getAd parses.
            String content = new Gson().toJson(data);
            getStore().encode("Ads", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

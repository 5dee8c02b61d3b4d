/*
 * Holds a copy of a position's config as the AdParam that network ad items read. Named getters
 * read the AdManager keys. The generic getters pass through to BaseMapParam with the caller's
 * defaults. User params live in a separate BaseMapParam, so setting or removing them never changes
 * a config value.
 */
package com.ly.core.ads;

import com.ly.child.ads.AdParam;
import com.ly.child.ads.AdSize;
import com.ly.core.base.BaseMapParam;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad position's config params (the keys of ad.&lt;position&gt;.* in the settings), with user
 * params kept apart.
 */
public class AdParamImpl extends BaseMapParam implements AdParam {
    /**
     * Separate from the config, so hasParam and getParam* never see user params, and the
     * user-param methods never see config keys.
     */
    private final BaseMapParam mUserParam = new BaseMapParam();

    public AdParamImpl(Map<String, String> config) {
        // Copied into a new HashMap, so later edits to AdManager's map, such as loadExpressAd's
        // sizes, do not reach an item that already exists.
        super(new HashMap<String, Object>(config));
    }

    @Override
    public String getAdType() {
        return getString(AdManager.KEY_AD_TYPE);
    }

    @Override
    public String getAppId() {
        return getString(AdManager.KEY_APP_ID);
    }

    @Override
    public String getAppKey() {
        return getString(AdManager.KEY_APP_KEY);
    }

    @Override
    public String getAdPlacementId() {
        return getString(AdManager.KEY_PLACEMENT_ID);
    }

    @Override
    public AdSize getAdSize() {
        // Comes from the position's "width" and "height" keys; either one missing gives 0.
        return new AdSize(getInt("width", 0), getInt("height", 0));
    }

    @Override
    public boolean hasParam(String key) {
        return hasKey(key);
    }

    @Override
    public String getParamString(String key, String defVal) {
        return getString(key, defVal);
    }

    @Override
    public int getParamInt(String key, int defVal) {
        return getInt(key, defVal);
    }

    @Override
    public float getParamFloat(String key, float defVal) {
        return getFloat(key, defVal);
    }

    @Override
    public boolean getParamBoolean(String key, boolean defVal) {
        return getBoolean(key, defVal);
    }

    @Override
    public boolean hasUserParam(String key) {
        return mUserParam.hasKey(key);
    }

    @Override
    public Object getUserParam(String key) {
        return mUserParam.getObject(key);
    }

    @Override
    public void setUserParam(String key, Object value) {
        mUserParam.putObject(key, value);
    }

    @Override
    public void removeUserParam(String key) {
        mUserParam.removeKey(key);
    }
}

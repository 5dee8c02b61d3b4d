/*
 * Read-only view of one ad slot's configuration. Its typed getters fall back to a default the
 * caller supplies, and a separate set of user parameters, keyed by string, can be written and
 * removed.
 */
package com.ly.child.ads;

public interface AdParam {
    String getAdType();
    String getAppId();
    String getAppKey();
    String getAdPlacementId();
    AdSize getAdSize();

    boolean hasParam(String key);
    String getParamString(String key, String defVal);
    int getParamInt(String key, int defVal);
    float getParamFloat(String key, float defVal);
    boolean getParamBoolean(String key, boolean defVal);


    boolean hasUserParam(String key);
    Object getUserParam(String key);
    void setUserParam(String key, Object value);
    void removeUserParam(String key);
}

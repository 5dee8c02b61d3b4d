/*
 * Implements the IAnalyticsApi bridge by forwarding every call, with the same arguments in the
 * same order, to the AnalyticsManager singleton, which is looked up again on each call. It keeps
 * no state and checks no arguments, so null ids, items or maps reach AnalyticsManager unchanged.
 */
package com.ly.core.bridge;

import android.content.Context;

import com.ly.core.analytics.AnalyticsManager;
import com.lywx.bridge.IAnalyticsApi;

import java.util.HashMap;

public class AnalyticsApiImpl implements IAnalyticsApi {

    @Override
    public void profileSignIn(Context context, String uid) {
        AnalyticsManager.getInstance().profileSignIn(context, uid);
    }

    /**
     * The two profileSignIn overloads differ only in the extra provider string, and both take the
     * user id last.
     */
    @Override
    public void profileSignIn(Context context, String provider, String uid) {
        AnalyticsManager.getInstance().profileSignIn(context, provider, uid);
    }

    @Override
    public void profileSignOff(Context context) {
        AnalyticsManager.getInstance().profileSignOff(context);
    }

    @Override
    public void setPlayerLevel(Context context, int level) {
        AnalyticsManager.getInstance().setPlayerLevel(context, level);
    }

    @Override
    public void pay(Context context, int cash, double number, String accountType) {
        AnalyticsManager.getInstance().pay(context, cash, number, accountType);
    }

    /**
     * This pay overload adds an item name, amount and price alongside cash and accountType, in the
     * same argument order AnalyticsManager.pay takes.
     */
    @Override
    public void pay(Context context, int cash, String item, int amount, double price, String accountType) {
        AnalyticsManager.getInstance().pay(context, cash, item, amount, price, accountType);
    }

    @Override
    public void buy(Context context, String item, int amount, double number) {
        AnalyticsManager.getInstance().buy(context, item, amount, number);
    }

    @Override
    public void use(Context context, String item, int amount, double number) {
        AnalyticsManager.getInstance().use(context, item, amount, number);
    }

    /**
     * bonus comes in a coin-only form and an item form, and bonusType is passed through in both
     * without interpretation.
     */
    @Override
    public void bonus(Context context, double coin, int bonusType) {
        AnalyticsManager.getInstance().bonus(context, coin, bonusType);
    }

    @Override
    public void bonus(Context context, String item, int amount, double number, int bonusType) {
        AnalyticsManager.getInstance().bonus(context, item, amount, number, bonusType);
    }

    @Override
    public void startLevel(Context context, String levelId) {
        AnalyticsManager.getInstance().startLevel(context, levelId);
    }

    @Override
    public void finishLevel(Context context, String levelId, String result) {
        AnalyticsManager.getInstance().finishLevel(context, levelId, result);
    }

    @Override
    public void failLevel(Context context, String levelId, String reason) {
        AnalyticsManager.getInstance().failLevel(context, levelId, reason);
    }

    /**
     * The four event overloads add, in turn, nothing, a label, a String map of attributes, and the
     * map together with an int value.
     */
    @Override
    public void event(Context context, String eventId) {
        AnalyticsManager.getInstance().event(context, eventId);
    }

    @Override
    public void event(Context context, String eventId, String label) {
        AnalyticsManager.getInstance().event(context, eventId, label);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> map) {
        AnalyticsManager.getInstance().event(context, eventId, map);
    }

    @Override
    public void event(Context context, String eventId, HashMap<String, String> map, int value) {
        AnalyticsManager.getInstance().event(context, eventId, map, value);
    }
}

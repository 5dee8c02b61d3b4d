/*
 * Lazily created singleton whose event methods each turn their arguments into alternating names
 * and values for report. report formats them into one line and logs it at info level.
 */
package com.ly.core.analytics;

import android.content.Context;
import android.util.Log;

import com.ly.core.base.BaseManager;

import java.util.HashMap;

/**
 * Reports every analytics call to the log, tag "AnalyticsManager", one line a call: the event name
 * and each value as name=value.
 */
public class AnalyticsManager extends BaseManager {
    public static final String TAG = "AnalyticsManager";
    private static AnalyticsManager mInstance;

    public static AnalyticsManager getInstance() {
        if (mInstance == null) {
            mInstance = new AnalyticsManager();
        }
        return mInstance;
    }

    /**
     * namesAndValues alternate: name, value, name, value.
     */
    private void report(String event, Object... namesAndValues) {
        // Example: report("pay", "cash", 6, "number", 6.0, "accountType", "x") logs "pay cash=6
        // number=6.0 accountType=x".
        StringBuilder line = new StringBuilder(event);
        // The i + 1 < length test drops a trailing name that has no value; with no pairs the line
        // is the event name alone.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            // Appending an Object uses String.valueOf, so a null shows as "null" and a map shows
            // as its toString, such as {k=v}.
            line.append(' ').append(namesAndValues[i]).append('=').append(namesAndValues[i + 1]);
        }
        Log.i(TAG, line.toString());
    }

    public void profileSignIn(Context context, String uid) {
        // The two sign-in overloads both log as "profileSignIn"; only the provider pair tells them
        // apart.
        report("profileSignIn", "uid", uid);
    }

    public void profileSignIn(Context context, String provider, String uid) {
        report("profileSignIn", "provider", provider, "uid", uid);
    }

    public void profileSignOff(Context context) {
        report("profileSignOff");
    }

    public void setPlayerLevel(Context context, int level) {
        report("setPlayerLevel", "level", level);
    }

    public void pay(Context context, int cash, double number, String accountType) {
        // Doubles print in Java's form, so 6 prints as 6.0, while ints print without a decimal.
        report("pay", "cash", cash, "number", number, "accountType", accountType);
    }

    public void pay(Context context, int cash, String item, int amount, double price, String accountType) {
        report("pay", "cash", cash, "item", item, "amount", amount, "price", price, "accountType", accountType);
    }

    public void buy(Context context, String item, int amount, double number) {
        report("buy", "item", item, "amount", amount, "number", number);
    }

    public void use(Context context, String item, int amount, double number) {
        report("use", "item", item, "amount", amount, "number", number);
    }

    public void bonus(Context context, double coin, int bonusType) {
        report("bonus", "coin", coin, "bonusType", bonusType);
    }

    public void bonus(Context context, String item, int amount, double number, int bonusType) {
        report("bonus", "item", item, "amount", amount, "number", number, "bonusType", bonusType);
    }

    public void startLevel(Context context, String levelId) {
        // HostExample reads this line back from the log, as "startLevel levelId=1-1".
        report("startLevel", "levelId", levelId);
    }

    public void finishLevel(Context context, String levelId, String result) {
        report("finishLevel", "levelId", levelId, "result", result);
    }

    public void failLevel(Context context, String levelId, String reason) {
        report("failLevel", "levelId", levelId, "reason", reason);
    }

    public void event(Context context, String eventId) {
        report("event", "eventId", eventId);
    }

    public void event(Context context, String eventId, String label) {
        report("event", "eventId", eventId, "label", label);
    }

    public void event(Context context, String eventId, HashMap<String, String> map) {
        // A HashMap has no fixed order, so the order of its entries in the line is not set.
        report("event", "eventId", eventId, "map", map);
    }

    public void event(Context context, String eventId, HashMap<String, String> map, int value) {
        // The value pair comes after the map, so it is always the last pair on the line.
        report("event", "eventId", eventId, "map", map, "value", value);
    }
}

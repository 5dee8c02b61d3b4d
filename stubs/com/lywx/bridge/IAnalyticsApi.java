// Stand-in for the host app's bridge interface (the host supplies the real one): analytics events.
package com.lywx.bridge;

import android.content.Context;

import java.util.HashMap;

public interface IAnalyticsApi {
    void profileSignIn(Context context, String uid);

    void profileSignIn(Context context, String provider, String uid);

    void profileSignOff(Context context);

    void setPlayerLevel(Context context, int level);

    void pay(Context context, int cash, double number, String accountType);

    void pay(Context context, int cash, String item, int amount, double price, String accountType);

    void buy(Context context, String item, int amount, double number);

    void use(Context context, String item, int amount, double number);

    void bonus(Context context, double coin, int bonusType);

    void bonus(Context context, String item, int amount, double number, int bonusType);

    void startLevel(Context context, String levelId);

    void finishLevel(Context context, String levelId, String result);

    void failLevel(Context context, String levelId, String reason);

    void event(Context context, String eventId);

    void event(Context context, String eventId, String label);

    void event(Context context, String eventId, HashMap<String, String> map);

    void event(Context context, String eventId, HashMap<String, String> map, int value);
}

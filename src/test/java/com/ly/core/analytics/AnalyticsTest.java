/*
 * Calls every method of the analytics API from POFactoryImpl once, in a fixed order, then reads
 * back the lines Robolectric captured under AnalyticsManager.TAG. It expects exactly one message
 * per call, in call order, each the method name followed by its argument names and values.
 */
package com.ly.core.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ly.core.bridge.POFactoryImpl;
import com.lywx.bridge.IAnalyticsApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void everyCallIsLoggedWithItsValues() {
        IAnalyticsApi analytics = POFactoryImpl.getInstance().getAnalyticsApi();
        Context context = RuntimeEnvironment.getApplication();
        HashMap<String, String> map = new HashMap<>();
        // A single entry keeps the map's text fixed as {mode=hard}, which a map with several
        // entries would not promise.
        map.put("mode", "hard");

        analytics.profileSignIn(context, "u1");
        analytics.profileSignIn(context, "wx", "u1");
        analytics.profileSignOff(context);
        analytics.setPlayerLevel(context, 5);
        analytics.pay(context, 6, 60.0, "rmb");
        analytics.pay(context, 6, "gem", 2, 3.0, "rmb");
        analytics.buy(context, "sword", 1, 100.0);
        analytics.use(context, "potion", 2, 10.0);
        analytics.bonus(context, 50.0, 1);
        analytics.bonus(context, "gem", 3, 0.5, 2);
        analytics.startLevel(context, "1-1");
        analytics.finishLevel(context, "1-1", "3star");
        analytics.failLevel(context, "1-2", "timeout");
        analytics.event(context, "click");
        analytics.event(context, "click", "shop");
        analytics.event(context, "click", map);
        analytics.event(context, "click", map, 9);

        // The whole list is compared, so a missing, extra or reordered line under this tag fails
        // the test; each overload of pay, bonus, profileSignIn and event has its own format, and
        // doubles print as Java writes them, e.g. 60.0.
        assertEquals(Arrays.asList(
                "profileSignIn uid=u1",
                "profileSignIn provider=wx uid=u1",
                "profileSignOff",
                "setPlayerLevel level=5",
                "pay cash=6 number=60.0 accountType=rmb",
                "pay cash=6 item=gem amount=2 price=3.0 accountType=rmb",
                "buy item=sword amount=1 number=100.0",
                "use item=potion amount=2 number=10.0",
                "bonus coin=50.0 bonusType=1",
                "bonus item=gem amount=3 number=0.5 bonusType=2",
                "startLevel levelId=1-1",
                "finishLevel levelId=1-1 result=3star",
                "failLevel levelId=1-2 reason=timeout",
                "event eventId=click",
                "event eventId=click label=shop",
                "event eventId=click map={mode=hard}",
                "event eventId=click map={mode=hard} value=9"),
                ShadowLog.getLogsForTag(AnalyticsManager.TAG).stream().map(log -> log.msg).collect(Collectors.toList()));
    }
}

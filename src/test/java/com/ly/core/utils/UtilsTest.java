/*
 * Tests the utilities and small data classes of com.ly.core and com.ly.child under Robolectric:
 * local storage, download progress, screen and process information, UI-thread posting, toasts, the
 * pay request and response, BaseMapParam's typed getters and ResUtil's numeric names. The download
 * test alone installs SizeUnknownDownloadManager through @Config, so the download starts with an
 * unknown size before the test sets real sizes and a status on the recorded request.
 */
package com.ly.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.ly.child.pay.PayDef;
import com.ly.child.pay.PayRequest;
import com.ly.child.pay.PayResponse;
import com.ly.core.base.BaseMapParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Like Android's DownloadManager, a new download's total size is -1 until it is known.
     */
    @Implements(DownloadManager.class)
    public static class SizeUnknownDownloadManager extends ShadowDownloadManager {
        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            // super.enqueue records the request and gives its id; the size is overwritten only
            // after that.
            long id = super.enqueue(request);
            request(this, id).setTotalSize(-1);
            return id;
        }
    }

    /**
     * Shadow.extract gives the Robolectric shadow of the request, through which the test sets
     * sizes and status.
     */
    private static ShadowDownloadManager.ShadowRequest request(ShadowDownloadManager downloadManager, long id) {
        return Shadow.extract(downloadManager.getRequest(id));
    }

    @Test
    public void localStorageKeepsValuesUnderTheCorePrefix() {
        LocalStorageUtil.setString("token", "abc");
        LocalStorageUtil.setInt("level", 3);
        // A value set through LocalStorageUtil is read back through LocalStorageBase under "core",
        // so that is the prefix LocalStorageUtil uses.
        assertEquals("abc", LocalStorageBase.getString("core", "token", ""));
        assertEquals(3, LocalStorageUtil.getInt("level", 0));
        assertTrue(LocalStorageUtil.contains("token"));
        LocalStorageUtil.remove("token");
        assertFalse(LocalStorageUtil.contains("token"));
        assertEquals("none", LocalStorageUtil.getString("token", "none"));
    }

    @Test
    @Config(shadows = SizeUnknownDownloadManager.class)
    public void downloadReportsPercentagesThenClears() throws InterruptedException {
        List<Integer> percents = new CopyOnWriteArrayList<>();
        // The listener may run on another thread while the test thread polls, so the list is a
        // CopyOnWriteArrayList.
        long id = new DownloadManagerUtil(app, (percent, reference) -> percents.add(percent))
                .download("游戏", "更新", "com.example.game", "http://localhost/game.apk");
        ShadowDownloadManager downloadManager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = request(downloadManager, id);
        assertEquals(Uri.fromFile(new File(app.getExternalCacheDir(), "lywx/com.example.game.apk")), request.getDestination());

        // 3,500,000 of 10,000,000 bytes is 35 %; the test polls up to 50 times 100 ms for it.
        request.setTotalSize(10_000_000);
        request.setBytesSoFar(3_500_000);
        for (int i = 0; i < 50 && !percents.contains(35); i++) {
            Thread.sleep(100);
        }
        assertTrue(percents.toString(), percents.contains(35));
        request.setBytesSoFar(10_000_000);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        for (int i = 0; i < 50 && !percents.contains(100); i++) {
            Thread.sleep(100);
        }
        assertEquals(100, (int) percents.get(percents.size() - 1));

        // A fresh DownloadManagerUtil with no listener can still clear the task, since only the id
        // is needed.
        new DownloadManagerUtil(app, null).clearCurrentTask(id);
        assertEquals(0, downloadManager.getRequestCount());
    }

    @Test
    @Config(qualifiers = "land-xhdpi")
    public void appUtilsReadsTheManifestAndTheScreen() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, AppUtils.getScreenOrientation());
        // xhdpi has density 2, so 10 dp is 20 px, and 25 px is 12.5 dp, which must come out as 13.
        assertEquals(20, AppUtils.dp2px(10));
        assertEquals(13, AppUtils.px2dp(25));
        assertTrue(AppUtils.isScreenLandScape(app));
        assertFalse(AppUtils.isScreenPortrait(app));
        assertEquals(app.getPackageName(), AppUtils.getProcessName(app));
        assertNull(AppUtils.getProcessName(app, 12345));

        assertTrue(AppUtils.isMainProcess());
        ActivityManager.RunningAppProcessInfo remote = new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":remote", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(remote));
        // After the process list shows this pid named with ":remote", init is expected to pick up
        // the new name, so the process no longer counts as main.
        AppUtils.init(app);
        assertFalse(AppUtils.isMainProcess());
    }

    @Test
    public void runOnUiThreadRunsAtOnceOnItAndPostsFromElsewhere() throws InterruptedException {
        List<String> runs = new CopyOnWriteArrayList<>();
        ThreadUtil.runOnUiThread(() -> runs.add("ui"));
        assertEquals(1, runs.size());
        // From a worker thread the task is only posted: join makes sure it was posted, the count
        // stays 1 until the main looper idles, and the recorded name is the main thread's.
        Thread thread = new Thread(() -> ThreadUtil.runOnUiThread(() -> runs.add(Thread.currentThread().getName())));
        thread.start();
        thread.join();
        assertEquals(1, runs.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread().getName(), runs.get(1));
    }

    @Test
    public void toastFromAWorkerThreadShowsOnTheUiThread() throws InterruptedException {
        // The toast is shown from a worker; join then idle lets the posted show run on the UI
        // thread.
        Thread thread = new Thread(() -> ToastUtil.show("下载完成"));
        thread.start();
        thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payRequestReadsItsMapAndPricesInFen() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", 7);
        map.put("productName", "钻石");
        map.put("count", "3");
        map.put("price", "2.34");
        PayRequest request = new PayRequest(map);
        assertEquals(7, request.getId());
        assertEquals("钻石", request.getProductName());
        assertEquals(3, request.getCount());
        assertEquals("", request.getOrderNum());
        // Prices become whole fen, dropping digits past the second decimal: "2.34" gives 234 and
        // "1.239" gives 123. Empty, ".5" and non-numeric text give 0; each failure message is the
        // input price.
        assertEquals(234, request.getPriceInt());
        String[][] prices = {{"1.5", "150"}, {"1", "100"}, {"1.239", "123"}, {"", "0"}, {".5", "0"}, {"abc", "0"}};
        for (String[] price : prices) {
            request.setPrice(price[0]);
            assertEquals(price[0], Integer.parseInt(price[1]), request.getPriceInt());
        }
    }

    @Test
    public void baseMapParamTypedGetters() {
        BaseMapParam param = new BaseMapParam(null);
        param.putObject("int", 5);
        param.putObject("text", "12");
        param.putObject("decimal", "1.5");
        param.putObject("long", 5L);
        param.putObject("true", true);
        param.putObject("float", 2.5f);
        param.putObject("double", 2.5);
        param.putObject("yes", "yes");
        // getInt takes an Integer, numeric text or a Boolean (true is 1), but a Long or decimal
        // text gives the default. getFloat takes a Float or numeric text, not a Double. getBoolean
        // gives true for 5 and false for "yes", and getString gives "" when the key is missing.
        assertEquals(5, param.getInt("int", -1));
        assertEquals(12, param.getInt("text", -1));
        assertEquals(1, param.getInt("true", -1));
        assertEquals(-1, param.getInt("decimal", -1));
        assertEquals(-1, param.getInt("long", -1));
        assertEquals(2.5f, param.getFloat("float", -1f), 0f);
        assertEquals(1.5f, param.getFloat("decimal", -1f), 0f);
        assertEquals(-1f, param.getFloat("double", -1f), 0f);
        assertTrue(param.getBoolean("int", false));
        assertFalse(param.getBoolean("yes", true));
        assertTrue(param.getBoolean("missing", true));
        assertEquals("5", param.getString("int"));
        assertEquals("", param.getString("missing"));
    }

    @Test
    public void payResponseResultAndErrorSettersKeepApart() {
        PayResponse response = new PayResponse();
        assertEquals(PayDef.PAY_RESULT_FAIL, response.getResult());
        response.setResultFail();
        response.setError_Frequent();
        assertEquals(PayDef.PAY_RESULT_FAIL, response.getResult());
        assertEquals(PayDef.PAY_ERRORCODE_Frequent, response.getErrorCode());
        assertEquals("抱歉！您的支付太频繁！", response.getErrorMsg());
        // The result and error code are set apart: success changes the result and the message, but
        // the error code stays Frequent.
        response.setResultSuccess();
        assertEquals(PayDef.PAY_RESULT_SUCCESS, response.getResult());
        assertEquals(PayDef.PAY_ERRORCODE_Frequent, response.getErrorCode());
        assertEquals("支付成功！", response.getErrorMsg());
    }

    @Test
    public void resUtilTakesNumericNamesAsIds() {
        // A name made of digits is taken as the id itself; a null name throws
        // NullPointerException.
        assertEquals(2131230720, ResUtil.getResourceId("2131230720", "string"));
        assertThrows(NullPointerException.class, () -> ResUtil.getLayoutId(null));
    }
}

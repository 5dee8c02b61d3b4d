/*
 * Test manager that records hooks as text, so tests can compare the exact order of loader calls
 * against an expected list. It overrides the three application hooks, the foreground and
 * background pair, firstInit, checkPermission and six activity lifecycle hooks. The rest keep
 * BaseManager's empty bodies, so restart, result, intent and state events leave no trace.
 */
package com.ly.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ly.core.base.BaseManager;

import java.util.List;

/**
 * A manager that writes "name.hook" into a shared list for each hook that reaches it.
 */
class RecordingManager extends BaseManager {
    private final String name;
    /**
     * Owned by the test; several managers can share one list so that their calls interleave in it,
     * as AppStartTest checks with "a" and "b".
     */
    private final List<String> calls;

    RecordingManager(String name, List<String> calls) {
        this.name = name;
        this.calls = calls;
    }

    private void record(String hook) {
        // The label is the name, a dot, then a short tag that is not always the method name;
        // applicationAttachBaseContext, for example, records "attach".
        calls.add(name + "." + hook);
    }

    @Override
    public void init(Context context) {
        record("init");
    }

    @Override
    public void applicationAttachBaseContext(Application application, Context base) {
        record("attach");
    }

    @Override
    public void applicationOnCreate(Application application) {
        record("create");
    }

    @Override
    public void onBecameForeground() {
        record("foreground");
    }

    @Override
    public void onBecameBackground() {
        record("background");
    }

    @Override
    public void firstInit(Activity activity) {
        record("firstInit");
    }

    @Override
    public void checkPermission(Activity activity) {
        record("checkPermission");
    }

    @Override
    public void activityOnCreate(Activity activity) {
        record("onCreate");
    }

    @Override
    public void activityOnStart(Activity activity) {
        record("onStart");
    }

    @Override
    public void activityOnResume(Activity activity) {
        record("onResume");
    }

    @Override
    public void activityOnPause(Activity activity) {
        record("onPause");
    }

    @Override
    public void activityOnStop(Activity activity) {
        record("onStop");
    }

    @Override
    public void activityOnDestroy(Activity activity) {
        record("onDestroy");
    }
}

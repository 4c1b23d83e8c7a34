/*
 * Application entry point that checks the package signature when the process starts, then sets up
 * storage, updates, logging, platform, ads, status bar and device helpers in a fixed order, and
 * exits if it is running as a debuggable build or under a debugger or tracer. Control flows from
 * onCreate into checkSignature and verifySignature, initAdSdk and isBeingTraced. A background
 * thread repeats the debugger and tracer tests for as long as the process lives. The static
 * instance is shared through getInstance and is read by initAdSdk, so it must be assigned before
 * that call. A static block registers SmartRefreshLayout factories when the class loads, and a
 * nested lifecycle callback counts started activities.
 */
package com.drabenix.rccar.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Debug;
import android.os.Process;

import ads.AdManager;

import base.BaseApplication;

import device.DeviceUtil;

import platform.PlatformInitializer;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.drabenix.rccar.R;
import com.drabenix.rccar.activity.ADActivity;
import com.drabenix.rccar.activity.SplashActivity;
import com.drabenix.rccar.utils.ActivityStack;
import com.drabenix.rccar.utils.AppConfigStore;
import com.drabenix.rccar.utils.AppPrefs;
import com.drabenix.rccar.utils.AppLog;
import com.drabenix.rccar.utils.ChannelChecker;
import com.drabenix.rccar.utils.Loto;
import com.drabenix.rccar.utils.Md5Util;
import com.drabenix.rccar.utils.ThemeBuilder;
import com.drabenix.rccar.utils.Toaster;
import com.drabenix.rccar.utils.UpdateChecker;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MainApplication extends BaseApplication {

    /**
     * Set in onCreate after the signature check and cleared in onTerminate, so getInstance returns
     * null before onCreate reaches that assignment.
     */
    private static MainApplication instance;
    /**
     * Read only in onTerminate; when true, terminating finishes all tracked activities and exits
     * the process.
     */
    private boolean shouldExitOnTerminate = false;
    public int startedActivityCount = 0;
    private int unusedCounter = 0;
    public boolean devMode = false;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before anything else is initialized, so a package with a mismatched signature exits
        // before instance, MMKV or the ad SDK are set up.
        this.checkSignature();

        Loto.init(this);
        // Must come before initAdSdk, which passes getInstance() to AdManager and would otherwise
        // pass null.
        instance = this;
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        MMKV.initialize(this);
        UpdateChecker.initUpdateSdk(this);

        String flavor = AppPrefs.getFlavor();
        // On first launch no flavor is stored, so the current channel is saved as the flavor;
        // later launches keep that first value even if the channel changes.
        if(flavor == null) {
            AppPrefs.setFlavor(AppPrefs.getChannel());
        }

        // init logger
        LogUtils.getConfig().setLogSwitch(false)
                .setConsoleSwitch(false)
                .setLogHeadSwitch(true)
                .setLog2FileSwitch(false)
                .setGlobalTag("WAWALog")
                .setBorderSwitch(false)
                .setSingleTagSwitch(true)
                .setConsoleFilter(2)
                .setStackDeep(3)
                .setStackOffset(1);

        PlatformInitializer.init(this);
        Utils.init(this);

        initAdSdk();


        // 初始化状态栏
        ThemeBuilder.StatusBarBuilder.create()
                .setBackgroundColor(ContextCompat.getColor(this, R.color.color_333333))
                .setForegroundColor(ContextCompat.getColor(this, R.color.white))
                .apply();

        DeviceUtil.init(this);

        // A build with the debuggable flag set exits here, after all initialization above has run,
        // so debug builds never finish onCreate.
        if (this.isDebuggable()) {
            System.exit(0);
        }

        // Polls every 100 ms and exits as soon as a debugger or tracer is attached
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop has no exit condition, so the thread runs until the process ends.
                while (true) {
                    try {
                        Thread.sleep(100);
                        if (Debug.isDebuggerConnected()) {
                            System.exit(0);
                        }
                        if (MainApplication.this.isBeingTraced()) {
                            System.exit(0);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "SafeGuardThread").start();

        // Checks once on the calling thread right away, so a tracer already attached at start is
        // caught without waiting for the background thread's first 100 ms sleep.
        if (MainApplication.this.isBeingTraced()) {
            System.exit(0);
        }
    }

    /**
     * Reads this process's /proc status file line by line and returns true when the TracerPid line
     * holds a nonzero value; for example "TracerPid:\t1234" splits into two parts, trims to 1234
     * and returns true, while "TracerPid:\t0" is passed over. A missing file, unreadable input or
     * a non-numeric value falls into the catch and yields false.
     */
    private boolean isBeingTraced() {
        String fname = String.format(Locale.US, "/proc/%d/status", android.os.Process.myPid() );
        File file = new File(fname);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("TracerPid")) {
                    String[] items = line.split(":");
                    // A line with more or fewer than one colon is ignored rather than parsed.
                    if (items.length == 2) {
                        if (Integer.parseInt(items[1].trim()) != 0) {
                            return true;
                        }
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Android calls onTerminate only in emulated process environments, not on production devices,
     * so this cleanup runs only there.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        instance = null;
        if (this.shouldExitOnTerminate) {
            ActivityStack.finishAll();
            System.exit(0);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Records the first-run time and passes AdManager its settings, derived from the stored prefs
     * and the channel.
     */
    private void initAdSdk() {
        long installTime = AppPrefs.getInstallTime();
        // A stored time of 0 means none was saved yet, so the current time becomes the install
        // time and is persisted for later launches.
        if (installTime == 0) {
            installTime = System.currentTimeMillis();
            AppPrefs.setInstallTime(installTime);
        }

        List<Class<?>> splashClasses = new ArrayList<>();
        splashClasses.add(SplashActivity.class);
        splashClasses.add(ADActivity.class);
        boolean debugAd = "alpha".equals(AppPrefs.getChannel());
        // The first argument is true within one hour (3,600,000 ms) of install: an install 600,000
        // ms ago gives true, and one 4,000,000 ms ago gives false. Ad debugging is on only for the
        // "alpha" channel, and the list names the activities handed over as splash screens.
        AdManager.getInstance(MainApplication.getInstance())
                .init(System.currentTimeMillis() - installTime < 3600000,
                        debugAd, AppPrefs.getChannel(),
                        ChannelChecker.isTencentChannel(),
                        false,
                        splashClasses,
                        AppPrefs.isAcceptPrivacy(),
                        AppConfigStore.getBuglyId());
    }

    /**
     * This is the default header factory registered in the static block. It calls setEnableHeaderTranslationContent(false) on the
     * layout before returning a MaterialHeader.
     */
    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        layout.setEnableHeaderTranslationContent(false);

        return new MaterialHeader(context);
    }

    /**
     * Registered as the default footer factory; like the header factory, it disables header
     * content translation on the layout before returning a ClassicsFooter.
     */
    private static com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        layout.setEnableHeaderTranslationContent(false);
        return new ClassicsFooter(context);
    }

    /**
     * Hashes the first signing signature's char string with MD5 and compares it, ignoring case,
     * with a fixed hex digest. No signatures, a mismatch, or any exception from the package
     * manager or the hashing returns false, so a failure to read the signature counts as a
     * mismatch.
     */
    private boolean verifySignature() {
        try {
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                String sign = Md5Util.md5(signatures[0].toCharsString());
                if ("035fb37677b8a8302875975f03f55eff".equalsIgnoreCase(sign)) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * 刚启动Application时检测签名并退出
     */
    public void checkSignature() {
        // On a mismatch a short toast is requested and the process exits at once.
        if (!this.verifySignature()) {
            Toaster.showShortToast("这是被篡改签名的包，请到正规渠道下载");
            System.exit(0);
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application's flags.
     */
    public boolean isDebuggable() {
        return (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public void setDevMode(boolean devMode) {
        this.devMode = devMode;
    }

    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created later
        // gets these header and footer factories unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(MainApplication::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(MainApplication::createRefreshFooter);
    }

    /**
     * Keeps its own count of started activities, separate from the application's public
     * startedActivityCount. Each start increments it and each stop decrements it, so it is
     * positive while some activity is between onStart and onStop.
     */
    private static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        private int startedCount = 0;
        /**
         * When true, the next onActivityStarted clears it instead of counting, while the matching
         * stop still decrements, so the count ends one lower.
         */
        private boolean skipNextStart = false;

        /**
         * getCanonicalName returns null for anonymous or local classes, so those log lines read
         * "null".
         */
        private String getActivityName(Activity activity) {
            return activity.getClass().getCanonicalName();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppLog.logInfo("onActivityCreated " + this.getActivityName(activity));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppLog.logInfo("onActivityDestroyed " + this.getActivityName(activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (this.skipNextStart) {
                this.skipNextStart = false;
            } else {
                this.startedCount++;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            this.startedCount--;
        }
    }
}

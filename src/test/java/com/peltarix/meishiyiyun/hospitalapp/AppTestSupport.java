package com.peltarix.meishiyiyun.hospitalapp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.application.MyApplication;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitClient;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.utils.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.HospitalServer;

/**
 * Shared by the app's tests: the backend stand-in on a free local port, the app's two Retrofit
 * factories pointed at it, and a bounded wait that runs the paused main looper until a reply has
 * arrived.
 */
public abstract class AppTestSupport {
    public static final String SEEDED_PHONE = "13800000000";
    public static final String SEEDED_PASS = "123456";
    public static final String SEEDED_UID = "1001";
    private static HospitalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = HospitalServer.start(0);
        }
        online();
    }

    /** Points the app's two Retrofit factories at the backend stand-in (again after offline()). */
    @After
    public void backOnline() {
        online();
    }

    private static void online() {
        RetrofitUtils.BASE_URL = serverUrl("");
        RetrofitClient.BASE_URL = RetrofitUtils.BASE_URL;
    }

    /** Points both factories at a closed local port: each request from now on fails as with no network. */
    public static void offline() {
        RetrofitUtils.BASE_URL = "http://127.0.0.1:1/index.php/home/";
        RetrofitClient.BASE_URL = RetrofitUtils.BASE_URL;
    }

    /** The backend stand-in's address of a path under /index.php/home/. */
    public static String serverUrl(String path) {
        return "http://127.0.0.1:" + server.port() + "/index.php/home/" + path;
    }

    /**
     * ButterKnife takes one click per frame and turns clicks on again from a message on the main
     * looper; a test that ends before that message runs would leave them off for the next test.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (and its delayed posts) until the condition holds, for at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs the main looper: ButterKnife's debounced listeners take the next click only after it ran. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Marks the seeded account as logged in, as LoginActivity leaves the preferences. */
    public static void loginSeeded() {
        SharePrefUtil.saveString(MyApplication.applicationContext, "uid", SEEDED_UID);
        SharePrefUtil.saveString(MyApplication.applicationContext, "name", "张三");
    }

    /** Whether any TextView under root shows exactly this text. */
    public static boolean showsText(View root, String text) {
        return findText(root, text) != null;
    }

    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Launches the main activity under Robolectric against a live backend and polls the main looper
 * until the home list holds at least two items or 15 seconds pass. It then renders the whole
 * window into a PNG and prints each visible non-empty text. Both Retrofit holders get the same
 * base URL before the activity is built, because the home screen's requests go out during setup.
 * The render and text dump run even when the wait times out, so a sparse picture means the data
 * did not arrive in time.
 */
package com.peltarix.meishiyiyun.hospitalapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitClient;
import com.peltarix.meishiyiyun.hospitalapp.utils.RetrofitUtils;
import com.peltarix.meishiyiyun.hospitalapp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start on this machine (not part of the normal test run): launches the manifest's
 * launcher activity under Robolectric against the backend at -Dhospital.server (default
 * http://127.0.0.1:8080), waits for the home screen's data, draws it to target/home.png and prints
 * its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String server = System.getProperty("hospital.server", "http://127.0.0.1:8080");
        RetrofitUtils.BASE_URL = server + "/index.php/home/";
        RetrofitClient.BASE_URL = server + "/index.php/home/";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.firstpager_recyclerView);
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            // idleFor advances the paused main looper's clock by 100 ms and runs the tasks that
            // fall due, while the short real sleep gives network threads time to post their
            // responses back to it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Drains whatever the last responses posted, so the list is bound before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; the xhdpi qualifier means 2 px per dp, so a
        // 411dp-wide screen gives an 822 px-wide image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen drawn to " + png.getAbsolutePath());
        printTexts(root);
    }

    /**
     * Depth-first walk that prints parents before children; EditTexts and Buttons count as
     * TextViews too, and isShown drops any view with a hidden ancestor.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Drives one launch end to end. The splash activity is built from the launcher intent, and its
 * shadow is polled until it records a started activity. Robolectric only records starts, so the
 * test builds that next activity itself from the recorded intent. It then lays the screen out at a
 * fixed 1080 by 1920 pixels, so the view tree can be walked for text and drawn into a bitmap.
 */
package com.cyvomex.android;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvomex.android.modules.main.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, against the replacement server on this machine: the splash
 * screen runs until it opens the next screen, whose class and visible texts are printed and whose
 * picture is written to target/launch.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the system would ask the user for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The explicit class plus the MAIN action and LAUNCHER category make the intent a home
        // screen would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled, because captured locals
        // must be effectively final; polling stops at the first non-null start.
        ServerRule.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(cls, next[0]).setup().get();
        ServerRule.await(() -> true);

        View root = screen.getWindow().getDecorView();
        // Measuring with EXACTLY specs and laying out at the same size fixes the decor view to
        // 1080 by 1920 pixels, matching the bitmap so the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + cls.getName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Hidden views are skipped with all their children, so texts under a GONE or INVISIBLE
        // parent are not printed; empty texts are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Starts the manifest's launcher activity under Robolectric against a local backend, follows each
 * explicit activity it starts for six seconds of main-looper time, prints which activity and
 * dialog end up showing, and saves a PNG of the screen with any dialog drawn over it. The backend
 * is stopped in finally, even when a step throws.
 */
package com.app.micai.zhichi;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as Android does, with Robolectric as its host, against the backend
 * stand-in. Run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer backend = new BackendServer(0, new File("stubs/backend/data"));
        try {
            // As on a device: Retrofit hands its callbacks to the main thread of a Dalvik VM.
            System.setProperty("java.vm.name", "Dalvik");
            // Both properties are set before any activity is built.
            System.setProperty("api.base.url", backend.baseUrl());
            System.out.println("Backend stand-in: " + backend.baseUrl());

            // The manifest's Application has been created; now its MAIN/LAUNCHER activity.
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity showing = start(launch);
            // Run the main looper on for the splash's time, starting what the app starts.
            for (int i = 0; i < 60; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                // getNextStartedActivity removes the intent it returns, so each started screen is
                // built once; at most one is taken per step, and intents without a component, such
                // as implicit ones, are skipped.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    showing = start(next);
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShowing = dialog != null && dialog.isShowing();
            System.out.println("Showing activity: " + showing.getClass().getName());
            System.out.println("Showing dialog: " + (dialogShowing ? dialogName(showing, dialog) : "none"));

            View screen = showing.getWindow().getDecorView();
            // At xhdpi each dp is two pixels, so a full 360 × 640 dp window gives a 720 × 1280
            // bitmap.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            if (dialogShowing) {
                View window = dialog.getWindow().getDecorView();
                // 0x99000000 is black at alpha 153 of 255, about 60%, dimming the activity behind
                // the dialog.
                canvas.drawColor(0x99000000);
                // Centres the dialog window: on a 720-pixel-wide screen a 600-pixel-wide dialog is
                // shifted 60 pixels right.
                canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
            File png = new File("target/launch/screen.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            backend.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named component is not an Activity; the
        // intent is passed on so the screen sees its extras.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String dialogName(Activity activity, Dialog dialog) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() == dialog) {
                    return fragment.getClass().getName();
                }
            }
        }
        // Falls back to the dialog's own class when no DialogFragment of this activity owns it, or
        // the activity is not a FragmentActivity.
        return dialog.getClass().getName();
    }
}

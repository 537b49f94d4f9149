/*
 * Starts the app the way the launcher would, under Robolectric, and waits for its first dialog. It
 * then prints the visible text of the screen and of that dialog, and saves the screen as a PNG.
 * The activity class comes from the package manager's launch intent, so the screen is whichever
 * activity the manifest marks for the launcher. Native graphics mode lets draw produce real pixels
 * for the screenshot.
 */
package com.vallarel.healthyhaining;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** README's start command: the launcher starts the app under Robolectric; prints the screen and saves a PNG. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ScreenTest {

    @Test
    public void launch() throws Exception {
        // Undoes the true that ScreenTest's @Before sets, so this launch runs with the flag off,
        // unlike the other screen tests.
        MainActivity.HAS_CHECK_VERSION = false;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // waitFor idles the main looper while it polls, so posted work can show the dialog. It
        // fails the test if no dialog appears within ten seconds.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== dialog ==");
        print(dialog.getWindow().getDecorView());
        // The bitmap takes the decor view's size after setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        File png = new File("target/screen-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints non-empty TextView text in child order. A view that is
     * not VISIBLE is skipped with all its children, even children that are visible themselves.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}

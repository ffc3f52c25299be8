/*
 * Selects each bottom tab in turn and gives pending requests about a second of real time and
 * looper time. It then walks the window's view tree to print the visible texts, and draws the
 * whole window into an ARGB bitmap saved as a PNG. Native graphics mode and the fixed dp size and
 * density give the views real pixels and a real size. The bitmap and the visibility checks depend
 * on that size.
 */
package com.cylerex.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.activity.MainActivity;
import com.dataoke.shoppingguide.app231140.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs MainActivity under Robolectric with the goods server stand-in, selects each of the
 * six tabs, prints the texts it shows and saves a screenshot of it under target/screens.
 * Run with: mvn -B -q test -Dtest=Launch
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = startMain();
        RadioGroup tabs = activity.findViewById(R.id.rgp_main_tab);
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            selectTab(activity, i);
            // Lets the server's answers arrive and the views lay out.
            for (int wait = 0; wait < 20; wait++) {
                // Twenty rounds of 50 ms of sleep plus 50 ms of looper time, with no condition to
                // stop early as AppTest.waitFor has.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collect(root, texts);
            System.out.println("Tab " + (i + 1) + " " + ((TextView) tabs.getChildAt(i)).getText() + ":" + texts);
            // Sized from the laid-out window view, so the screenshot covers the whole screen at
            // the configured density.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, "tab" + (i + 1) + ".png"))) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        System.out.println("Screenshots: " + screens.getAbsolutePath());
    }

    /** The texts of the views shown on screen. */
    private static void collect(View view, StringBuilder texts) {
        // Robolectric lays a WebView out at no size, so its page is named by its address.
        if (view instanceof WebView && view.isShown()) {
            texts.append(" [web page ").append(shadowOf((WebView) view).getLastLoadedUrl()).append("]");
        }
        // Views that are hidden or lie fully outside the visible area are skipped along with their
        // children; getGlobalVisibleRect returns false when no part of the view is visible.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out, so unlabeled text views add no empty brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

/*
 * Base class for the JUnit tests. Before each test a new goods server starts on GoodsServer.PORT
 * with the default data, and it is stopped afterwards. Subclasses may replace it in the middle of
 * a test, because teardown stops whichever instance the field holds. The static helpers start
 * MainActivity, click the bottom tabs, find fragments by type, read list texts and run the main
 * looper, where the request answers are posted.
 */
package com.cylerex.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.activity.MainActivity;
import com.dataoke.shoppingguide.app231140.R;

import goodsserver.GoodsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against the goods server stand-in on this machine, with helpers to reach the app's
 * fragments and wait for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Reassigned by tests that restart the server, so stopServer stops the latest instance.
     */
    protected GoodsServer server;

    @Before
    public void startServer() throws Exception {
        server = GoodsServer.start(GoodsServer.PORT, GoodsServer.DATA);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, where the answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper clock by 50 ms and sleeping 10 ms of real
        // time so the background request threads can progress; after about two seconds the test
        // fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void selectTab(MainActivity activity, int index) {
        ((RadioGroup) activity.findViewById(R.id.rgp_main_tab)).getChildAt(index).performClick();
        // Runs the tasks that the click posted, so the tab switch is complete before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T> T find(FragmentManager manager, Class<T> type) {
        // Only fragments held directly by this manager are searched, and the first match in its
        // list is returned.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of one view of each item the list shows. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so items that are not laid out are left out; every
        // child must hold a TextView with this id.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}

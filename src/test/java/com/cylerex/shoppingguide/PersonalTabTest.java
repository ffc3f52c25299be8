/*
 * Robolectric tests that open the personal tab of MainActivity through startPersonal, click a row,
 * then read the result from the shadow application's queue of started activities, from the tab's
 * text views or from the latest toast. Network answers come from the GoodsServer in the server
 * field inherited from AppTest. The update test replaces that server with one serving a temporary
 * folder, so the same click gets a different answer.
 */
package com.cylerex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylerex.shoppingguide.ui.activity.MainActivity;
import com.cylerex.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dataoke.shoppingguide.app231140.R;

import goodsserver.GoodsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class PersonalTabTest extends AppTest {
    /**
     * JUnit gives each test a fresh directory and deletes it afterwards; the update test serves
     * its own version.txt from it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachRowOpensItsOwnPage() throws Exception {
        View page = startPersonal();
        String base = "http://localhost:8088/";
        Object[][] rows = {
                {R.id.linear_personal_foot, base + "page/footprint"},
                {R.id.linear_personal_suggestion, base + "page/feedback"},
                {R.id.linear_personal_service, base + "page/service"},
                {R.id.linear_personal_about_us, base + "page/about"},
                {R.id.linear_to_mycar, "http://h5.m.taobao.com/mlapp/cart.html"},
                {R.id.linear_to_myorder, "http://h5.m.taobao.com/mlapp/olist.html"},
                {R.id.linear_to_logistics, "http://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm"},
                {R.id.linear_to_after_sale, "http://h5.m.taobao.com/mlapp/olist.html?tabCode=refund"},
        };
        // Each click must start exactly one activity, and nextStarted removes it from the queue,
        // so every row is checked against its own intent and not a leftover.
        for (Object[] row : rows) {
            page.findViewById((Integer) row[0]).performClick();
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(row[1], intent.getDataString());
        }
        page.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row starts a chooser, so the ACTION_SEND intent itself is read from the
        // chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Good buys every day with Shopping Guide", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showsCacheSizeAndVersionAndClearsTheCache() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        new File(cache, "pages").mkdirs();
        // The size shown must include files in subfolders: 1536 + 512 = 2048 bytes, and 2048 /
        // 1024 gives the expected 2.0KB.
        Files.write(new File(cache, "pages/a.bin").toPath(), new byte[1536]);
        Files.write(new File(cache, "b.bin").toPath(), new byte[512]);
        View page = startPersonal();
        assertEquals("2.0KB", text(page, R.id.tv_personal_cache_size));
        assertEquals("1.0.0", text(page, R.id.tv_personal_version_name));

        page.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Zero entries means the pages subfolder is removed as well, not only the files.
        assertEquals(0, cache.list().length);
        assertEquals("0.0KB", text(page, R.id.tv_personal_cache_size));
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateOpensANewerVersionAndSaysWhenNewest() throws Exception {
        View page = startPersonal();
        page.findViewById(R.id.linear_personal_update).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The version check answers asynchronously, so the test polls until an activity is queued
        // before taking it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("http://localhost:8088/download/shoppingguide-1.1.0.apk", nextStarted().getDataString());

        // The old server must release port 8088 before a new one can bind it.
        server.stop();
        File data = folder.newFolder();
        // One tab-separated row naming the same version the tab showed, 1.0.0, so the app should
        // treat itself as up to date.
        Files.write(new File(data, "version.txt").toPath(), "1.0.0\thttp://localhost:8088/old.apk\n".getBytes());
        server = GoodsServer.start(GoodsServer.PORT, data);
        page.findViewById(R.id.linear_personal_update).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This is the newest version", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
    }

    private static View startPersonal() {
        MainActivity activity = startMain();
        // Tab index 5 is the personal tab; the fragment's root view is returned so rows can be
        // found by id.
        selectTab(activity, 5);
        return find(activity.getSupportFragmentManager(), IndexPersonalFragment.class).getView();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}

/*
 * Checks how the router resolves links when called from a plain Robolectric activity: a cmd link
 * starts the screen it maps to with its query and builder extras as string extras, a link that no
 * table holds becomes an implicit H5 intent, and skip() hands back the fragment without starting
 * anything. Each outcome is read from the application shadow.
 */
package com.daldenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.daldenia.app.mine.ui.activity.TLRSettingActivity;
import com.daldenia.app.mine.ui.fragment.TLRMineFragment;
import com.quarinex.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the router turns a key or a link into a screen, as the app's screens call it. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * Navigates from a new bare activity with the extra from=test, so the tests can check builder
     * extras beside the link's query; returns the next started intent, or null if none was
     * started.
     */
    private Intent open(String link) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build(link).withString("from", "test").navigation(from);
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aLinkOpensTheScreenOfItsCmdWithItsQueryAndExtras() {
        Intent intent = open("https://app.store.example?cmd=setpage&tab=2");
        assertNotNull(intent);
        assertEquals(TLRSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("setpage", intent.getStringExtra("cmd"));
        assertEquals("2", intent.getStringExtra("tab"));
        assertEquals("test", intent.getStringExtra("from"));
    }

    @Test
    public void aKeyNoTableHoldsOpensAnH5Page() {
        Intent intent = open("https://shop.example/page?x=1");
        assertNotNull(intent);
        assertEquals("com.daldenia.app.action.ACTION_H5", intent.getAction());
        // No component is set, so the action alone decides which activity opens the page.
        assertNull(intent.getComponent());
    }

    @Test
    public void aSkippedFragmentRouteIsHandedBackNotStarted() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // skip() makes navigation return the target object instead of starting it; the tabInfo
        // extra must arrive as the fragment's arguments.
        Object tab = Router.getInstance().build("https://app.store.example?cmd=minehomepage")
                .withString("tabInfo", "{}").skip().navigation(from);
        assertTrue(tab instanceof TLRMineFragment);
        assertEquals("{}", ((Fragment) tab).getArguments().getString("tabInfo"));
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

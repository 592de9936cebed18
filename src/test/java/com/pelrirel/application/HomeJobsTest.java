/*
 * Walks the start, login, dashboard, share and logout flows on real activities built by
 * Robolectric. It checks views, toasts, the stored user and started intents. Replies that arrive
 * later are polled with waitFor, while field errors are asserted at once because the click itself
 * sets them.
 */
package com.pelrirel.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.widget.ExpandableListView;

import com.pelrirel.application.custom.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

/** Jobs 1-4: start, log in, the dashboard, share, log out. */
public class HomeJobsTest extends AppTestCase {

    /** Also the README's start command: launches the manifest's launcher screen and prints it. */
    @Test
    public void startsAtTheLoginScreen() {
        // The launch intent comes from the manifest's launcher entry; the assertion below proves
        // that entry names LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelrirel.application");
        Activity screen = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":\n" + texts(screen.getWindow().getDecorView()));
        assertTrue(screen.findViewById(R.id.btnlogin).isShown());
    }

    @Test
    public void logsInWithAGoodPairAndRefusesOthers() throws Exception {
        // An empty password is refused during the click, as an error on the field, so no wait is
        // needed.
        LoginActivity empty = login(LOGIN_ID, "");
        assertEquals("Please Enter Password", ((android.widget.EditText) empty.findViewById(R.id.edtpassword)).getError().toString());

        final LoginActivity wrong = login(LOGIN_ID, "wrong");
        // A wrong pair fails only when the reply arrives, so the toast is polled; the screen then
        // stays open and starts nothing.
        waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        LoginActivity good = plainHttpRefused(() -> {
            LoginActivity login = login(LOGIN_ID, PASSWORD);
            waitFor(login::isFinishing);
            return login;
        });
        // next() takes the screen the finished login opened; success also stored the user, whose
        // first login detail carries the typed id.
        HomeActivity home = next(good);
        assertEquals(LOGIN_ID, PrefUtils.getUser(home).getLogindetailsarraylistmodel().get(0).getLoginid());
    }

    @Test
    public void dashboardShowsTheStubFigures() throws Exception {
        HomeActivity home = dashboard(home());
        // These figures agree with the other tests: two packages of $50.00 and $25.00 give the
        // order count of 2 and the $75.00 line, and $19.00 is the net assignment income.
        assertEquals("Asha Verma\n(Elite Associate)", text(home, R.id.txtHeader));
        assertEquals("4", text(home, R.id.txtTotalTeam));
        assertEquals("2", text(home, R.id.txtTotalOrder));
        assertEquals("Purchased package: $75.00", text(home, R.id.txtTotalOrderAmount));
        assertEquals("5", text(home, R.id.txtTotalWork));
        assertEquals("Approved(1) Pending(2)", text(home, R.id.txtWorkWApproved));
        assertEquals("$19.00", text(home, R.id.txtTotalEarning));

        HomeActivity.drawerLayout.openDrawer(GravityCompat.START);
        ExpandableListView list = home.findViewById(R.id.lvExp);
        // Group 0's row is built straight from the adapter; clicking it must close the drawer,
        // which the static drawerLayout field exposes.
        list.getExpandableListAdapter().getGroupView(0, false, null, list).findViewById(R.id.llGroup).performClick();
        // Idling the main looper runs what the click posted before the drawer state is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(HomeActivity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void sharesTheApp() throws Exception {
        HomeActivity home = home();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.ic_share));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.pelrirel.application"));
    }

    @Test
    public void logsOutFromTheDrawerAndOnTheTimer() throws Exception {
        HomeActivity home = home();
        ExpandableListView list = home.findViewById(R.id.lvExp);
        // Group 10 is the logout entry: it clears the stored user, opens LoginActivity and
        // finishes the home screen.
        list.getExpandableListAdapter().getGroupView(10, false, null, list).findViewById(R.id.llGroup).performClick();
        assertNull(PrefUtils.getUser(home));
        assertTrue(next(home) instanceof LoginActivity);
        assertTrue(home.isFinishing());

        HomeActivity timed = home();
        // The timer field is private, so reflection is used to see that it was started with the
        // dashboard.
        java.lang.reflect.Field timer = HomeActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        assertTrue("the logout timer runs once the dashboard opens", timer.get(timed) != null);
        // The task's first declared constructor takes the HomeActivity; run() is called directly,
        // so the timed logout happens without waiting for the timer.
        Constructor<?> task = Class.forName(HomeActivity.class.getName() + "$LogOutTimerTask").getDeclaredConstructors()[0];
        task.setAccessible(true);
        ((Runnable) task.newInstance(timed)).run();
        assertNull(PrefUtils.getUser(timed));
        assertTrue(next(timed) instanceof LoginActivity);
    }
}

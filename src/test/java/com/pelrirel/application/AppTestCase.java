/*
 * Base class for tests that start a web-service stub process per test class and drive screens
 * through Robolectric. JVM proxy properties route the app's HTTP and HTTPS traffic to the stub,
 * with a trust store at the path passed to it. Subclasses chain the static helpers: home logs in
 * and returns the dashboard, drawer or click opens a screen, type fills fields, and rows or text
 * read the screen. Volley posts its answers to the main looper, so every read after a request has
 * to go through waitFor or a helper that uses it.
 */
package com.pelrirel.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against a fresh web-service stub (stubs/) per test class, reached
 * through the JVM's proxy and trust-store settings, and walks it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final String LOGIN_ID = "PA1001";
    static final String PASSWORD = "demo123";
    private static Process stub;

    @BeforeClass
    public static void startStub() throws Exception {
        // The same path is passed to the stub and later set as the JVM trust store, so HTTPS
        // through the stub is checked against what the stub places there.
        File store = new File("target/stub-tls.p12");
        // Launches the stub on the JVM running the tests, with the stub.classpath property as its
        // classpath, the seed data and the store path. Its stderr goes to the test output, so stub
        // failures show up there.
        stub = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("stub.classpath"),
                "stubs/WebServiceStub.java", "stubs/seed.json", store.getPath()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Blocks until the stub's first stdout line, "PORT n", so no proxy property is set before
        // the stub listens. If the stub exits first, readLine returns null and replace throws,
        // failing the class setup.
        String port = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine().replace("PORT ", "");
        // Both schemes point at the same stub port, so every request the app makes reaches the
        // stub, whatever host its URL names.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        // These are JVM-wide properties; they stay set for later classes until the next startStub
        // overwrites them.
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    }

    @AfterClass
    public static void stopStub() {
        // Ending the stub means the next test class starts again from the seed data.
        stub.destroy();
    }

    /** Runs the step with plain http refused (its proxy port closed): only what goes over TLS gets through. */
    static <T> T plainHttpRefused(Callable<T> step) throws Exception {
        // Saves the working port so the finally block can restore it, whatever the step does.
        String port = System.getProperty("http.proxyPort");
        // Binds a free loopback port and closes it at once, so that with nothing listening,
        // plain-http calls sent through it fail to connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // Only HTTPS calls still reach the stub while the step runs; any plain-http call fails
            // with a connection error.
            return step.call();
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds of at most 20 ms sleep make the ten-second limit. Each round first runs every
        // task queued on the main looper, so callbacks posted by Volley have run before the
        // condition is checked.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        // Reached only when the condition never held; fail throws, so callers need no result
        // check.
        fail("timed out waiting for the screen");
    }

    /** The next screen the activity started, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Consumes the pending started intent, so checking a second screen needs a second start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // The screen class comes from the intent's component name, so the caller's declared T must
        // match it or the assignment fails with a cast error.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, so the new screen's
        // onCreate requests are already queued when it is returned.
        return (T) Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T click(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return next(from);
    }

    /** Logs in from the launcher screen with the given pair; the login screen stays open. */
    static LoginActivity login(String loginId, String password) {
        // setupActivity creates and resumes the login screen; the two fields are then filled
        // directly, and the button click sends the login.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.edtusername, loginId);
        type(login, R.id.edtpassword, password);
        login.findViewById(R.id.btnlogin).performClick();
        return login;
    }

    /** The dashboard of the seeded member, reached through the login screen. */
    static HomeActivity home() throws Exception {
        return home(LOGIN_ID, PASSWORD);
    }

    static HomeActivity home(String loginId, String password) throws Exception {
        final LoginActivity login = login(loginId, password);
        // The login screen finishes itself after a successful login, which signals that the
        // dashboard has been started.
        waitFor(() -> login.isFinishing());
        return next(login);
    }

    /** The dashboard once all its figures have arrived. */
    static HomeActivity dashboard(HomeActivity home) throws Exception {
        // The five figures come from separate answers, so all of them must be non-empty before a
        // test reads any.
        waitFor(() -> text(home, R.id.txtTotalEarning).length() > 0 && text(home, R.id.txtTotalTeam).length() > 0
                && text(home, R.id.txtTotalOrder).length() > 0 && text(home, R.id.txtTotalWork).length() > 0
                && text(home, R.id.txtHeader).length() > 0);
        return home;
    }

    /** Opens a screen from the tile and leaves it before its answer arrives: its loading dialog goes with it. */
    static void leaveAtOnce(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Only onCreate runs, showing the loading dialog and queuing the request. destroy follows
        // before the main looper runs, so no answer is delivered to the screen.
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create().destroy();
        // Passes only if the destroyed screen's dialog is no longer showing.
        assertFalse("the loading dialog outlives its screen", ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens a child entry of the drawer. */
    static <T extends Activity> T drawer(HomeActivity home, int group, int child) throws Exception {
        ExpandableListView list = home.findViewById(R.id.lvExp);
        // Builds the child row through the adapter and clicks it, then returns the screen that
        // click started; e.g. group 2, child 0 gives Wallet Details in EwalletJobsTest.
        list.getExpandableListAdapter().getChildView(group, child, false, null, list).performClick();
        return next(home);
    }

    /**
     * setText fills the field without key events, the same as a finished entry.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of a list screen, each as the text of its views, once the list has an adapter. */
    static List<String> rows(Activity activity, int listId) throws Exception {
        final ListView list = activity.findViewById(listId);
        // Returns once either an adapter or an empty view is set; a screen that sets neither times
        // out.
        waitFor(() -> list.getAdapter() != null || list.getEmptyView() != null);
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Passing a null convertView makes every position inflate its own row, so no recycled view
        // mixes content between rows.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) rows.add(texts(adapter.getView(i, null, list)));
        return rows;
    }

    /** All text shown in a view and its children. */
    static String texts(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field with a hint is shown as its hint in brackets; e.g. an empty field
            // hinted "Amount" gives "[Amount]\n". Every text ends in a newline.
            return (textView.length() == 0 && textView.getHint() != null ? "[" + textView.getHint() + "]" : textView.getText()) + "\n";
        }
        StringBuilder text = new StringBuilder();
        // Walks the children depth-first in layout order, so a row reads top to bottom. Views that
        // are neither TextView nor ViewGroup add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }
}

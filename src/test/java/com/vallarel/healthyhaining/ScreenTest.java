package com.vallarel.healthyhaining;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.vallarel.network.HttpThread;
import com.vallarel.stub.HospitalServer;
import com.vallarel.util.UserControl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Screens driven against the replacement hospital server, started once in this process. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static HospitalServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = HospitalServer.start(0);
            System.setProperty("healthyhaining.server", server.url());
        }
        UserControl.exit(RuntimeEnvironment.getApplication());
        MainActivity.HAS_CHECK_VERSION = true;
    }

    /** Lets the answers still on their way reach this test's screens, not the next test's state. */
    @After
    public void finishAnswers() throws InterruptedException {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof HttpThread));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <A extends Activity> A start(Class<A> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <A extends Activity> A start(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that from started last, now running. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no screen started from " + from.getClass().getSimpleName());
        return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Logs in as the app does at start with a saved name and password (MainActivity.login). */
    protected static MainActivity loginAs(String username, String password) throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        main.login(username, password);
        waitFor(() -> UserControl.getStatus() != -1);
        return main;
    }

    /** Logs in an account with a bound patient and waits until that patient is the current one. */
    protected static MainActivity loginWithPatient(String username, String password) throws InterruptedException {
        MainActivity main = loginAs(username, password);
        waitFor(() -> UserControl.getCurrent() != null);
        return main;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the latest toast shows this text. */
    protected static void toast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of view id in the list's row-th row, counted after its header rows. */
    protected static String text(ListView list, int row, int id) {
        return text(list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list), id);
    }

    /** Runs the main looper until the condition holds, as the answers of HttpThread arrive. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }
}

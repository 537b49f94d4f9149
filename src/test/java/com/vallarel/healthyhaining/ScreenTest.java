package com.vallarel.healthyhaining;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.vallarel.network.HttpThread;
import com.vallarel.stub.HospitalServer;
import com.vallarel.util.UserControl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

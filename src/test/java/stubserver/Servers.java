package stubserver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** For tests of the jobs that talk to the stand-in servers: a rule that stops the servers after each test. */
public class Servers extends ExternalResource {
    public void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new AssertionError("stand-in servers did not start", e);
        }
    }

    @Override
    protected void after() {
        StubServer.stop();
    }

    /** Runs the main looper until the condition holds (what background work posts back), for at most 15 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

package stubserver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** For tests of the jobs that talk to the stand-in servers: a rule that stops the servers after each test. */
public class Servers extends ExternalResource {
    /**
     * Null unless startBroken() ran. Closing it in after() makes accept() throw, which ends the
     * answer thread.
     */
    private ServerSocket broken;

    public void start() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new AssertionError("stand-in servers did not start", e);
        }
    }

    /** Instead of the stand-in servers, an http server on port 80 whose every answer breaks off: the first 4 KB of 100 KB, then a reset. */
    public void startBroken() {
        try {
            broken = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new AssertionError("broken server did not start", e);
        }
        Thread answers = new Thread(() -> {
            try {
                while (true) {
                    Socket socket = broken.accept();
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Reads the request headers up to the blank line before answering.
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine()) ;
                    OutputStream out = socket.getOutputStream();
                    // Announces 100000 bytes but sends only 4096, so the body is always cut short.
                    out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                    out.write(new byte[4096]);
                    out.flush();
                    // Gives the client time to take in the 4 KB before the reset.
                    Thread.sleep(200);
                    // A linger time of 0 makes close() send a reset instead of a normal end of
                    // stream.
                    socket.setSoLinger(true, 0);
                    socket.close();
                }
            } catch (IOException | InterruptedException stopped) {
            }
        });
        // A daemon thread, so it never keeps the JVM alive.
        answers.setDaemon(true);
        answers.start();
    }

    @Override
    protected void after() {
        // This returns at once if start() never ran.
        StubServer.stop();
        try {
            if (broken != null) broken.close();
        } catch (IOException ignored) {
        }
    }

    /** Runs the main looper until the condition holds (what background work posts back), for at most 15 s. */
    public static void await(BooleanSupplier condition) {
        // Fails after 15000 ms. A condition that already holds returns without running the looper.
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

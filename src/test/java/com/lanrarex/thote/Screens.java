package com.lanrarex.thote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrarex.thote.outletlogin.MainActivity;
import com.lanrarex.thote.outletlogin.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests: waiting for the stand-in's answers and the next screen. */
public final class Screens {

    /** Every address the app connected to, in order, as the JVM's proxy selector saw it. */
    private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());
    /** The end of the path of the backend call that fails, or null when none does. */
    private static volatile String failing;
    private static InetSocketAddress unavailable;

    static {
        // Installed when this class loads; connections opened before then are neither recorded nor
        // made to fail.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Records every address, including the ones then let through.
                CALLS.add(uri.toString());
                // Read once, so a reset to null between the check and the match cannot throw.
                String call = failing;
                // getPath is null for opaque URIs. Matching the end of the path ignores any query
                // string.
                if (call != null && uri.getPath() != null && uri.getPath().endsWith(call)) {
                    // An HTTPS call through an HTTP proxy starts with CONNECT; the 503 refuses the
                    // tunnel, so the call errors without reaching the backend.
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, unavailable()));
                }
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    private Screens() {
    }

    /**
     * Runs the action while the backend call (such as "OutletLogin.php") fails, as a broken network
     * path does: it goes through a proxy on this machine that answers 503. Waits for the screen's
     * loading dialog to close, then makes every call work again, and returns what the action gave.
     */
    public static <T> T whileCallFails(String call, Callable<T> action) throws Exception {
        failing = call;
        try {
            T result = action.call();
            // The request may still be queued when action.call() returns, so failing stays set
            // until the dialog closes; clearing it earlier would let the call through.
            waitForDialogToClose();
            return result;
        } finally {
            // In finally, so a timeout or exception in the action never leaves later calls
            // failing.
            failing = null;
        }
    }

    /** The last address the app used for the backend call, or null if it made none. */
    public static String lastCall(String call) {
        // A synchronized list must be locked by hand while it is iterated.
        synchronized (CALLS) {
            for (int i = CALLS.size() - 1; i >= 0; i--) {
                // Searching from the end finds the latest call; the leading "/" keeps
                // "save_order.php" from matching "resave_order.php".
                if (CALLS.get(i).contains("/" + call)) {
                    return CALLS.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Synchronized and lazy: one local server per JVM, whichever thread asks first.
     */
    private static synchronized InetSocketAddress unavailable() {
        if (unavailable == null) {
            try {
                // Port 0 takes any free port, and binding to loopback keeps the server on this
                // machine.
                final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            try (Socket socket = server.accept()) {
                                // ISO-8859-1 maps each byte to one char, so any request head reads
                                // without decoding errors.
                                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "ISO-8859-1"));
                                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                                    // the request's head is read and dropped
                                }
                                // Content-Length 0 and Connection: close keep the client from
                                // waiting for a body or reusing the socket.
                                socket.getOutputStream().write(("HTTP/1.1 503 Service Unavailable\r\n"
                                        + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
                                // Sending FIN, then draining until the client closes, avoids
                                // closing with unread input, which can reset the connection and
                                // lose the answer. The 2 s timeout bounds the wait.
                                socket.shutdownOutput();
                                socket.setSoTimeout(2000);
                                while (in.read() >= 0) {
                                    // waits for the app to close its side
                                }
                            } catch (IOException e) {
                                // the next connection is answered all the same
                            }
                        }
                    }
                });
                // Daemon, so the endless accept loop never keeps the JVM alive.
                thread.setDaemon(true);
                thread.start();
                unavailable = new InetSocketAddress(server.getInetAddress(), server.getLocalPort());
            } catch (IOException e) {
                // Thrown from select, on whichever thread opened the connection.
                throw new IllegalStateException(e);
            }
        }
        return unavailable;
    }

    /** Fills the login form and taps LOGIN. */
    public static MainActivity submitLogin(String userId, String password) {
        // setup() takes the screen through create, start and resume, as on a device.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.UserId)).setText(userId);
        ((EditText) login.findViewById(R.id.Password)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Logs in through the login screen, which stores the employee as every other screen reads it. */
    public static void logIn(String userId, String password) throws Exception {
        // Returns only once login starts the next screen, which needs the backend's answer.
        waitForNext(submitLogin(userId, password));
    }

    /** Idles the main looper, where Volley and AsyncTask answers arrive, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 20 ms sleep give about 10 s before failing. Idling before each check
        // delivers answers already posted.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep lets network threads make progress between idles.
            Thread.sleep(20);
        }
        throw new AssertionError("the screen did not get its answer in time");
    }

    /** Waits until the latest dialog, the screen's loading dialog, is no longer shown. */
    public static void waitForDialogToClose() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A dialog must have been shown already; getLatestDialog is null otherwise.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** Waits until the list shows at least one row. */
    public static void waitForRows(final ListView list) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter must already be set, or this throws.
                return list.getAdapter().getCount() > 0;
            }
        });
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Calling equals on the expected text copes with no toast yet, which is null.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The text of the TextView with the given id inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // The decor view reaches views anywhere in the window.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Waits for the activity to start another screen and returns that intent. */
    public static Intent waitForNext(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so it is kept here instead
                // of being fetched again.
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }
}

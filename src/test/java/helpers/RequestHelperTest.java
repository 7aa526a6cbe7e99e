/*
 * Checks that a Volley request to a loopback port with nothing listening ends with the toast that
 * RequestHelper's error path shows.
 */
package helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {
    @Test
    public void failedRequestTellsTheUserToCheckTheConnection() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // The listener does nothing, because only the failure path is under test.
        new RequestHelper(RuntimeEnvironment.getApplication()).request("http://127.0.0.1:" + closedPort + "/", response -> { });
        // Volley works on its own threads and delivers on the main looper.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // Polls at most 100 times at 100 ms each, about 10 s in all, idling the main looper
            // each time so that queued deliveries run.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks under Robolectric that the singleton service accepts sends only while started, and
 * reports each send on the main looper as a receive of the bytes followed by a send callback.
 */
package com.evdelio.OfflineSDK;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XQuquerServiceTest {

    @Test
    public void sendsAreHeardOnTheLooperThenEndUntilStopped() {
        List<String> heard = new ArrayList<>();
        XQuquerService service = XQuquerService.getInstance();
        service.start(new XQuquerService.XQuquerListener() {
            public void onSend() { heard.add("send"); }
            public void onRecv(byte[] data) { heard.add(new String(data)); }
        });
        assertTrue(service.sendData("hi".getBytes()));
        assertTrue(service.sendData("yo".getBytes(), 0.5f));
        service.stopSend();
        assertTrue(heard.isEmpty());
        // Delivery waits for the main looper to run, and stopSend did not drop the two queued
        // sends.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("hi", "send", "yo", "send"), heard);
        assertTrue(service.sendData("yo".getBytes()));
        service.stop();
        assertFalse(service.sendData("no".getBytes()));
        service.start(null);
        assertTrue(service.sendData("hi".getBytes()));
        shadowOf(Looper.getMainLooper()).idle();
        // Still 4: neither the send made before stop nor the one after start(null) reaches the
        // first listener.
        assertEquals(4, heard.size());
    }
}

/*
 * Checks the car socket's frame format with a fixed key and message. Encode returns a string whose
 * ISO-8859-1 bytes are a two-byte big-endian length of the whole frame, two bytes matching
 * checksum(bytes, 4), then the masked UTF-8 payload. Decode reverses this and gives an empty
 * string for a frame cut by one byte or too short for a header.
 */
package com.drabenix.rccar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** The car socket's frame: 2 length bytes, 2 checksum bytes, the payload masked with the key. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketUtilTest {
    private static final String KEY = "0123456789abcdef";
    private static final String MESSAGE = "{\"type\":\"opt\",\"data\":{\"speed\":42}}";

    @Test
    public void encodeWritesLengthAndChecksumAndDecodeRestoresTheText() {
        String frame = WebSocketUtil.encode(MESSAGE, KEY, "binary");
        // ISO-8859-1 maps each char to one byte, so the frame's raw bytes come back unchanged.
        byte[] bytes = frame.getBytes(StandardCharsets.ISO_8859_1);

        int payloadLength = MESSAGE.getBytes(StandardCharsets.UTF_8).length;
        assertEquals(payloadLength + 4, bytes.length);
        // The length counts the whole frame, header included: the 34-byte message gives 38, stored
        // as bytes 0 and 38.
        assertEquals(bytes.length, ((bytes[0] & 0xff) << 8) + (bytes[1] & 0xff));
        int[] ck = WebSocketUtil.checksum(bytes, 4);
        assertEquals(ck[0], bytes[2] & 0xff);
        assertEquals(ck[1], bytes[3] & 0xff);
        // The payload bytes differ from the message, so the text is masked rather than sent as is.
        assertNotEquals(MESSAGE, new String(bytes, 4, payloadLength, StandardCharsets.UTF_8));

        assertEquals(MESSAGE, WebSocketUtil.decode(frame, KEY, "binary"));
    }

    @Test
    public void cutFramesAreRejected() {
        byte[] bytes = WebSocketUtil.encode(MESSAGE, KEY, "binary").getBytes(StandardCharsets.ISO_8859_1);
        String cut = new String(bytes, 0, bytes.length - 1, StandardCharsets.ISO_8859_1);
        assertEquals("", WebSocketUtil.decode(cut, KEY, "binary"));
        assertEquals("", WebSocketUtil.decode("ab", KEY, "binary"));
    }
}

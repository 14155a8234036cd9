package com.evtevel.airkiss.reactnative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evtevel.airkiss.util.CRC8;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class AirKissEncoderTest {

    @Test
    public void encodesTheFieldsOfAShortNetwork() {
        // The data is "p", the random byte and "home": 6 bytes, whose high nibble 0 goes out as 0x08.
        AirKissEncoder encoder = new AirKissEncoder("home", "p");
        int[] values = encoder.getEncodedData();
        int random = encoder.getRandomChar();
        assertTrue(random >= 0 && random <= 126);

        assertArrayEquals(new int[] {1, 2, 3, 4}, Arrays.copyOfRange(values, 76, 80));
        // crc8("home") is 0xFF; crc8({1}) is 0x5E.
        assertArrayEquals(new int[] {0x08, 0x16, 0x2F, 0x3F}, Arrays.copyOfRange(values, 80, 84));
        assertArrayEquals(new int[] {0x40, 0x51, 0x65, 0x7E}, Arrays.copyOfRange(values, 160, 164));
        int header = 0x80 | CRC8.calc(new byte[] {0, 'p', (byte) random, 'h', 'o'}) & 0x7F;
        assertArrayEquals(new int[] {header, 0x80, 0x100 | 'p', 0x100 | random, 0x100 | 'h', 0x100 | 'o'},
                Arrays.copyOfRange(values, 240, 246));
        assertEquals(0x81, values[247]);
        // Two sequences of 2 + 4 and 2 + 2 values, 15 times over.
        assertEquals(240 + 15 * 10, values.length);
    }

    @Test
    public void crc8GivesTheCheckValueOfItsPolynomial() {
        assertEquals((byte) 0xA1, CRC8.calc("123456789".getBytes(StandardCharsets.US_ASCII)));
    }
}

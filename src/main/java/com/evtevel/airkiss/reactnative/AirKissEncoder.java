package com.evtevel.airkiss.reactnative;

import com.evtevel.airkiss.util.CRC8;

import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Encodes an SSID and password as AirKiss 1.0 packet lengths: the guide, magic and prefix fields
 * and the data in sequences of 4 bytes. Each field is repeated so that a device that starts
 * listening late still gets it whole.
 */
public class AirKissEncoder {

	private static final int FIELD_REPEATS = 20;
	private static final int SEQUENCE_REPEATS = 15;

	private final byte randomChar = (byte) new Random().nextInt(127);
	private final int[] encodedData;
	private int size = 0;

	public AirKissEncoder(String ssid, String password) {
		final byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
		final byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
		// The data is the password, the random byte, then the SSID.
		final byte[] data = new byte[passwordBytes.length + 1 + ssidBytes.length];
		System.arraycopy(passwordBytes, 0, data, 0, passwordBytes.length);
		data[passwordBytes.length] = randomChar;
		System.arraycopy(ssidBytes, 0, data, passwordBytes.length + 1, ssidBytes.length);

		final int groups = (data.length + 3) / 4;
		encodedData = new int[12 * FIELD_REPEATS + (2 * groups + data.length) * SEQUENCE_REPEATS];

		final int ssidCrc = CRC8.calc(ssidBytes) & 0xFF;
		final int lengthCrc = CRC8.calc(new byte[] {(byte) passwordBytes.length}) & 0xFF;
		for (int i = 0; i < FIELD_REPEATS; i++) {
			append(1, 2, 3, 4);
		}
		// A packet can't be empty, so a high nibble of 0 goes out as 0x08.
		final int high = data.length >> 4 & 0xF;
		for (int i = 0; i < FIELD_REPEATS; i++) {
			append(high == 0 ? 0x08 : high, 0x10 | (data.length & 0xF),
					0x20 | (ssidCrc >> 4 & 0xF), 0x30 | (ssidCrc & 0xF));
		}
		for (int i = 0; i < FIELD_REPEATS; i++) {
			append(0x40 | (passwordBytes.length >> 4 & 0xF), 0x50 | (passwordBytes.length & 0xF),
					0x60 | (lengthCrc >> 4 & 0xF), 0x70 | (lengthCrc & 0xF));
		}
		for (int i = 0; i < SEQUENCE_REPEATS; i++) {
			for (int index = 0; index < groups; index++) {
				final int length = Math.min(4, data.length - index * 4);
				// The header's CRC covers the index and the group's bytes.
				final byte[] group = new byte[length + 1];
				group[0] = (byte) index;
				System.arraycopy(data, index * 4, group, 1, length);
				append(0x80 | (CRC8.calc(group) & 0x7F), 0x80 | index);
				for (int k = 1; k <= length; k++) {
					append(0x100 | (group[k] & 0xFF));
				}
			}
		}
	}

	private void append(int... values) {
		for (int value : values) {
			encodedData[size++] = value;
		}
	}

	/**
	 * One value for each packet, in order; a value is the packet's length.
	 */
	public int[] getEncodedData() {
		return encodedData;
	}

	/**
	 * The byte the device sends back to confirm it got the network.
	 */
	public byte getRandomChar() {
		return randomChar;
	}
}

package standin;

import com.evtevel.airkiss.util.CRC8;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a Wi-Fi device that learns its network by AirKiss 1.0. It listens on a UDP port of
 * this machine, reads one value from each packet's length, decodes the guide, magic, prefix and
 * sequence fields, checks their CRCs, prints the SSID and password, then sends the random byte
 * as 20 one-byte packets to the sender's port 10000.
 * Run on its own: java -cp target/classes standin.AirKissDevice PORT
 */
public final class AirKissDevice {

    private static final int REPLY_PORT = 10000;
    private static final int REPLY_TIMES = 20;

    public static void main(String[] args) throws IOException {
        receive(Integer.parseInt(args[0]));
    }

    /**
     * Listens on port until one network decodes whole, answers its sender and returns
     * {ssid, password}.
     */
    public static String[] receive(int port) throws IOException {
        try (DatagramSocket socket = new DatagramSocket(port)) {
            System.out.println("AirKiss device listening on UDP port " + port);
            final List<Integer> values = new ArrayList<>();
            final DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            byte[][] decoded = null;
            while (decoded == null) {
                socket.receive(packet);
                values.add(packet.getLength());
                decoded = decode(values);
            }
            final String ssid = new String(decoded[0], StandardCharsets.UTF_8);
            final String password = new String(decoded[1], StandardCharsets.UTF_8);
            System.out.println("AirKiss device decoded SSID " + ssid + ", password " + password);
            for (int i = 0; i < REPLY_TIMES; i++) {
                socket.send(new DatagramPacket(decoded[2], 1, packet.getAddress(), REPLY_PORT));
            }
            return new String[] {ssid, password};
        }
    }

    /**
     * Returns {ssid, password, {random byte}} once the values hold a whole network, else null.
     */
    static byte[][] decode(List<Integer> values) {
        final int magic = findField(values, 0, 0x00);
        if (magic < 0) {
            return null;
        }
        // The sender writes a high nibble of 0 as 0x08, since a packet can't be empty.
        final int length = (values.get(magic) == 0x08 ? 0 : values.get(magic) & 0xF) << 4
                | values.get(magic + 1) & 0xF;
        final int ssidCrc = nibbles(values, magic + 2);

        int prefix = findField(values, magic + 4, 0x40);
        while (prefix >= 0 && (CRC8.calc(new byte[] {(byte) nibbles(values, prefix)}) & 0xFF)
                != nibbles(values, prefix + 2)) {
            prefix = findField(values, prefix + 1, 0x40);
        }
        if (prefix < 0) {
            return null;
        }
        final int passwordLength = nibbles(values, prefix);

        // Each sequence: 0x80 | CRC, 0x80 | index, then 0x100 | byte for up to 4 bytes.
        final int groups = (length + 3) / 4;
        final byte[] data = new byte[length];
        final boolean[] received = new boolean[groups];
        int missing = groups;
        for (int i = prefix + 4; i + 1 < values.size() && missing > 0; i++) {
            final int header = values.get(i);
            final int index = values.get(i + 1) - 0x80;
            if (header < 0x80 || header > 0xFF || index < 0 || index >= groups || received[index]) {
                continue;
            }
            final int count = Math.min(4, length - index * 4);
            if (i + 1 + count >= values.size()) {
                break;
            }
            final byte[] group = new byte[count + 1];
            group[0] = (byte) index;
            boolean whole = true;
            for (int k = 1; k <= count; k++) {
                final int word = values.get(i + 1 + k);
                whole &= word >= 0x100 && word <= 0x1FF;
                group[k] = (byte) word;
            }
            if (whole && (CRC8.calc(group) & 0x7F) == (header & 0x7F)) {
                System.arraycopy(group, 1, data, index * 4, count);
                received[index] = true;
                missing--;
            }
        }
        if (missing > 0) {
            return null;
        }
        final byte[] ssid = Arrays.copyOfRange(data, passwordLength + 1, length);
        if ((CRC8.calc(ssid) & 0xFF) != ssidCrc) {
            return null;
        }
        return new byte[][] {ssid, Arrays.copyOf(data, passwordLength), {data[passwordLength]}};
    }

    /**
     * The first index from start of four values whose high nibbles count up from first's.
     */
    private static int findField(List<Integer> values, int start, int first) {
        for (int i = start; i + 3 < values.size(); i++) {
            int k = 0;
            while (k < 4 && values.get(i + k) >> 4 == (first >> 4) + k) {
                k++;
            }
            if (k == 4) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The byte whose high and low nibbles are the low nibbles of two values in a row.
     */
    private static int nibbles(List<Integer> values, int i) {
        return (values.get(i) & 0xF) << 4 | values.get(i + 1) & 0xF;
    }
}

/*
 * Swaps the high and low four bits of a byte, so 0x1F becomes 0xF1.
 */
package unnamed;

public class ByteUtils {
    public static byte swapNibbles(byte b) {
        byte firstNibble = (byte) (b << 4 & 0xF0);
        // Masking with 0x0F drops the sign bits that >> copies in for negative bytes.
        byte secondNibble = (byte) (b >> 4 & 0x0F);
        byte result = (byte) (firstNibble | secondNibble);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}

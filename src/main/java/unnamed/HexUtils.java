package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 16进制工具类
 *
 */
final public class HexUtils {

  static final byte[] HEX_DIGITS = {
    (byte) '0', (byte) '1', (byte) '2', (byte) '3', (byte) '4', (byte) '5',
    (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
  };

  /**
   * Convert a byte to a 0 left-padded hexadecimal string.
   *
   * @param b the byte to convert
   * @param l the length to pad to
   * @return the hexadecimal String corresponding to the byte
   */
  public static String toHex(byte b, int l) {

    byte[] out = new byte[2];

    int i = b & 0xFF;
    out[0] = HEX_DIGITS[i >>> 4];
    out[1] = HEX_DIGITS[i & 0xF];

    try {
      String result = new String(out, "ASCII");

      StringBuilder sb = new StringBuilder();

      if (result.length() < l) {
        for (i = l - result.length(); i > 0; i--) sb.append('0');
      }

      sb.append(result);
      return sb.toString();
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}

/*
 * Encodes bytes as lowercase hexadecimal text using a 512-entry table built once: the first half
 * holds each byte value's high-nibble digit, the second half, indexed with bit 256 set, its
 * low-nibble digit.
 */
package io.opencensus.trace;

import java.util.Arrays;

public final class LowerCaseBase16Encoding  {

  public static final char[] a = new char[256 * 2];

  static {
    for (int i = 0; i < 256; i++) {
      a[i] = "0123456789abcdef".charAt(i >>> 4);
      a[i | 256] = "0123456789abcdef".charAt(i & 0xF);
    }
  }

  /** Returns the base 16 encoding of the provided bytes. */
  public static String a(byte[] bytes) {
    StringBuilder builder = new StringBuilder(bytes.length * 2);
    for (byte code : bytes) {
      // Masking with 0xFF turns a negative byte such as -1 into 255, so both lookups stay in range
      // and give "ff".
      int c = code & 0xFF;
      builder.append(a[c]);
      builder.append(a[c | 256]);
    }
    return builder.toString();
  }

  static {
    byte[] invertedAlphabet = new byte[128];
    Arrays.fill(invertedAlphabet, (byte) -1);
    for (int i = 0, length = "0123456789abcdef".length(); i < length; i++) {
      invertedAlphabet["0123456789abcdef".charAt(i)] = (byte) i;
    }
  }

}

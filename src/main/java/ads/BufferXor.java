package ads;

import java.nio.ByteBuffer;

final class BufferXor {
  private BufferXor() {
  }

  /** Puts len bytes of in XOR keystream into out; in and out move on by len, keystream is read from 0. */
  static void xor(ByteBuffer out, ByteBuffer in, ByteBuffer keystream, int len) {
    for (int i = 0; i < len; i++) {
      out.put((byte) (in.get() ^ keystream.get(i)));
    }
  }
}

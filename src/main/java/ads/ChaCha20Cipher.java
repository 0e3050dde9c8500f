package ads;

import java.security.InvalidKeyException;

/** ChaCha20 with a 12-byte nonce and a 32-bit block counter (RFC 7539). */
public final class ChaCha20Cipher extends ChaChaCipher {
  private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

  public ChaCha20Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
    super(initialCounter, key);
  }

  @Override
  public int nonceLength() {
    return 12;
  }

  /** The initial block state: constants, key, counter, nonce. */
  @Override
  public int[] chachaCore(int[] nonce, int counter) {
    int[] block = new int[16];
    System.arraycopy(SIGMA, 0, block, 0, 4);
    System.arraycopy(state, 0, block, 4, 8);
    block[12] = counter;
    System.arraycopy(nonce, 0, block, 13, 3);
    return block;
  }
}

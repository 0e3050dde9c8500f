/*
 * Runs ChaCha20Cipher against the fixed vector below: one pass encrypts and a second pass with the
 * same key and nonce decrypts, the keystream works over whole blocks and over empty input, and bad
 * key and nonce lengths are rejected with exact messages.
 */
package ads;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.HexFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChaChaCipherTest {
  // RFC 7539 section 2.4.2
  static final byte[] KEY = HexFormat.of().parseHex(
      "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f");
  static final byte[] NONCE = HexFormat.of().parseHex("000000000000004a00000000");
  static final byte[] PLAIN = ("Ladies and Gentlemen of the class of '99: If I could offer you only"
      + " one tip for the future, sunscreen would be it.").getBytes();
  static final byte[] CIPHER = HexFormat.of().parseHex(
      "6e2e359a2568f98041ba0728dd0d6981e97e7aec1d4360c20a27afccfd9fae0bf91b65c5524733ab8f593dabcd62"
      + "b3571639d624e65152ab8f530c359f0861d807ca0dbf500d6a6156a38e088a22b65e52bc514d16ccf806818ce9"
      + "1ab77937365af90bbf74a35be6b40b8eedf2785e42874d");

  /**
   * The output buffer is exactly the size of the input, so the hasRemaining check proves that
   * processBytes wrote one byte for each input byte.
   */
  static byte[] run(byte[] nonce, byte[] in) throws Exception {
    ByteBuffer out = ByteBuffer.allocate(in.length);
    new ChaCha20Cipher(KEY, 1).processBytes(nonce, out, ByteBuffer.wrap(in));
    assertFalse(out.hasRemaining());
    return out.array();
  }

  @Test
  public void encryptsTheRfcVectorAndDecryptsBack() throws Exception {
    assertArrayEquals(CIPHER, run(NONCE, PLAIN));
    // The ciphertext comes back as the plaintext because XOR with the same keystream undoes
    // itself.
    assertArrayEquals(PLAIN, run(NONCE, CIPHER));
  }

  @Test
  public void wholeBlocksAndEmptyInput() throws Exception {
    // Zero input makes the output the bare keystream, since k XOR 0 = k. The 128 bytes cover two
    // full 64-byte blocks and are longer than PLAIN, so XOR with PLAIN must give CIPHER byte for
    // byte.
    byte[] keystream = run(NONCE, new byte[128]);
    for (int i = 0; i < PLAIN.length; i++) {
      assertEquals(CIPHER[i], (byte) (keystream[i] ^ PLAIN[i]));
    }
    assertEquals(0, run(NONCE, new byte[0]).length);
  }

  @Test
  public void rejectsWrongKeyAndNonceLengths() throws Exception {
    try {
      // A 31-byte key fails in the constructor, before any data is processed.
      new ChaCha20Cipher(new byte[31], 1);
      fail();
    } catch (InvalidKeyException e) {
      assertEquals("The key length in bytes must be 32.", e.getMessage());
    }
    try {
      // An 8-byte nonce fails only when processBytes runs. If nothing throws, fail() raises an
      // AssertionError, which neither catch clause takes.
      run(new byte[8], PLAIN);
      fail();
    } catch (GeneralSecurityException e) {
      assertEquals("The nonce length (in bytes) must be 12", e.getMessage());
    }
  }
}

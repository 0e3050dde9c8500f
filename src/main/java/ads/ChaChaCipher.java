/*
 * Base for a ChaCha-style stream cipher over a 32-byte key; a subclass supplies the nonce length
 * and chachaCore, which builds the 16-word block state from a nonce and counter. keystreamBlock
 * serializes its 16 summed ints as 64 little-endian bytes. processBytes checks the nonce length,
 * then XORs input into output one keystream block at a time, counting up from the initial counter.
 */
package ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class ChaChaCipher {

  public final int counter;

  public int[] state;

  public ChaChaCipher(int initialCounter, byte[] key) throws InvalidKeyException {
    if (key.length != 32) {
      throw new InvalidKeyException("The key length in bytes must be 32.");
    }
    state = ChaChaHelper.toIntArray(key);
    this.counter = initialCounter;
  }

  public abstract int nonceLength();

  public abstract int[] chachaCore(int[] input, int counter);

  // Adds a shuffled copy of the initial block state to itself.
  public final ByteBuffer keystreamBlock(int counter, byte[] nonce) {
    int[] state = chachaCore(ChaChaHelper.toIntArray(nonce), counter);
    int[] stateAux = state.clone();
    ChaChaHelper.applyRounds(stateAux);
    for (int i = 0; i < 16; i++) {
      state[i] += stateAux[i];
    }
    ByteBuffer serializedBlock = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
    serializedBlock.asIntBuffer().put(state, 0, 16);
    return serializedBlock;
  }

  public final void processBytes(byte[] nonce, ByteBuffer outputBuffer, ByteBuffer inputBuffer)
      throws GeneralSecurityException {
    if (nonce.length != nonceLength()) {
      throw new GeneralSecurityException(
          new StringBuilder("The nonce length (in bytes) must be ")
              .append(nonceLength()).toString());
    }
    int remainingBytes = inputBuffer.remaining();
    // The last block takes the remainder, which may be empty.
    int blockNumber = remainingBytes / 64 + 1;
    for (int i = 0; i < blockNumber; i++) {
      ByteBuffer block = keystreamBlock(this.counter + i, nonce);
      if (i == blockNumber - 1) {
        BufferXor.xor(outputBuffer, inputBuffer, block, remainingBytes % 64);
      } else {
        BufferXor.xor(outputBuffer, inputBuffer, block, 64);
      }
    }
  }
}

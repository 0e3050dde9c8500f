/*
 * Stand-in for androidx.activity.s_2, a FLAC helper the minifier put under this name:
 * h(key, buffer) is the number of samples in a frame from its header's block-size key.
 */
package androidx.activity;

import ads.ParsableBuffer;

public final class s_2 {
    private s_2() {
    }

    /**
     * Keys 6 and 7 read the size minus one from the buffer (8 and 16 bits); key 0 is reserved and
     * gives -1.
     */
    public static int h(int key, ParsableBuffer buffer) {
        switch (key) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (key - 2);
            case 6:
                return buffer.readUnsignedByte() + 1;
            case 7:
                return buffer.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (key - 8);
            default:
                return -1;
        }
    }
}

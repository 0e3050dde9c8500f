/*
 * A cursor over a byte array: each read advances position, and multi-byte values are built
 * big-endian from unsigned bytes. Only setPosition checks bounds, against limit; the reads check
 * nothing, so reading past the array throws ArrayIndexOutOfBoundsException.
 */
package ads;

/** Big-endian reads from data[position..limit). */
public final class ParsableBuffer {
    public final byte[] data;
    public int limit;
    public int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public void setPosition(int position) {
        // position equal to limit is allowed and means nothing is left to read.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        // Masking with 0xff turns a negative byte into its unsigned value, so byte -1 reads as
        // 255.
        return data[position++] & 0xff;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public long readLong() {
        // Each short is widened before shifting, since an int shifted by 48 would shift by only
        // 16.
        return (long) readUnsignedShort() << 48 | (long) readUnsignedShort() << 32
                | (long) readUnsignedShort() << 16 | readUnsignedShort();
    }

    /**
     * Reads a number coded as in UTF-8 (1 to 7 bytes), as FLAC frame headers hold the frame or
     * sample number. Throws NumberFormatException for a malformed code.
     */
    public long readEncodedLong() {
        int first = data[position] & 0xff;
        // Inverting the byte and moving it into the top bits makes the leading-zero count equal
        // the count of leading 1 bits: 0xC3 gives 2, 0x41 gives 0, 0xFF gives 32.
        int length = Integer.numberOfLeadingZeros(~first << 24);
        // A count of 1 marks a continuation byte (10xxxxxx), which cannot start a code; counts
        // above 7 have no form.
        if (length == 1 || length > 7) {
            throw new NumberFormatException("Invalid first byte of an encoded long: " + first);
        }
        // The mask keeps the first byte's payload bits: for length 2 it is 0x1f, so 0xC3 gives 3.
        long value = length == 0 ? first : first & (0x7f >> length);
        for (int i = 1; i < length; i++) {
            int next = data[position + i] & 0xff;
            if ((next & 0xc0) != 0x80) {
                throw new NumberFormatException("Invalid continuation byte of an encoded long: " + next);
            }
            // Each continuation byte adds 6 bits: C3 A9 gives 3 << 6 | 0x29 = 233.
            value = value << 6 | (next & 0x3f);
        }
        // max makes a one-byte code (length 0) advance by 1; position moves only after every byte
        // passed, so a throw leaves it unchanged.
        position += Math.max(length, 1);
        return value;
    }
}

/*
 * Reads unsigned bit fields of 1 to 32 bits, most significant first, from a byte array; bitPos
 * counts bits already used in the byte at bytePos.
 */
package app.io;

public final class BitReader {
    public final byte[] data;
    public int bytePos;
    public int bitPos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public BitReader(int bytePos, byte[] data, int bitPos) {
        this.data = data;
        this.bytePos = bytePos;
        this.bitPos = bitPos;
    }

    /**
     * E.g. a 2-byte array at bytePos 0 and bitPos 4 has 12 bits left.
     */
    public int bitsRemaining() {
        return ((this.data.length - this.bytePos) * 8) - this.bitPos;
    }

    // Reads up to 32 bits, most significant bit first.
    public int readBits(int numBits) {
        if (numBits <= 0 || numBits > 32 || numBits > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int shift;
        int bits;
        int result = 0;
        // A read that ends inside this byte leaves numBits at 0, so the next branch only runs from
        // a byte boundary.
        if (this.bitPos > 0) {
            // finish the partly consumed byte first
            shift = 8 - this.bitPos;
            bits = numBits < shift ? numBits : shift;
            shift -= bits;
            // The mask is at most 255, which also strips the sign extension of the signed byte.
            result = (((255 >> (8 - bits)) << shift) & this.data[this.bytePos]) >> shift;
            numBits -= bits;
            this.bitPos += bits;
            if (this.bitPos == 8) {
                this.bitPos = 0;
                this.bytePos++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                result = (result << 8) | (this.data[this.bytePos] & 255);
                this.bytePos++;
                numBits -= 8;
            }
            if (numBits > 0) {
                // take the leading bits of the next byte
                shift = 8 - numBits;
                bits = ((this.data[this.bytePos] & 255) >> shift) << shift;
                // E.g. data {0xB4, 0x0F}, bitPos 4, readBits(8): the first branch yields 0x4 and
                // moves to byte 1, then this appends its top nibble 0x0, giving 0x40.
                result = (bits >> shift) | (result << numBits);
                this.bitPos += numBits;
            }
        }
        return result;
    }
}

/*
 * Fixed-size byte grid stored by rows as bytes[y][x], so every accessor takes x before y. toString
 * draws the grid one row per line with two characters per cell.
 */
package codec.data;

public final class ByteMatrix {

    public final byte[][] bytes;
    public final int width;
    public final int height;

    public ByteMatrix(int width, int height) {
        bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return bytes[y][x];
    }

    public void set(int x, int y, int value) {
        // The value is narrowed to a byte, so 300 is stored as 44.
        bytes[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        bytes[y][x] = (byte) (value ? 1 : 0);
    }

    @Override
    public String toString() {
        // Sized for two characters per cell plus two spare; the builder grows if the row newlines
        // need more room.
        final StringBuilder result = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            final byte[] bytesY = bytes[y];
            for (int x = 0; x < width; ++x) {
                switch (bytesY[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    // Any value other than 0 or 1, such as 2 or -1, prints as two spaces.
                    default:
                        result.append("  ");
                        break;
                }
            }
            result.append('\n');
        }
        return result.toString();
    }


}

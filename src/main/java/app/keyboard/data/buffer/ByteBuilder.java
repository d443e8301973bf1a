package app.keyboard.data.buffer;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * A growing byte buffer: started from bytes or from formatted text, appended to, and copied out by range.
 */
public class ByteBuilder {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public ByteBuilder(byte[] data) {
        append(data);
    }

    public ByteBuilder(String format, Object... args) {
        append(String.format(format, args).getBytes());
    }

    public ByteBuilder append(byte[] data) {
        out.write(data, 0, data.length);
        return this;
    }

    // Bytes from start (inclusive) to end (exclusive).
    public byte[] copyRange(int start, int end) {
        return Arrays.copyOfRange(out.toByteArray(), start, end);
    }
}

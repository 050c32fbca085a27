/*
 * Reads an InputStream fully into one byte array. Bytes land in a queue of chunks that grow in
 * size, and concatChunks then copies them into one array of exactly the number of bytes read. The
 * static initializer creates a ByteStreamDefaults instance when the class first loads.
 */
package app.bytes;

import util.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreamReader {
    static {
        new ByteStreamDefaults();
    }

    // Joins the queued chunks into a single array of the given length.
    public static byte[] concatChunks(ArrayDeque chunks, int totalLength) {
        // An empty queue yields an empty array, whatever totalLength is.
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] head = (byte[]) chunks.remove();
        if (head.length == totalLength) {
            return head;
        }
        int remaining = totalLength - head.length;
        byte[] result = Arrays.copyOf(head, totalLength);
        while (remaining > 0) {
            byte[] next = (byte[]) chunks.remove();
            // Example: chunks of 128 and 512 bytes with totalLength 200 copy 72 bytes of the
            // second chunk to offset 128, so the unread tail of a partly filled last chunk is
            // dropped.
            int min = Math.min(remaining, next.length);
            System.arraycopy(next, 0, result, totalLength - remaining, min);
            remaining -= min;
        }
        return result;
    }

    // Reads the stream in growing chunks, up to Integer.MAX_VALUE - 8 bytes.
    public static byte[] drainToBytes(InputStream inputStream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes. Each filled chunk then
        // quadruples the size while it is below 4096 (128, 512, 2048, 8192) and doubles it after
        // that.
        int min = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(min, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            chunks.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatChunks(chunks, total);
                }
                offset += read;
                total += read;
            }
            min = ViewUtils.clampToInt((long) min * (min < 4096 ? 4 : 2));
        }
        // After the cap is reached, one more byte is probed; any data left means the stream cannot
        // fit, so an OutOfMemoryError is thrown.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(chunks, 2147483639);
    }
}

/*
 * Each construction builds a new session id and writes it to a static field shared by all
 * instances, so toString on any instance returns the newest id. Ten bytes are packed: four of
 * epoch seconds, two of the millisecond remainder, two of a process-wide counter and two of the
 * process id. Twelve characters of a hash of the install identifier follow, and the whole string
 * is upper-cased.
 */
package app.task2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {
   public static final AtomicLong counter;
   public static String sessionId;

   public SessionIdGenerator(InstallIdSource idSource) {
      long now = (new Date()).getTime();
      long seconds = now / 1000L;
      long millis = now % 1000L;
      ByteBuffer buffer = ByteBuffer.allocate(4);
      // The seconds value is truncated to int before it is written.
      buffer.putInt((int)seconds);
      buffer.order(ByteOrder.BIG_ENDIAN);
      ((Buffer) buffer).position(0);
      byte[] secondsBytes = buffer.array();
      byte seconds0 = secondsBytes[0];
      byte seconds1 = secondsBytes[1];
      byte seconds2 = secondsBytes[2];
      byte seconds3 = secondsBytes[3];
      byte[] millisBytes = toShortBytes(millis);
      byte millis0 = millisBytes[0];
      byte millis1 = millisBytes[1];
      // Only the low 16 bits reach the id, so for example count 65537 yields the bytes 0x00 0x01.
      long count = counter.incrementAndGet();
      byte[] countBytes = toShortBytes(count);
      byte count0 = countBytes[0];
      byte count1 = countBytes[1];
      byte[] pidBytes = toShortBytes(Integer.valueOf(android.os.Process.myPid()).shortValue());
      byte[] idBytes = new byte[]{seconds0, seconds1, seconds2, seconds3, millis0, millis1, count0, count1, pidBytes[0], pidBytes[1]};
      String idHash = ToggleAction.hashToHex(idSource.getIdentifier());
      String idHex = ToggleAction.toHex(idBytes);
      Locale locale = Locale.US;
      // The three slices join the first 20 characters of idHex back together in order, and then
      // the first 12 hash characters follow.
      sessionId = String.format(locale, "%s%s%s%s", idHex.substring(0, 12), idHex.substring(12, 16), idHex.subSequence(16, 20), idHash.substring(0, 12)).toUpperCase(locale);
   }

   /**
    * Keeps the low 16 bits in big-endian order; for example, 999 becomes 0x03E7, which is {0x03,
    * 0xE7}.
    */
   public static byte[] toShortBytes(long value) {
      ByteBuffer buffer = ByteBuffer.allocate(2);
      buffer.putShort((short)((int)value));
      buffer.order(ByteOrder.BIG_ENDIAN);
      ((Buffer) buffer).position(0);
      return buffer.array();
   }

   public final String toString() {
      return sessionId;
   }

   static {
      counter = new AtomicLong(0L);
   }

}

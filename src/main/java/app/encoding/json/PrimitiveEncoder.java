/*
 * Writes a String or a Boolean as a bare JSON value through the NameEncoder it is given; the kind
 * chosen at construction decides which.
 */
package app.encoding.json;

import app.encoding.ArrayEncoder;
import app.encoding.NameEncoder;

import java.io.IOException;

public final class PrimitiveEncoder implements ArrayEncoder {
  // 0 writes strings, any other kind writes booleans.
  public final int kind;

  public PrimitiveEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object obj, Object encoder) throws IOException {
    // The value is cast to match kind, so a value of the wrong type for the kind throws
    // ClassCastException.
    switch (kind) {
      case 0:
        ((NameEncoder) encoder).beginField((String) obj);
        return;
      default:
        ((NameEncoder) encoder).writeNullable(((Boolean) obj).booleanValue());
        return;
    }
  }
}

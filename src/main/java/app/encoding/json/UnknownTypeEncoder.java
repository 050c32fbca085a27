package app.encoding.json;

import app.encoding.ObjectEncoder;

import com.google.firebase.encoders.EncodingException;

/**
 * Fallback object encoder. Fails for unknown types with {@link EncodingException}.
 */
public final class UnknownTypeEncoder implements ObjectEncoder {
  /**
   * Always throws, and never writes anything. The message reads the argument's class, so the first
   * argument must be non-null.
   */
  @Override
  public final void encode(Object o, Object o2) {
    throw new EncodingException(
        "Couldn't find encoder for type " + o.getClass().getCanonicalName());
  }
}

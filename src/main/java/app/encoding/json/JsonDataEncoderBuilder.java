/*
 * Collects the encoders JsonValueWriter uses. Object encoders write a class as a JSON object,
 * value encoders write it as a plain value, and a fallback covers classes with neither. String,
 * Boolean and Date start out with value encoders.
 */
package app.encoding.json;

import app.encoding.ObjectEncoder;
import app.encoding.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

/**
 * Registry of object and value encoders used for writing JSON.
 */
public final class JsonDataEncoderBuilder implements EncoderConfig {
  public static final UnknownTypeEncoder DEFAULT_FALLBACK_ENCODER = new UnknownTypeEncoder();

  public static final PrimitiveEncoder STRING_ENCODER = new PrimitiveEncoder(0);
  public static final PrimitiveEncoder BOOLEAN_ENCODER = new PrimitiveEncoder(1);
  public static final DateEncoder DATE_ENCODER = new DateEncoder();

  public final HashMap objectEncoders = new HashMap();
  public final HashMap valueEncoders = new HashMap();
  public final UnknownTypeEncoder fallbackEncoder;
  public boolean ignoreNullValues = false;

  public JsonDataEncoderBuilder() {
    this.fallbackEncoder = DEFAULT_FALLBACK_ENCODER;
    // Each put into one map is paired with a remove from the other, so through this constructor
    // and registerEncoder a class sits in at most one map.
    valueEncoders.put(String.class, STRING_ENCODER);
    objectEncoders.remove(String.class);
    valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
    objectEncoders.remove(Boolean.class);
    valueEncoders.put(Date.class, DATE_ENCODER);
    objectEncoders.remove(Date.class);
  }

  /**
   * Returns this so calls can chain; registering the same class twice keeps only the latest
   * encoder and drops any value encoder.
   */
  public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
    this.objectEncoders.put(cls, objectEncoder);
    this.valueEncoders.remove(cls);
    return this;
  }
}

package app.encoding;

import java.io.IOException;

/**
 * Adds values to an encoding context, each under a given field descriptor.
 */
public interface ValueEncoder {

  /**
   * Each add returns the encoder so calls can be chained; failures surface as IOException.
   */
  ValueEncoder add(FieldDescriptor fieldDescriptor, Object value) throws IOException;

  ValueEncoder addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;

  ValueEncoder addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

  ValueEncoder addBoolean(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}

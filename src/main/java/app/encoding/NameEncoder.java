/*
 * Both methods return an encoder, letting field and nullability calls be chained.
 */
package app.encoding;

import java.io.IOException;

public interface NameEncoder {

  NameEncoder beginField(String nameStr) throws IOException;

  NameEncoder writeNullable(boolean asNullable) throws IOException;
}

/*
 * Runtime-retained annotation with a required string value and an opt-in flag that allows
 * non-ASCII values.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Header {
    boolean allowUnsafeNonAsciiValues() default false;

    String value();
}

/*
 * Runtime-retained annotation with a required array of strings and an opt-in flag for non-ASCII
 * values.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
    boolean allowUnsafeNonAsciiValues() default false;

    String[] value();
}

/*
 * Runtime-retained annotation whose only element is an opt-in flag for non-ASCII values.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HeaderFlag {
    boolean allowUnsafeNonAsciiValues() default false;
}

/*
 * Annotation kept at runtime, carrying a string value and optional alternate strings that default
 * to none.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateValueAnnotation {
    String value();
    String[] alternate() default {};
}

/*
 * Annotation kept at runtime, carrying a class value and a nullSafe flag that defaults to true.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeValueAnnotation {
    Class value();
    boolean nullSafe() default true;
}

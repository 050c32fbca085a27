/*
 * Runtime-retained annotation whose only element, encoded, defaults to false.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PathMap {
    boolean encoded() default false;
}

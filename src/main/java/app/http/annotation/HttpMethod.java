/*
 * Runtime-retained annotation with a required method name, an optional path and a hasBody flag
 * that is off by default.
 */
package app.http.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMethod {
    boolean hasBody() default false;

    String method();

    String path() default "";
}

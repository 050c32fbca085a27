/*
 * Holds one shared ComposableLambda, created once in the static initializer, that wraps
 * IndexedLambda(7) with a fixed key and tracking turned off.
 */
package app.config;

import app.book.audio.IndexedLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AppConfig {
   public static final ComposableLambda defaultConfig;

   static {
      IndexedLambda lambda = new IndexedLambda(7);
      defaultConfig = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(844801706, false, lambda);
   }
}

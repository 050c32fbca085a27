package app.config;

import app.book.audio.IndexedLambda;

import n1.e_2;

/**
 * Shared default composable configuration, built once when the class loads.
 */
public abstract class AppConfig {
   public static final e_2 defaultConfig;

   static {
      IndexedLambda lambda = new IndexedLambda(7);
      defaultConfig = new e_2(844801706, lambda, false);
   }
}

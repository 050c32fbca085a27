/*
 * Holds three shared spacing values, 10, 32 and 96, set once in a static initializer.
 */
package app.designsystem.component;

public abstract class Dimens {
  public static final float SpacingSmall;
  public static final float SpacingLarge;
  public static final float SpacingXLarge;

  static {
    SpacingSmall = 10;
    SpacingLarge = 32;
    SpacingXLarge = 96;
  }
}

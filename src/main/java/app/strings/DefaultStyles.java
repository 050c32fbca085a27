/*
 * Holds one shared z2_2, built once from SwitchProvider(21) when the class initializes.
 */
package app.strings;

import app.navigation.SwitchProvider;

import f1.z2_2;

public abstract class DefaultStyles {

    public static final z2_2 defaultStyle = new z2_2(new SwitchProvider(21));
}

/*
 * Builds one shared PrayerSettings at class load from fixed values. The assignment to theme passes
 * the same DefaultTheme instance as both final arguments.
 */
package app.content;

import app.download.status.JsonUtils;

public abstract class DefaultPrayerSettings {
   public static final PrayerSettings defaultSettings;

   static {
      ThemeType theme;
      defaultSettings = new PrayerSettings(-1, "\u0646\u0645\u0627\u06cc\u0647 \u0648\u0627\u0644\u0639\u0635\u0631", 0, "", 0, 0, "", "", JsonUtils.listOfSingle(""), "\u067e\u06cc\u0634 \u0641\u0631\u0636", theme = DefaultTheme.instance, theme);
   }
}

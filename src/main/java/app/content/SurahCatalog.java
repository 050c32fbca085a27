/*
 * Fixed list of three QuranSurah entries built once at class load. The first and third use
 * Region.Mecca and the second uses Region.Medina.
 */
package app.content;

import app.download.status.JsonUtils;

import java.util.List;

/**
 * Static catalog of surahs.
 */
public abstract class SurahCatalog {
    public static final List surahs = JsonUtils.listOf(new QuranSurah[]{new QuranSurah(1, 2, "\u0633\u0648\u0631\u0647 \u06f1", 1.0F, 120, Region.Mecca), new QuranSurah(2, 2, "\u0633\u0648\u0631\u0647 \u06f2", 2.0F, 32, Region.Medina), new QuranSurah(3, 2, "\u0633\u0648\u0631\u0647 \u06f3", 3.0F, 67, Region.Mecca)});
}

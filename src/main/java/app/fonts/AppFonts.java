package app.fonts;

import app.datastore.provider.LazyProvider;

import factory.StateFactory;

import font.FontFamily;
import font.FontWeight;

import ir.obronix.android.R;

import material.TypographyScheme;

import resources.StringResources;

import runtime.FontConfig;

import text.TextStyle;

import static util.Extensions.sp;

/**
 * Holds the app's font families, the typography scheme built on them and the font configuration.
 * They are all built once in the static initializer when the class is first used.
 */
public abstract class AppFonts {
    public static final FontFamily yekanFamily;
    public static final FontFamily parastooFamily;
    public static final FontFamily bNazaninFamily;
    public static final FontFamily iranSansFamily;
    public static final FontFamily nabiFamily;
    public static final FontFamily neiriziFamily;

    public static final FontFamily thuluthFamily;
    public static final FontFamily alQalamFamily;
    public static final FontFamily quranTahaFamily;
    public static final FontFamily uthmanTahaFamily;
    public static final TypographyScheme typography;
    public static final FontConfig fontConfig;

    static {
        // The family registers six weights. A weight not in the list is resolved by the font
        // system from these six.
        yekanFamily = StateFactory.fontFamily(
                StringResources.font(R.font.iran_yekan_extra_bold, FontWeight.extraBold),
                StringResources.font(R.font.iran_yekan_bold, FontWeight.bold),
                StringResources.font(R.font.iran_yekan_demi_bold, FontWeight.demiBold),
                StringResources.font(R.font.iran_yekan_regular, FontWeight.regular),
                StringResources.font(R.font.iran_yekan_medium, FontWeight.medium),
                StringResources.font(R.font.iran_yekan_light, FontWeight.light)
        );
        // Each of these families registers only a regular weight. Bold or light text in them
        // depends on whatever the font system does when a weight is missing.
        parastooFamily = StateFactory.fontFamily(
                StringResources.font(R.font.parastoo, FontWeight.regular)
        );
        bNazaninFamily = StateFactory.fontFamily(
                StringResources.font(R.font.b_nazanin, FontWeight.regular)
        );
        iranSansFamily = StateFactory.fontFamily(
                StringResources.font(R.font.iran_sans_regular, FontWeight.regular)
        );

        nabiFamily = StateFactory.fontFamily(
                StringResources.font(R.font.nabi, FontWeight.regular)
        );
        neiriziFamily = StateFactory.fontFamily(
                StringResources.font(R.font.neirizi, FontWeight.regular)
        );
        thuluthFamily = StateFactory.fontFamily(
                StringResources.font(R.font.a_thuluth, FontWeight.regular)
        );
        alQalamFamily = StateFactory.fontFamily(
                StringResources.font(R.font.al_qalam, FontWeight.regular)
        );
        quranTahaFamily = StateFactory.fontFamily(
                StringResources.font(R.font.quran_taha, FontWeight.regular)
        );
        uthmanTahaFamily = StateFactory.fontFamily(
                StringResources.font(R.font.uthman_taha, FontWeight.regular)
        );

        // Each style sets only font size and line height; the last constructor argument is the default-parameter mask
        typography = new TypographyScheme(
                yekanFamily,
                new TextStyle(0L, sp(56), null, null, 0L, 0, sp(64), 16646141),
                new TextStyle(0L, sp(18), null, null, 0L, 0, sp(32), 16646141),
                new TextStyle(0L, sp(16), null, null, 0L, 0, sp(24), 16646141),
                new TextStyle(0L, sp(14), null, null, 0L, 0, sp(24), 16646141),
                new TextStyle(0L, sp(10), null, null, 0L, 0, sp(16), 16646141),
                new TextStyle(0L, sp(14), null, null, 0L, 0, sp(20), 16646141),
                new TextStyle(0L, sp(12), null, null, 0L, 0, sp(20), 16646141),
                new TextStyle(0L, sp(12), null, null, 0L, 0, sp(20), 16646141),
                new TextStyle(0L, sp(12), null, null, 0L, 0, sp(20), 16646141),
                8544
        );

        // The 28 is passed to LazyProvider as it stands. Nothing in this file uses it.
        fontConfig = new FontConfig(new LazyProvider(28));
    }
}

package rb;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.material.Typography;
import app.fonts.AppFonts;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;

/** Adapter: {@code rb.a_2} is the shrinker's merged short name of library functions: {@code e0} Result's throwOnFailure, {@code U} painterResource, {@code G} Int.sp, {@code T} TextUnit(value, type) (the type's packed bits: 4294967296 is Sp); {@code v}, {@code I} and {@code E} the theme's colours, typography and shapes (ObronixTheme's getters, read from their composition locals). */
public final class a_2 {
    private a_2() {}

    public static void e0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static long T(float value, long type) {
        return androidx.compose.ui.unit.TextUnitKt.pack(type, value);
    }

    public static long G(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    public static Painter U(int id, int unused, Composer composer) {
        // The int after the id is ignored. painterResource always gets 0 as its changed flags.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static ColorScheme v(Composer composer) {
        return composer.consume(ColorSchemeLocal.LocalColorScheme);
    }

    public static ShapeStyles E(Composer composer) {
        return new ShapeStyles(composer.consume(ir.obronix.android.core.designsystem.theme.ObronixTheme.LocalShapes));
    }

    public static TypographyStyles I(Composer composer) {
        return new TypographyStyles(composer.consume(AppFonts.fontConfig));
    }
}

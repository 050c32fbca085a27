/*
 * Composable content for the player control sheet, with two behaviours chosen by variant. Variant
 * 0, set by the first constructor, calls AppSurface.Surface in the theme's surface-container
 * colour and places a ScreenContentLambda built from the captured fields inside it. Variant 1, set
 * by the second constructor, calls BookReaderScreenKt.PlayerControlSheet with the same fields. The
 * two constructors take the same values in different orders, so a caller must match the order of
 * the one it uses.
 */
package app.book2;

import app.content.ReciteSettings;
import app.content.Reciter;
import app.content.ViewState;
import app.di.AppSurface;
import app.fonts.ColorScheme;
import app.fonts.ColorSchemeLocal;
import app.playback.PlayerState;
import app.screens.ScreenContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlContent implements Function2 {
   public final int variant;
   /**
    * Joined last onto the surface modifier in variant 0, and passed first to PlayerControlSheet in
    * variant 1.
    */
   public final androidx.compose.ui.Modifier alignment;
   public final Reciter playerFilter;
   public final ViewState playerSeek;
   public final Function0 playerSettings;
   public final Function1 updateAction;
   public final ReciteSettings playerFilter1;
   public final PlayerState contentSelectAction;
   public final Function0 ready;

   public PlayerControlContent(
      androidx.compose.ui.Modifier alignment,
      Reciter playerFilter,
      ViewState playerSeek,
      Function0 playerSettings,
      Function1 updateAction,
      ReciteSettings playerFilter1,
      PlayerState contentSelectAction,
      Function0 ready
   ) {
      this.variant = 0;
      this.alignment = alignment;
      this.playerFilter = playerFilter;
      this.playerSeek = playerSeek;
      this.playerSettings = playerSettings;
      this.updateAction = updateAction;
      this.playerFilter1 = playerFilter1;
      this.contentSelectAction = contentSelectAction;
      this.ready = ready;
   }

   public PlayerControlContent(
      androidx.compose.ui.Modifier alignment,
      Reciter playerFilter,
      PlayerState contentSelectAction,
      ReciteSettings playerFilter1,
      ViewState playerSeek,
      Function0 playerSettings,
      Function1 updateAction,
      Function0 ready,
      int flags
   ) {
      this.variant = 1;
      this.alignment = alignment;
      this.playerFilter = playerFilter;
      this.contentSelectAction = contentSelectAction;
      this.playerFilter1 = playerFilter1;
      this.playerSeek = playerSeek;
      this.playerSettings = playerSettings;
      this.updateAction = updateAction;
      this.ready = ready;
   }

   @Override
   public final Object invoke(Object slot, Object takeoverAction) {
      switch (this.variant) {
         case 0: {
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            // Worked example: flags 2 give O the arguments 0 and false, and flags 3 give 1 and
            // true. When O returns false, only R runs.
            int changedFlags = (Integer) takeoverAction;
            if (slotTable.O(changedFlags & 1, (changedFlags & 3) != 2)) {
               // Each e call under a true c() here is closed by a d call further down under the
               // same check, so the pairs nest and the colors pair closes before the outer one.
               if (f1.t_2.c()) {
                  f1.t_2.e("ir.obronix.android.feature.book.reader.PlayerControlSheet.<anonymous> (BookReaderScreen.kt:1139)");
               }
               float padding = 16;
               // The values 16 and 1.0F shape the base modifier, and the captured alignment
               // modifier is joined after them with k.
               androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.c(d0.k.s(u1.n_2.a, padding), 1.0F).k(this.alignment);
               if (f1.t_2.c()) {
                  f1.t_2.e("ir.obronix.android.core.designsystem.theme.ObronixTheme.<get-colors> (Theme.kt:131)");
               }
               // Reads the ColorScheme from ColorSchemeLocal through the composer.
               // getSurfaceContainer then supplies the surface colour.
               ColorScheme colors = (ColorScheme) slotTable.j(ColorSchemeLocal.LocalColorScheme);
               if (f1.t_2.c()) {
                  f1.t_2.d();
               }
               long color = colors.getSurfaceContainer();
               // ScreenContentLambda receives seven captured fields, all except alignment, which
               // is used only in the surface modifier.
               AppSurface.Surface(
                  modifier,
                  l0.f_2.b(20),
                  color,
                  0L,
                  null,
                  6,
                  n1.f_2.d(
                     -1811705366,
                     new ScreenContentLambda(this.playerFilter, this.playerSeek, this.playerSettings, this.updateAction, this.playerFilter1, this.contentSelectAction, this.ready),
                     slotTable
                  ),
                  slotTable,
                  1769472,
                  24
               );
               if (f1.t_2.c()) {
                  f1.t_2.d();
               }
            } else {
               slotTable.R();
            }

            return Unit.INSTANCE;
         }
         default: {
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            // Variant 1 ignores the second invoke argument and passes G(1) as the changed value
            // instead.
            int changed = f1.z_2.G(1);
            BookReaderScreenKt.PlayerControlSheet(
               this.alignment,
               this.playerFilter,
               this.contentSelectAction,
               this.playerFilter1,
               this.playerSeek,
               this.playerSettings,
               this.updateAction,
               this.ready,
               slotTable,
               changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}

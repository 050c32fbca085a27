/*
 * Composable body for the book reader screen, with two variants set by the constructor used.
 * Variant 1, from the constructor with the trailing int, calls
 * BookReaderScreenKt.BookReaderStateContent with all fourteen captured values. Variant 0 treats
 * contentItem as a ReaderSuccess and wraps onInvite in a CallbackLambda and onLanguage in a
 * PageSelectAction. It keeps both wrappers across passes through the composer and calls
 * BookReaderScreenKt.BookReaderContents with the wrappers in place of the original callbacks.
 */
package app.book2;

import app.actions.NavigateAction;
import app.actions.RouteNavigator;
import app.callbacks.CallbackLambda;
import app.content.PlaybackEventContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderScreenContent implements Function2 {
   public final int variant;
   /**
    * Any ReaderSource works in variant 1. Variant 0 requires a ReaderSuccess and throws
    * ClassCastException otherwise.
    */
   public final ReaderSource contentItem;
   public final PlaybackEventContext context;
   public final androidx.compose.material.ScaffoldState snackbarState;
   public final Function0 onBack;
   public final Function2 onSettingSelect;
   public final Function1 onAction;
   public final RouteNavigator navigator;
   public final Function1 onChapter;
   public final NavigateAction onNavigate;
   public final RouteNavigator onSettings;
   public final Function1 onMenu;
   public final Function1 onShare;
   public final Function1 onInvite;
   public final Function2 onLanguage;

   public ReaderScreenContent(
      ReaderSource contentItem,
      PlaybackEventContext context,
      androidx.compose.material.ScaffoldState snackbarState,
      Function0 onBack,
      Function2 onSettingSelect,
      Function1 onAction,
      RouteNavigator navigator,
      Function1 onChapter,
      NavigateAction onNavigate,
      RouteNavigator onSettings,
      Function1 onMenu,
      Function1 onShare,
      Function1 onInvite,
      Function2 onLanguage
   ) {
      this.variant = 0;
      this.contentItem = contentItem;
      this.context = context;
      this.snackbarState = snackbarState;
      this.onBack = onBack;
      this.onSettingSelect = onSettingSelect;
      this.onAction = onAction;
      this.navigator = navigator;
      this.onChapter = onChapter;
      this.onNavigate = onNavigate;
      this.onSettings = onSettings;
      this.onMenu = onMenu;
      this.onShare = onShare;
      this.onInvite = onInvite;
      this.onLanguage = onLanguage;
   }

   /**
    * Same parameters and order as the first constructor, plus a trailing int; calling it sets
    * variant 1.
    */
   public ReaderScreenContent(
      ReaderSource contentItem,
      PlaybackEventContext context,
      androidx.compose.material.ScaffoldState snackbarState,
      Function0 onBack,
      Function2 onSettingSelect,
      Function1 onAction,
      RouteNavigator navigator,
      Function1 onChapter,
      NavigateAction onNavigate,
      RouteNavigator onSettings,
      Function1 onMenu,
      Function1 onShare,
      Function1 onInvite,
      Function2 onLanguage,
      int flags
   ) {
      this.variant = 1;
      this.contentItem = contentItem;
      this.context = context;
      this.snackbarState = snackbarState;
      this.onBack = onBack;
      this.onSettingSelect = onSettingSelect;
      this.onAction = onAction;
      this.navigator = navigator;
      this.onChapter = onChapter;
      this.onNavigate = onNavigate;
      this.onSettings = onSettings;
      this.onMenu = onMenu;
      this.onShare = onShare;
      this.onInvite = onInvite;
      this.onLanguage = onLanguage;
   }

   @Override
   public final Object invoke(Object slot, Object onMenu) {
      switch (this.variant) {
         case 0: {
            androidx.compose.runtime.Composer slotTable = (androidx.compose.runtime.Composer) slot;
            int changedFlags = (Integer) onMenu;
            // Flags 3 give O the arguments 1 and true, and flags 2 give 0 and false. When O
            // returns false only R runs, and neither wrapper is touched.
            if (slotTable.O(changedFlags & 1, (changedFlags & 3) != 2)) {
               if (f1.t_2.c()) {
                  f1.t_2.e("ir.obronix.android.feature.book.reader.BookReaderScreen.<anonymous> (BookReaderScreen.kt:329)");
               }

               ReaderSource contentItem = this.contentItem;
               // Because this cast comes first, the PageSelectAction built below always receives a
               // ReaderSuccess, so its own cast cannot fail.
               ReaderSuccess success = (ReaderSuccess) contentItem;
               Function1 onInvite = this.onInvite;
               // The CallbackLambda is rebuilt only when f reports a change for onInvite or L
               // returns the f1.m_2.a marker. Otherwise the stored one is reused.
               boolean changed = slotTable.f(onInvite);
               Object remembered = slotTable.L();
               Object empty = f1.m_2.a;
               if (changed || remembered == empty) {
                  remembered = new CallbackLambda(onInvite, 12);
                  slotTable.i0(remembered);
               }

               // Either the value from L or the new CallbackLambda; it is used in place of
               // onInvite for BookReaderContents.
               Function1 inviteAction = (Function1) remembered;
               Function2 onLanguage = this.onLanguage;
               // Keyed on both onLanguage and contentItem and joined with a plain |, so both
               // checks always run. A change reported for either one rebuilds the
               // PageSelectAction.
               boolean languageChanged = slotTable.f(onLanguage) | slotTable.h(contentItem);
               Object rememberedPage = slotTable.L();
               if (languageChanged || rememberedPage == empty) {
                  // Variant 0 of PageSelectAction; its two branches behave the same.
                  rememberedPage = new PageSelectAction(onLanguage, contentItem, 0);
                  slotTable.i0(rememberedPage);
               }

               Function1 pageAction = (Function1) rememberedPage;
               BookReaderScreenKt.BookReaderContents(
                  success,
                  this.context,
                  this.snackbarState,
                  this.onBack,
                  this.onSettingSelect,
                  this.onAction,
                  this.navigator,
                  this.onChapter,
                  this.onNavigate,
                  this.onSettings,
                  this.onMenu,
                  this.onShare,
                  inviteAction,
                  pageAction,
                  slotTable,
                  0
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
            // Variant 1 ignores the second argument and passes G(12582913).
            int changed = f1.z_2.G(12582913);
            BookReaderScreenKt.BookReaderStateContent(
               this.contentItem,
               this.context,
               this.snackbarState,
               this.onBack,
               this.onSettingSelect,
               this.onAction,
               this.navigator,
               this.onChapter,
               this.onNavigate,
               this.onSettings,
               this.onMenu,
               this.onShare,
               this.onInvite,
               this.onLanguage,
               slotTable,
               changed
            );
            return Unit.INSTANCE;
         }
      }
   }
}

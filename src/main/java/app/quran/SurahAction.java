/*
 * Click callback for a surah item that forwards its id and name to a four-argument handler. The
 * item is stored as an IndexedItem, but each branch casts it to QuranSurah, so any other
 * IndexedItem throws ClassCastException when invoked. Kind 0 passes ContentType.QURAN_SURAH and
 * null; every other kind passes the surah index and Boolean.FALSE.
 */
package app.quran;

import app.content.ContentType;
import app.content.IndexedItem;
import app.content.QuranSurah;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class SurahAction implements Function0 {
    public final int kind;
    public final IndexedItem surah;
    public final Function4 handler;

    public SurahAction(Function4 handler, IndexedItem surah, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.surah = surah;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                QuranSurah surah = (QuranSurah) this.surah;
                this.handler.invoke(
                        surah.getId(),
                        surah.getName(),
                        ContentType.QURAN_SURAH,
                        null
                );
                return Unit.INSTANCE;
            }
            // The index and FALSE fill the slots where JuzAction's non-zero kind passes 0.0F and
            // TRUE.
            default: {
                QuranSurah surah = (QuranSurah) this.surah;
                this.handler.invoke(
                        surah.getId(),
                        surah.getName(),
                        surah.getIndex(),
                        Boolean.FALSE
                );
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Click callback that passes a QuranJuz's id and name to a four-argument handler. Kind 0 passes
 * ContentType.QURAN_JUZ and null as the last two arguments, while any other kind passes 0.0F and
 * Boolean.TRUE, so the handler must accept both shapes in its third and fourth parameters.
 */
package app.quran;

import app.content.ContentType;
import app.content.QuranJuz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class JuzAction implements Function0 {
    public final int kind;
    public final QuranJuz juz;
    public final Function4 handler;

    public JuzAction(Function4 handler, QuranJuz juz, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.juz = juz;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                QuranJuz juz = this.juz;
                this.handler.invoke(
                        juz.getId(),
                        juz.getName(),
                        ContentType.QURAN_JUZ,
                        null
                );
                return Unit.INSTANCE;
            }
            // TRUE here contrasts with SurahAction's non-zero kind, which passes the surah index
            // and FALSE in the same two positions.
            default: {
                QuranJuz juz = this.juz;
                this.handler.invoke(
                        juz.getId(),
                        juz.getName(),
                        0.0F,
                        Boolean.TRUE
                );
                return Unit.INSTANCE;
            }
        }
    }
}

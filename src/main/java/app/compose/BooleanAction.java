/*
 * Zero-argument callback that passes a fixed Boolean and the owner's QuranAudioType to a
 * two-argument lambda, then returns Unit. The variant picks the flag. The audio type is fetched
 * from the QiraatSettingUiState on each invoke, not when the callback is built.
 */
package app.compose;

import app.content.QuranAudioType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanAction implements Function0 {
    public final int variant;
    public final Function2 lambda;
    public final QiraatSettingUiState owner;

    /**
     * The argument order differs from the sibling callbacks: the variant comes last, after the
     * lambda and the owner.
     */
    public BooleanAction(Function2 function2, QiraatSettingUiState qiraatSettingUiState, int i8) {
        this.variant = i8;
        this.lambda = function2;
        this.owner = qiraatSettingUiState;
    }

    // Variant 0 passes TRUE, any other variant FALSE, together with the current audio type.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function2 function2 = this.lambda;
                Boolean bool = Boolean.TRUE;
                QuranAudioType quranAudioType = ((QiraatSettingUiState) this.owner).getTypeQuranAudio();
                function2.invoke(bool, quranAudioType);
                return Unit.INSTANCE;
            default:
                Function2 function22 = this.lambda;
                Boolean bool2 = Boolean.FALSE;
                QuranAudioType quranAudioType2 = ((QiraatSettingUiState) this.owner).getTypeQuranAudio();
                function22.invoke(bool2, quranAudioType2);
                return Unit.INSTANCE;
        }
    }
}

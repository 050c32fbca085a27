/*
 * A mutable holder for two visibility flags with value-style equality: two instances are equal
 * when both flags match, and hashCode and toString cover the same two fields.
 */
package app.compose;

public final class ShowView {
    /**
     * The fields are public and mutable, so changing one after an instance is placed in a
     * hash-based collection changes its hash code.
     */
    public boolean isShowErrorTranslator;
    public boolean isShowLabelNewFeatureTypeAudioQuran;

    public ShowView() {
    }

    public ShowView(boolean isShowErrorTranslator, boolean isShowLabelNewFeatureTypeAudioQuran) {
        this.isShowErrorTranslator = isShowErrorTranslator;
        this.isShowLabelNewFeatureTypeAudioQuran = isShowLabelNewFeatureTypeAudioQuran;
    }

    /**
     * An identical reference returns true at once; null or a non-ShowView returns false before any
     * field is compared.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ShowView) {
                final ShowView showView = (ShowView)o;
                if (this.isShowErrorTranslator != showView.isShowErrorTranslator || this.isShowLabelNewFeatureTypeAudioQuran != showView.isShowLabelNewFeatureTypeAudioQuran) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Maps true to 1231 and false to 1237 and combines them as first * 31 + second. For
        // example, true then false gives 1231 * 31 + 1237 = 39398.
        return (this.isShowErrorTranslator ? 1231 : 1237) * 31 + (this.isShowLabelNewFeatureTypeAudioQuran ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ShowView(isShowErrorTranslator=" + this.isShowErrorTranslator + ", isShowLabelNewFeatureTypeAudioQuran=" + this.isShowLabelNewFeatureTypeAudioQuran + ")";
    }
}

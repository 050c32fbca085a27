/*
 * Abstract state carrying an optional value and a flag for whether the state is terminal; both are
 * fixed at construction.
 */
package app.result;

public abstract class Chapter {
    public static final ChapterCompanion Companion = new ChapterCompanion();

    public final boolean terminal;
    public final Object value;

    public Chapter(Object obj, boolean isTerminal) {
        this.terminal = isTerminal;
        this.value = obj;
    }

    public Object getValue() {
        return this.value;
    }
}

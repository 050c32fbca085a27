/*
 * Builds a lookup array, indexed by ChapterType slot, that maps slots 0 to 4 to case numbers 1 to
 * 5 once, when the class is initialized. Each store sits in its own try block, so a
 * NoSuchFieldError skips only that slot, which then stays 0.
 */
package telralor;

// Switch table from ChapterType constants to case numbers.
public abstract class ChapterTypeSwitchMap {
    /**
     * Filled once in the static block and then only read.
     */
    public static final int[] $SwitchMap$telralor$ChapterType;

    static {
        int[] mapping = new int[ChapterType.values().length];
        try {
            ChapterType chapterType = ChapterType.Name;
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ChapterType chapterType = ChapterType.Name;
            mapping[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ChapterType chapterType = ChapterType.Name;
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ChapterType chapterType = ChapterType.Name;
            mapping[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ChapterType chapterType = ChapterType.Name;
            mapping[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$telralor$ChapterType = mapping;
    }
}

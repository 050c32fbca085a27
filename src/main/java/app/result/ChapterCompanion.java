package app.result;

/**
 * Companion of Chapter; callers use none of its members.
 */
public final class ChapterCompanion {
}

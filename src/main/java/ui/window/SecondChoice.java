package ui.window;

/**
 * Subclass of Choice. Choice.secondChoice holds a shared instance of it.
 */
public final class SecondChoice extends Choice {
}

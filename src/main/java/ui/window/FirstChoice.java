package ui.window;

/**
 * Subclass of Choice. Its static instance field holds a single shared object.
 */
public final class FirstChoice extends Choice {
    public static final FirstChoice instance = new FirstChoice();
}

package ui.window;

/**
 * Abstract base whose static field holds a shared SecondChoice, created when the class
 * initializes.
 */
public abstract class Choice {
    public static final SecondChoice secondChoice = new SecondChoice();
}

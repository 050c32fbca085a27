/*
 * Declares three text getters; each subclass decides how every value is produced.
 */
package app.strings;

public abstract class StringProvider {
    public abstract String  getFirstText();

    public abstract String  getSecondText();

    public abstract String  getThirdText();
}

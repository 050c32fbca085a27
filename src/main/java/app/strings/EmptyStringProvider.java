/*
 * StringProvider whose three getters all return the empty string literal, with no state and no
 * computation.
 */
package app.strings;

public final class EmptyStringProvider extends StringProvider {

    @Override
    public final String getFirstText() {
        return "";
    }

    @Override
    public final String getSecondText() {
        return "";
    }

    @Override
    public final String getThirdText() {
        return "";
    }
}

/*
 * Stateless value type: every ErrorMessage equals every other, and all share one constant hash, a
 * string resource id.
 */
package ui.adhan;

import ir.obronix.android.R;

public final class ErrorMessage {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, so equal instances always hash alike.
     */
    @Override
    public final int hashCode() {
        return R.string.choose_muezzin_not_downloaded_error_message;
    }

    @Override
    public final String toString() {
        return "ErrorMessage(message=2131820659)";
    }
}

/*
 * Value type for the adhan reminder not-downloaded error. equals treats every ErrorMessage as
 * equal to any other, and hashCode returns that error's string resource id, so all instances act
 * as one value.
 */
package adhan.ui;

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

    @Override
    public final String toString() {
        return "ErrorMessage(message=2131820657)";
    }

    @Override
    public final int hashCode() {
        return R.string.choose_adhan_reminder_not_downloaded_error_message;
    }
}

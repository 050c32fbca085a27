package com.microsoft.clarity;

import android.content.Context;

/**
 * Stand-in for Microsoft Clarity's session replay, which is not served: it records no session and
 * answers that none was started.
 */
public final class Clarity {
    private Clarity() {
    }

    public static Boolean initialize(Context context, ClarityConfig config) {
        return false;
    }
}

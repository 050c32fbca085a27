/*
 * Holds two w_2 instances built once from the strings "ph-no-capture" and "ph-no-mask".
 */
package telemetry;

import c3.w_2;

public abstract class PostHogTags {

    public static final w_2 PH_NO_CAPTURE;
    public static final w_2 PH_NO_MASK;

    static {
        PH_NO_CAPTURE = new w_2("ph-no-capture");
        PH_NO_MASK = new w_2("ph-no-mask");
    }
}

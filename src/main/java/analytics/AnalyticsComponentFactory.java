/*
 * Singleton adapter for the vc.d_2 callback: g hands the given holder straight to
 * AnalyticsConnectorRegistrar's component lambda and returns whatever that lambda builds.
 */
package analytics;

import app.callbacks.l0_2;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

public final class AnalyticsComponentFactory implements vc.d_2 {

    public static final AnalyticsComponentFactory INSTANCE = new AnalyticsComponentFactory();

    @Override
    public final Object g(l0_2 holder) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(holder);
    }
}

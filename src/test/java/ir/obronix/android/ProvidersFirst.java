package ir.obronix.android;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;

/**
 * On a device the manifest's content providers (Firebase's init provider, androidx.startup's
 * InitializationProvider) are created before Application.onCreate; Robolectric creates them only on
 * first use. This shadow creates them, highest initOrder first, when the Application reaches the
 * framework's onCreate, so the real Application starts as it does on a device.
 */
@Implements(Application.class)
public class ProvidersFirst extends ShadowApplication {
    @RealObject private Application application;

    @Implementation
    protected void onCreate() throws Exception {
        ProviderInfo[] providers = application.getPackageManager()
            .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            ContentProviderClient client = application.getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) client.close();
        }
    }
}

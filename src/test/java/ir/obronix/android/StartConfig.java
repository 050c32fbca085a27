package ir.obronix.android;

import android.app.Application;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * Robolectric starts the manifest's Application; while ObronixApplication is still out of the build
 * (not-built.txt), a plain Application starts in its place and this says so.
 */
public class StartConfig implements GlobalConfigProvider {
    @Override
    public Config get() {
        try {
            Class.forName("ir.obronix.android.ObronixApplication", false, StartConfig.class.getClassLoader());
            return new Config.Builder().setShadows(ProvidersFirst.class).build();
        } catch (ClassNotFoundException e) {
            System.out.println("ObronixApplication is not in the build yet: a plain Application starts");
            return new Config.Builder().setApplication(Application.class).setShadows(ProvidersFirst.class).build();
        }
    }
}

package ir.obronix.android;

import android.app.Application;
import apiserver.ApiServer;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * Robolectric starts the manifest's Application; while ObronixApplication is still out of the build
 * (not-built.txt), a plain Application starts in its place and this says so. Before any Application
 * starts, the API server's stand-in runs and obronix.api.baseUrl points at it, so no run calls the
 * real server.
 */
public class StartConfig implements GlobalConfigProvider {
    private static ApiServer server;

    @Override
    public Config get() {
        synchronized (StartConfig.class) {
            if (server == null) server = new ApiServer().start();
        }
        if (System.getProperty("obronix.api.baseUrl") == null) System.setProperty("obronix.api.baseUrl", server.getBaseUrl());
        try {
            Class.forName("ir.obronix.android.ObronixApplication", false, StartConfig.class.getClassLoader());
            // The program's own start (StartProgram, ObronixApplicationTest) names ObronixApplication;
            // other tests run on its graph alone, so no start's workers run on into a later test.
            return new Config.Builder().setApplication(GraphApp.class).setShadows(ProvidersFirst.class).build();
        } catch (ClassNotFoundException e) {
            System.out.println("ObronixApplication is not in the build yet: a plain Application starts");
            return new Config.Builder().setApplication(Application.class).setShadows(ProvidersFirst.class).build();
        }
    }
}

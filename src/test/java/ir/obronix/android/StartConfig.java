/*
 * Supplies Robolectric's global default Config. The first time a config is asked for, it starts
 * one API server for the whole process and points the base-URL system properties at it, before any
 * Application is created.
 */
package ir.obronix.android;

import apiserver.ApiServer;
import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

/**
 * Tests start GraphApp (the program's graph, without its start) unless they name their own: the program's start (StartProgram, the
 * README's start command, and ObronixApplicationTest) names ObronixApplication, whose start enqueues
 * the background jobs, which would write into the stores that the process keeps for other tests. Before
 * any Application starts, the API server's stand-in runs and obronix.api.baseUrl (and
 * obronix.files.baseUrl, for the audio files) point at it, so no run calls the real server.
 */
public class StartConfig implements GlobalConfigProvider {
    private static ApiServer server;

    @Override
    public Config get() {
        // Configs can be requested from several threads, and the lock makes the server start only
        // once.
        synchronized (StartConfig.class) {
            if (server == null) server = new ApiServer().start();
        }
        // A value that is already set, such as one passed with -D, is kept and not overwritten.
        if (System.getProperty("obronix.api.baseUrl") == null) System.setProperty("obronix.api.baseUrl", server.getBaseUrl());
        if (System.getProperty("obronix.files.baseUrl") == null) System.setProperty("obronix.files.baseUrl", server.getFilesUrl());
        return new Config.Builder().setApplication(GraphApp.class).setShadows(ProvidersFirst.class).build();
    }
}

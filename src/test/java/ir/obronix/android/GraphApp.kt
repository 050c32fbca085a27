package ir.obronix.android

import android.app.Application
import app.di.AppModule
import dagger.hilt.internal.GeneratedComponentManager

/** An application whose component is the program's graph, as ObronixApplication's is, while that class waits on the workers. */
class GraphApp : Application(), GeneratedComponentManager<Any> {
    val graph by lazy { AppModule(this) }
    override fun generatedComponent(): Any = graph
}

/*
 * Exposes the application's AppModule graph to the service component that implements it.
 */
package app.di

/** A service's component that hands the widgets' services the application graph it was built on. */
interface AppServiceComponent {
    val graph: AppModule
}

package oj

/**
 * The application component's entry point for the adhan-time widget's provider, which has no
 * members to inject: resolving it makes sure the component is built.
 */
interface AdhanWidgetComponent

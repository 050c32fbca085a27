package qj

/**
 * The application component's entry point for the date widget's provider, which has no members to
 * inject: resolving it makes sure the component is built.
 */
interface DateEntryPoint

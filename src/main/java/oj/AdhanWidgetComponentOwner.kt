package oj

/**
 * The services' component as the adhan-time widget's rows service reaches it; the program's
 * ComponentGraph is one.
 */
interface AdhanWidgetComponentOwner

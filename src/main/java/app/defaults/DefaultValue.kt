package app.defaults

/** The one shared default value that DefaultValueProvider hands out; it carries no state. */
object DefaultValue

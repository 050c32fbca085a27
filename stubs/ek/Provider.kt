// Adapter: `ek.a_2` is the shrinker's short name of javax.inject.Provider.
package ek

typealias a_2 = javax.inject.Provider<*>

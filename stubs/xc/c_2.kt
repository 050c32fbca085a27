// Adapter: `xc.c_2` is firebase-crashlytics' FirebaseCrashlytics under the shrinker's short name.
package xc

typealias c_2 = com.google.firebase.crashlytics.FirebaseCrashlytics

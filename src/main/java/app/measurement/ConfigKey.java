/*
 * Holds one named configuration value and resolves it: a non-null argument always wins, and
 * otherwise the value comes from a per-key cache on the main thread or from the key's lazy source
 * on a worker thread, falling back to defaultValue. Each worker-thread call first refreshes the
 * cached value of every key in ConfigKeys.all, and later main-thread calls read those cached
 * values.
 */
package app.measurement;

import java.util.List;

public final class ConfigKey {
	public final Object defaultValue;
	public final Object remoteValue;
	public final String name;
	public final Object lock = new Object();
	/**
	 * Written only during a worker-thread refresh, under STATIC_LOCK; null makes main-thread calls
	 * return defaultValue.
	 */
	public volatile Object cachedValue = null;
	public static final Object STATIC_LOCK = new Object();
	public final LazyMeasureResult valueSource;

	public ConfigKey(String tag, Object defaultValue, Object remoteDefaultValue, LazyMeasureResult valueSource) {
		this.name = tag;
		this.defaultValue = defaultValue;
		this.remoteValue = remoteDefaultValue;
		this.valueSource = valueSource;
	}

	public final Object resolve(Object sharedPreferenceName) {
		synchronized (lock) {}
		if (sharedPreferenceName != null) {
			return sharedPreferenceName;
		} else if (FlagSetup.instance == null) {
			return defaultValue;
		} else {
			// On the main thread the source is never queried, so the result is whatever the last
			// worker-thread refresh stored.
			synchronized (STATIC_LOCK) {
				boolean ensureValue;
				ensureValue = ThreadCheck.isMainThread();

				if (ensureValue) {
					if (cachedValue == null) {
						return defaultValue;
					} else {
						return cachedValue;
					}
				}
			}
			// Refresh the cached values of all registered keys
			try {
				for (ConfigKey flag : (List<ConfigKey>) ConfigKeys.all) {
					if (ThreadCheck.isMainThread()) {
						throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
					}
					Object configValue = null;
					try {
						LazyMeasureResult p = flag.valueSource;
						if (p != null) {
							configValue = p.get();
						}
					} catch (IllegalStateException ignored) {}
					synchronized (STATIC_LOCK) {
						flag.cachedValue = configValue;
					}
				}
			} catch (SecurityException ignored) {}

			LazyMeasureResult p = valueSource;
			if (p == null) {
				return defaultValue;
			} else {
				try {
					return p.get();
				} catch (SecurityException ignored) {
					return defaultValue;
				} catch (IllegalStateException ignored) {
					return defaultValue;
				}
			}

		}
	}
}

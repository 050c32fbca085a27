/*
 * Bounded cache with two modes fixed by the constructor used. Mode 0 takes a size limit and a
 * Codec, measures each entry by its ShareAction size, and hands removed entries to the Codec's
 * primary CacheStrategy. Mode 1 has a fixed size of 20 and produces entries in create from a
 * MeasurementStore.
 */
package app.bitmapcache

import android.text.TextUtils
import app.data.Codec
import app.measurement.MeasurementStore
import cachebase.BoundedCache
import checks.Checks
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.x1_2

// part 0: bitmap entries reported to a Codec's strategy; part 1: entries loaded through a MeasurementStore
class StoreCache private constructor(size: Int, val part: Int, val `object`: Any?) : BoundedCache(size) {

	constructor(maxSize: Int, bitmapStore: Codec) : this(maxSize, 0, bitmapStore)

	constructor(bitmapLoader: MeasurementStore) : this(20, 1, bitmapLoader)

	override fun create(key: Any?): Any? {
		return when {
			part == 0 -> super.create(key)
			part == 1 -> {
				val appMeasurementDynamiteService = key as String
				Checks.checkString(appMeasurementDynamiteService)
				val bookTranslatorRepository = `object` as MeasurementStore?
				bookTranslatorRepository!!.checkState()
				Checks.checkString(appMeasurementDynamiteService)
				// Empty keys yield null before itemsByKey is consulted.
				if (TextUtils.isEmpty(appMeasurementDynamiteService)) {
					null
				} else {
					val item = bookTranslatorRepository.itemsByKey[appMeasurementDynamiteService] as x1_2?
					if (item == null) {
						null
					} else {
						// Only items whose q() is nonzero are applied or loaded; zero gives null.
						if (item.q() != 0) {
							// The key is read from itemsByKey again: applyItem runs when a
							// non-null item is present there, otherwise loadItem.
							if (bookTranslatorRepository.itemsByKey.containsKey(appMeasurementDynamiteService) && bookTranslatorRepository.itemsByKey[appMeasurementDynamiteService] != null) {
								bookTranslatorRepository.applyItem(appMeasurementDynamiteService, bookTranslatorRepository.itemsByKey[appMeasurementDynamiteService] as x1_2)
							} else {
								bookTranslatorRepository.loadItem(appMeasurementDynamiteService)
							}
							val lruCache = bookTranslatorRepository.cache
							// The storage map is copied while holding the cache lock, and the
							// lookup runs on that copy after the lock is released. A value that is
							// not an f0_2 makes the cast throw.
							val entries = synchronized(lruCache.lock) {
								LinkedHashMap(lruCache.storage.map)
							}
							entries[appMeasurementDynamiteService] as f0_2?
						} else null
					}
				}
			}
			else -> super.create(key)
		}
	}

	override fun entryRemoved(p0: Any?, key: Any?, value: Any?) {
		when {
			part == 0 -> {
				p0 as CacheKey
				// The second parameter carries the entry's data: its bitmap, extras and size go
				// with the CacheKey to put on the Codec's primary strategy, while the third is
				// only cast.
				key as ShareAction
				value as ShareAction
				val key2 = key.bitmap
				val request2 = key.extras
				val result2 = key.size
				((`object` as Codec).primary as CacheStrategy).put(p0, key2, request2, result2)
			}
			else -> super.entryRemoved(p0, key, value)
		}
	}

	override fun sizeOf(p0: Any?, key: Any?): Int {
		when {
			part == 0 -> {
				p0 as CacheKey
				key as ShareAction
				return key.size
			}
			else -> return super.sizeOf(p0, key)
		}
	}
}

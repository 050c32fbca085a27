/*
 * Identifies a cached bitmap by a key string plus a string map, comparing and hashing both, and
 * writes them to a Parcel in the order that ParcelCreator(0), held in CREATOR, reads back.
 */
package app.bitmapcache

import android.os.Parcel
import android.os.Parcelable

/**
 * Key for caching bitmap data.
 *
 * @property key Key string
 * @property extras Extra string values written to the parcel after the key
 */
class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
  override fun equals(other: kotlin.Any?): Boolean {
    return if (this === other) {
      true
    } else if (other !is CacheKey) {
      false
    } else {
      this.key == other.key && this.extras == other.extras
    }
  }

  override fun hashCode(): kotlin.Int {
    var result = key.hashCode()
    // Map hashCode ignores entry order, so equal maps built in different orders hash alike, as
    // equals needs.
    result = 31 * result + extras.hashCode()
    return result
  }

  override fun toString(): kotlin.String {
    return "Key(key=${key}, extras=${extras})"
  }
  companion object {
    @Deprecated("")
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: android.os.Parcelable.Creator<CacheKey> =
            ParcelCreator(0) as android.os.Parcelable.Creator<CacheKey>
  }
  override fun describeContents(): kotlin.Int = 0
  override fun writeToParcel(dest: Parcel, flags: kotlin.Int) {
    dest.writeString(key)
    // The count precedes the pairs so the reader knows how many strings follow; flags are ignored.
    dest.writeInt(extras.size)
    for ((k, v) in extras) {
      dest.writeString(k)
      dest.writeString(v)
    }
  }
}

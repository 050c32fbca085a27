package app.bitmapcache

import android.graphics.Bitmap

/**
 * Value for caching bitmap data.
 *
 * @property bitmap Cached bitmap instance
 * @property extras Extra values stored with the bitmap
 */
class CacheValue(val bitmap: Bitmap, val extras: Map<kotlin.String, kotlin.String>) {
  override fun equals(other: kotlin.Any?): Boolean {
    return if (this === other) {
      true
    } else if (other !is CacheValue) {
      false
    } else {
      // Values are equal only when both bitmap and extras are equal.
      this.bitmap == other.bitmap && this.extras == other.extras
    }
  }

  /**
   * Uses the same two fields as equals, so equal values share a hash code.
   */
  override fun hashCode(): kotlin.Int {
    var result = bitmap.hashCode()
    result = 31 * result + extras.hashCode()
    return result
  }

  override fun toString(): kotlin.String {
    return "Value(bitmap=${bitmap}, extras=${extras})"
  }
}

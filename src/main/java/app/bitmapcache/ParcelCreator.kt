/*
 * Rebuilds objects from a Parcel, choosing the type by the kind given to the constructor: 0 reads
 * a CacheKey in the layout its writeToParcel uses, 4 reads one int into an IntHolder, and 1, 2, 3,
 * 5 and every other value walk a block of tagged fields. In each tagged branch every field starts
 * from a default. A loop then reads one int header per field until the parcel position reaches the
 * end value returned by k3_2.V, dispatches on that header, and passes unmatched headers to k3_2.T.
 * It then calls k3_2.B with that end before building the result. newArray uses the same kind to
 * pick the element type.
 */
package app.bitmapcache

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.gms.location.LocationRequest
import holders.IntHolder
import location.LocationRequestBatch
import location.LocationRequestParams
import locationidentity.RequestIdentity
import java.util.ArrayList

class ParcelCreator(kind: Int) : Parcelable.Creator<Any> {
    /**
     * Fixed at construction, and both createFromParcel and newArray branch on it, so one instance
     * yields one type.
     */
    val kind: Int = kind

    /**
     * Creates a new instance of the Parcelable class from
     * Parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when {
            kind == 0 -> {
        // Must read the same sequence CacheKey.writeToParcel writes: the key string, the entry
        // count, then that many key/value string pairs. A null string makes the !! throw.
        val str = parcel.readString()!!
        val size = parcel.readInt()
        // A negative count makes the LinkedHashMap constructor throw. Pair order is kept, and a
        // repeated key would keep its last value.
        val map = LinkedHashMap<String, String>(size)
        for (i in 0 until size) {
            val k = parcel.readString()!!
            val v = parcel.readString()!!
            map[k] = v
        }
        return CacheKey(str, map)
    }
            kind == 1 -> {
        val end = k3_2.V(parcel);
        // Fields whose header never appears keep these defaults, e.g. intervalMillis 3600000 ms
        // (one hour) and minIntervalMillis 600000 ms (ten minutes). workSource starts as a fresh
        // WorkSource, not null.
        var workSource: WorkSource? = WorkSource();
        var identity: RequestIdentity? = null;
        var waitForAccurate = false;
        var granularity = 0;
        var throttleBehavior = 0;
        var bypass = false;
        var maxAgeMillis = -1L;
        var minDistance = 0.0f;
        var maxUpdates = Int.MAX_VALUE;
        var expireAtMillis = Long.MAX_VALUE;
        var durationMillis = Long.MAX_VALUE;
        var maxDelayMillis = 0L;
        var minIntervalMillis = 600000L;
        var intervalMillis = 3600000L;
        var priority = 102;

        while (parcel.dataPosition() < end) {
            val readInt = parcel.readInt()
            // toChar keeps only the low 16 bits of the header, so the branch is chosen from those
            // bits alone, whatever the upper bits hold.
            when (readInt.toChar()) {
                '\u0001' -> priority = k3_2.Q(parcel, readInt)
                '\u0002' -> intervalMillis = k3_2.R(parcel, readInt)
                '\u0003' -> minIntervalMillis = k3_2.R(parcel, readInt)
                '\u0005' -> expireAtMillis = k3_2.R(parcel, readInt)
                '\u0006' -> maxUpdates = k3_2.Q(parcel, readInt)
                '\u0007' -> {
                    // After this call the float is read straight from the parcel, not through a
                    // k3_2 method like the other fields.
                    k3_2.Y(parcel, readInt, 4)
                    minDistance = parcel.readFloat()
                }
                '\b' -> maxDelayMillis = k3_2.R(parcel, readInt)
                '\t' -> waitForAccurate = k3_2.O(parcel, readInt)
                '\n' -> durationMillis = k3_2.R(parcel, readInt)
                '\u000b' -> maxAgeMillis = k3_2.R(parcel, readInt)
                '\u000C' -> granularity = k3_2.Q(parcel, readInt)
                '\r' -> throttleBehavior = k3_2.Q(parcel, readInt)
                '\u000f' -> bypass = k3_2.O(parcel, readInt)
                '\u0010' -> workSource = k3_2.q(parcel, readInt, WorkSource.CREATOR) as WorkSource?
                '\u0011' -> identity = k3_2.q(parcel, readInt, RequestIdentity.CREATOR) as RequestIdentity?
                else -> k3_2.T(parcel, readInt)
            }
        }

        // Runs after the loop with the same end value, before the object is built from the
        // collected fields.
        k3_2.B(parcel, end);
        return LocationRequest(priority, intervalMillis, minIntervalMillis, maxDelayMillis, expireAtMillis, durationMillis, maxUpdates, minDistance, waitForAccurate, maxAgeMillis, granularity, throttleBehavior, bypass, workSource, identity);
    }
            kind == 2 -> {
        val end = k3_2.V(parcel);
        var alwaysShow = false;
        // Stays null if no 0x1 header appears, and LocationRequestBatch is then built with a null
        // list.
        var requests: ArrayList<LocationRequest>? = null;
        var needBle = false;

        while (parcel.dataPosition() < end) {
            val readInt = parcel.readInt()
            when (readInt.toChar()) {
                '\u0001' -> requests = k3_2.t(parcel, readInt, LocationRequest.CREATOR)
                '\u0002' -> alwaysShow = k3_2.O(parcel, readInt)
                '\u0003' -> needBle = k3_2.O(parcel, readInt)
                else -> k3_2.T(parcel, readInt)
            }
        }

        k3_2.B(parcel, end);
        return LocationRequestBatch(requests, alwaysShow, needBle);
    }
            kind == 3 -> {
        val end = k3_2.V(parcel);
        var maxAgeMillis = Long.MAX_VALUE;
        var granularity = 0;
        var priority = 102;
        var durationMillis = Long.MAX_VALUE;
        var bypass = false;
        var throttleBehavior = 0;
        // A parcel without a 0x6 field still yields a non-null workSource. A 0x6 field replaces it
        // with whatever k3_2.q returns, which the nullable cast lets be null.
        var workSource: WorkSource? = WorkSource();
        var identity: RequestIdentity? = null;

        while (parcel.dataPosition() < end) {
            val readInt = parcel.readInt()
            // There is no branch for 0x8, so that header falls to k3_2.T like any unmatched one.
            when (readInt.toChar()) {
                '\u0001' -> maxAgeMillis = k3_2.R(parcel, readInt)
                '\u0002' -> granularity = k3_2.Q(parcel, readInt)
                '\u0003' -> priority = k3_2.Q(parcel, readInt)
                '\u0004' -> durationMillis = k3_2.R(parcel, readInt)
                '\u0005' -> bypass = k3_2.O(parcel, readInt)
                '\u0006' -> workSource = k3_2.q(parcel, readInt, WorkSource.CREATOR) as WorkSource?
                '\u0007' -> throttleBehavior = k3_2.Q(parcel, readInt)
                '\t' -> identity = k3_2.q(parcel, readInt, RequestIdentity.CREATOR) as RequestIdentity?
                else -> k3_2.T(parcel, readInt)
            }
        }

        k3_2.B(parcel, end);
        return LocationRequestParams(maxAgeMillis, granularity, priority, durationMillis, bypass, throttleBehavior, workSource, identity);
    }
            kind == 4 -> {
        // Reads only a single int, with no header or end value, unlike the tagged branches.
        return IntHolder(parcel.readInt())
    }
            kind == 5 -> {
        val end = k3_2.V(parcel);
        // When their headers are absent, versionCode and statusCode stay 0, and resolution and
        // message stay null.
        var versionCode = 0;
        var statusCode = 0;
        var resolution: PendingIntent? = null;
        var message: String? = null;

        while (parcel.dataPosition() < end) {
            val readInt = parcel.readInt()
            when (readInt.toChar()) {
                '\u0001' -> versionCode = k3_2.Q(parcel, readInt)
                '\u0002' -> statusCode = k3_2.Q(parcel, readInt)
                '\u0003' -> resolution = k3_2.q(parcel, readInt, PendingIntent.CREATOR) as PendingIntent?
                '\u0004' -> message = k3_2.r(parcel, readInt)
                else -> k3_2.T(parcel, readInt)
            }
        }

        k3_2.B(parcel, end);
        return ConnectionResult(versionCode, statusCode, resolution, message);
    }
            else -> {
        // Any kind outside 0 to 5, negative ones included, is parsed as a Status.
        val end = k3_2.V(parcel);
        var statusCode = 0;
        var statusMessage: String? = null;
        var resolution: PendingIntent? = null;
        var connectionResult: ConnectionResult? = null;

        while (parcel.dataPosition() < end) {
            val readInt = parcel.readInt()
            when (readInt.toChar()) {
                '\u0001' -> statusCode = k3_2.Q(parcel, readInt)
                '\u0002' -> statusMessage = k3_2.r(parcel, readInt)
                '\u0003' -> resolution = k3_2.q(parcel, readInt, PendingIntent.CREATOR) as PendingIntent?
                '\u0004' -> connectionResult = k3_2.q(parcel, readInt, ConnectionResult.CREATOR) as ConnectionResult?
                else -> k3_2.T(parcel, readInt)
            }
        }

        k3_2.B(parcel, end);
        return Status(statusCode, statusMessage, resolution, connectionResult);
    }
        }
    }

    /**
     * Creates a new array of the Parcelable class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?>? {
        // Mirrors the kind mapping of createFromParcel so each array gets the matching element
        // type, returned through an unchecked cast as Array<Any?>. Kinds outside 0 to 5 give a
        // Status array.
        return when {
            kind == 0 -> arrayOfNulls<CacheKey>(size) as Array<Any?>
            kind == 1 -> arrayOfNulls<LocationRequest>(size) as Array<Any?>
            kind == 2 -> arrayOfNulls<LocationRequestBatch>(size) as Array<Any?>
            kind == 3 -> arrayOfNulls<LocationRequestParams>(size) as Array<Any?>
            kind == 4 -> arrayOfNulls<IntHolder>(size) as Array<Any?>
            kind == 5 -> arrayOfNulls<ConnectionResult>(size) as Array<Any?>
            else -> arrayOfNulls<Status>(size) as Array<Any?>
        }
    }
}

/*
 * Holds one conditional user property: its name, origin, value, creation time and active flag, a
 * trigger event name with a timeout, and the events for timeout, trigger and expiry. An instance
 * is built either from explicit values or by copying another instance. writeToParcel writes every
 * field into one enclosing object, each under a fixed field id from 2 to 12. The id order and the
 * value types must match whatever reads the parcel back through CREATOR.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import checks.ViewModelHolder;
import parcelable.ParcelableBase;
import parcels.ListUtils;

public final class ConditionalUserProperty extends ParcelableBase {
	/**
	 * Rebuilds instances from a parcel; the service proxy passes it to createTypedArrayList to
	 * read lists of these records.
	 */
	public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new android.support.v4.media.a_2(11);

	public String name;
	public String origin;
	public UserPropertyParcel value;
	public long creationTimestamp;
	public boolean active;

	public String triggerEventName;

	/**
	 * The timed-out event, time to live and expired event are final, so only the two constructors
	 * set them.
	 */
	public final EventParcel timedOutEvent;

	public long triggerTimeout;

	public EventParcel triggeredEvent;

	public final long timeToLive;

	public final EventParcel expiredEvent;

	/**
	 * Copies the fields by reference, so the new instance shares the source's value and event
	 * objects; a null source can never yield an instance, because the first field read would fail.
	 */
	public ConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {
		ViewModelHolder.checkNotNull(conditionalUserProperty);
		this.name = conditionalUserProperty.name;
		this.origin = conditionalUserProperty.origin;
		this.value = conditionalUserProperty.value;
		this.creationTimestamp = conditionalUserProperty.creationTimestamp;
		this.active = conditionalUserProperty.active;
		this.triggerEventName = conditionalUserProperty.triggerEventName;
		this.timedOutEvent = conditionalUserProperty.timedOutEvent;
		this.triggerTimeout = conditionalUserProperty.triggerTimeout;
		this.triggeredEvent = conditionalUserProperty.triggeredEvent;
		this.timeToLive = conditionalUserProperty.timeToLive;
		this.expiredEvent = conditionalUserProperty.expiredEvent;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// The start position returned here has to reach finishObject at the end to close the
		// object; fields between the two calls are written in ascending id order.
		int start = ListUtils.beginObject(parcel, 20293);
		ListUtils.writeString(parcel, 2, this.name);
		ListUtils.writeString(parcel, 3, this.origin);
		ListUtils.writeParcelable(parcel, 4, this.value, i);
		long j = this.creationTimestamp;
		// Primitive fields write their header by hand: the field id, then a size matching the
		// value that follows, 8 for a long.
		ListUtils.writeHeader(parcel, 5, 8);
		parcel.writeLong(j);
		boolean z = this.active;
		// The boolean is stored as a 4-byte int, 1 for true and 0 for false.
		ListUtils.writeHeader(parcel, 6, 4);
		parcel.writeInt(z ? 1 : 0);
		ListUtils.writeString(parcel, 7, this.triggerEventName);
		ListUtils.writeParcelable(parcel, 8, this.timedOutEvent, i);
		long j2 = this.triggerTimeout;
		ListUtils.writeHeader(parcel, 9, 8);
		parcel.writeLong(j2);
		ListUtils.writeParcelable(parcel, 10, this.triggeredEvent, i);
		long j3 = this.timeToLive;
		ListUtils.writeHeader(parcel, 11, 8);
		parcel.writeLong(j3);
		ListUtils.writeParcelable(parcel, 12, this.expiredEvent, i);
		ListUtils.finishObject(parcel, start);
	}

	/**
	 * Arguments map in order onto the fields as declared, from name through expiredEvent.
	 */
	public ConditionalUserProperty(String str, String str2, UserPropertyParcel userPropertyParcel, long j, boolean z, String str3, EventParcel eventParcel, long j2, EventParcel eventParcel2, long j3, EventParcel eventParcel3) {
		this.name = str;
		this.origin = str2;
		this.value = userPropertyParcel;
		this.creationTimestamp = j;
		this.active = z;
		this.triggerEventName = str3;
		this.timedOutEvent = eventParcel;
		this.triggerTimeout = j2;
		this.triggeredEvent = eventParcel2;
		this.timeToLive = j3;
		this.expiredEvent = eventParcel3;
	}
}

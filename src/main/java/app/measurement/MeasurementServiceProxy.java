/*
 * Client side of IMeasurementService over an IBinder. Each method takes a fresh parcel from p()
 * and writes its arguments in a fixed order. It then hands the parcel and a number unique to that
 * method either to l1, which returns nothing, or to r, which returns a reply parcel. Reply-reading
 * methods pull out their result and recycle the reply before returning. The write order, the value
 * types and each method's number form the wire format, so none of them can change on this side
 * alone.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends w_2 implements IMeasurementService {
	public MeasurementServiceProxy(IBinder iBinder) {
		// The descriptor string and the binder go to the superclass along with 0.
		super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
	}

	@Override // app.measurement.IMeasurementService
	public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, conditionalUserProperty);
		y_2.d(p, appInfo);
		// The property is written before the app info; reversing them would misalign the fields
		// the other side reads.
		l1(p, 12);
	}

	@Override // app.measurement.IMeasurementService
	public final String getAppInstanceId(AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, appInfo);
		Parcel r = r(p, 11);
		// The string is read before recycle, because the reply parcel must not be used after it is
		// recycled.
		String readString = r.readString();
		r.recycle();
		return readString;
	}

	@Override // app.measurement.IMeasurementService
	public final void resetData(AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, appInfo);
		l1(p, 18);
	}

	@Override // app.measurement.IMeasurementService
	public final List getUserProperties(String str, String str2, boolean z, AppInfo appInfo) {
		Parcel p = p();
		p.writeString(str);
		p.writeString(str2);
		ClassLoader classLoader = y_2.a;
		// The flag goes in as an int, 1 or 0, between the two strings and the app info.
		p.writeInt(z ? 1 : 0);
		y_2.d(p, appInfo);
		Parcel r = r(p, 14);
		// The list is fully built from the reply before recycle, so the returned list does not
		// depend on the parcel.
		ArrayList createTypedArrayList = r.createTypedArrayList(UserPropertyParcel.CREATOR);
		r.recycle();
		return createTypedArrayList;
	}

	@Override // app.measurement.IMeasurementService
	public final byte[] getSerializedEvent(EventParcel event, String str) {
		Parcel p = p();
		y_2.d(p, event);
		p.writeString(str);
		// The event comes before the string here, and the whole reply is taken as one byte array.
		Parcel r = r(p, 9);
		byte[] createByteArray = r.createByteArray();
		r.recycle();
		return createByteArray;
	}

	@Override // app.measurement.IMeasurementService
	public final List getConditionalUserProperties(String str, String str2, String str3) {
		Parcel p = p();
		p.writeString(null);
		p.writeString(str2);
		p.writeString(str3);
		// The reply is read as a list of ConditionalUserProperty records through that class's
		// CREATOR.
		Parcel r = r(p, 17);
		ArrayList createTypedArrayList = r.createTypedArrayList(ConditionalUserProperty.CREATOR);
		r.recycle();
		return createTypedArrayList;
	}

	@Override // app.measurement.IMeasurementService
	public final void startUpload(AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, appInfo);
		l1(p, 4);
	}

	@Override // app.measurement.IMeasurementService
	public final List getFilteredUserProperties(boolean z, String str, String str2, String str3) {
		Parcel p = p();
		p.writeString(null);
		p.writeString(str2);
		p.writeString(str3);
		ClassLoader classLoader = y_2.a;
		// Here the flag is written last, after the strings, unlike getUserProperties, where it
		// comes before the app info.
		p.writeInt(z ? 1 : 0);
		Parcel r = r(p, 15);
		ArrayList createTypedArrayList = r.createTypedArrayList(UserPropertyParcel.CREATOR);
		r.recycle();
		return createTypedArrayList;
	}

	@Override // app.measurement.IMeasurementService
	public final List getFilteredConditionalUserProperties(String str, String str2, AppInfo appInfo) {
		Parcel p = p();
		p.writeString(str);
		p.writeString(str2);
		y_2.d(p, appInfo);
		// Two strings, then the app info; the reply holds ConditionalUserProperty records.
		Parcel r = r(p, 16);
		ArrayList createTypedArrayList = r.createTypedArrayList(ConditionalUserProperty.CREATOR);
		r.recycle();
		return createTypedArrayList;
	}

	@Override // app.measurement.IMeasurementService
	public final void uploadBatchesNow(AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, appInfo);
		l1(p, 6);
	}

	@Override // app.measurement.IMeasurementService
	public final void setUserProperty(UserPropertyParcel property, AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, property);
		y_2.d(p, appInfo);
		l1(p, 2);
	}

	@Override // app.measurement.IMeasurementService
	public final void logEvent(EventParcel event, AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, event);
		y_2.d(p, appInfo);
		l1(p, 1);
	}

	@Override // app.measurement.IMeasurementService
	public final void setDefaultEventParameters(Bundle bundle, AppInfo appInfo) {
		Parcel p = p();
		// The bundle is written through the same helper as the parcelable arguments, ahead of the
		// app info.
		y_2.d(p, bundle);
		y_2.d(p, appInfo);
		l1(p, 19);
	}

	@Override // app.measurement.IMeasurementService
	public final void endSession(AppInfo appInfo) {
		Parcel p = p();
		y_2.d(p, appInfo);
		l1(p, 20);
	}

	@Override // app.measurement.IMeasurementService
	public final void logEventAtTime(long j, String str, String str2, String str3) {
		Parcel p = p();
		p.writeLong(j);
		p.writeString(str);
		p.writeString(str2);
		p.writeString(str3);
		l1(p, 10);
	}
}

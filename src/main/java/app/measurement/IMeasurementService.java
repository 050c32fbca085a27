/*
 * Binder-facing contract for measurement operations: logging events, setting and reading user
 * properties and conditional user properties, default event parameters, ending a session,
 * resetting data, uploads, the app instance id and serialized event bytes. Most methods take an
 * AppInfo for the calling app.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
	void endSession(AppInfo appInfo);

	String getAppInstanceId(AppInfo appInfo);

	/**
	 * The List results are raw; the proxy fills them with ConditionalUserProperty or
	 * UserPropertyParcel entries.
	 */
	List getConditionalUserProperties(String str, String str2, String str3);

	List getFilteredConditionalUserProperties(String str, String str2, AppInfo appInfo);

	List getFilteredUserProperties(boolean z, String str, String str2, String str3);

	byte[] getSerializedEvent(EventParcel event, String str);

	List getUserProperties(String str, String str2, boolean z, AppInfo appInfo);

	void logEvent(EventParcel event, AppInfo appInfo);

	void logEventAtTime(long j, String str, String str2, String str3);

	void resetData(AppInfo appInfo);

	void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, AppInfo appInfo);

	void setDefaultEventParameters(Bundle bundle, AppInfo appInfo);

	void setUserProperty(UserPropertyParcel property, AppInfo appInfo);

	void startUpload(AppInfo appInfo);

	void uploadBatchesNow(AppInfo appInfo);
}

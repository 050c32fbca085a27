/*
 * Holds the stored measurement record for one app id: identity strings, version data, timing
 * counters and flags. Every constructor, getter and setter first passes the service's thread
 * checker to MeasurementService.ensureComponent and then calls checkThread, so each access goes
 * through the same thread check. Setters raise the shared dirty flag only when the new value
 * differs from the stored one. No method in this class lowers the flag again, so it records
 * whether anything changed since some caller last reset the public field.
 */
package app.measurement;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata {

    /**
     * Source of the thread checker and logger that every method reaches through ensureComponent.
     */
    public final MeasurementService measurement;
    /**
     * Fixed at construction; it is also the value logged when the bundle index wraps.
     */
    public final String appId;
    /**
     * Set to true by any setter whose value actually changes and by every incrementBundleIndex
     * call; nothing in this class sets it back to false.
     */
    public boolean dirty;
    public long firstActive;
    public long lastStoredTime;
    public long firstBundleTime;
    public boolean dataCollectionEnabled;
    public String appGroup;
    public String appInstallSource;
    public String instanceId;
    public boolean disabled;
    public String appSignature;
    public Boolean measurementEnabled;
    public long lastAdTime;
    public long appVersionCode;
    public String appVersion;
    public String gmpAppId;
    public long lastResumeTime;
    /**
     * When assigned through setEventList it holds a fresh ArrayList copy or null, so later changes
     * to the caller's list do not reach this record.
     */
    public ArrayList eventList;
    public String ownerId;
    public String appName;
    /**
     * incrementBundleIndex keeps this within 0..2147483647 by wrapping back to 0 past that limit.
     */
    public long bundleIndex;
    public String appInstanceIdToken;
    public long contentTimestamp;
    public long totalBundles;
    public long sessionStart;
    public long lastSeenTime;
    public long lastStartTime;
    public long lastPauseTime;
    public long lastCheckTime;
    public long lastEndTime;

    public AppMetadata(MeasurementService measurement, String appId) {
        lb.b0_2.i(measurement);
        lb.b0_2.e(appId);
        this.measurement = measurement;
        this.appId = appId;
        ThreadChecker threadChecker;
        threadChecker = measurement.threadChecker;
        // The thread check also runs during construction, before any field is read or written
        // through the accessors.
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
    }

    public final boolean isDisabled() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.disabled;
    }

    public final long getTotalBundles() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.totalBundles;
    }

    public final long getSessionStart() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.sessionStart;
    }

    public final String getAppGroup() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.appGroup;
    }

    /**
     * Returns the current token and clears it through setAppInstanceIdToken, so a second call
     * returns null. The clear marks the record dirty whenever ValueUtils.equal finds the old token
     * different from null.
     */
    public final String takeAppInstanceIdToken() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        String token = this.appInstanceIdToken;
        this.setAppInstanceIdToken(null);
        return token;
    }

    public final String getAppId() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.appId;
    }

    public final String getGmpAppId() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.gmpAppId;
    }

    public final String getOwnerId() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.ownerId;
    }

    public final String getAppInstallSource() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.appInstallSource;
    }

    public final String getInstanceId() {
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        return this.instanceId;
    }

    /**
     * Advances bundleIndex by one and always marks the record dirty. The index must fit in an int:
     * from 2147483647 the next value is 2147483648, which exceeds the limit, so a warning naming
     * the app id is logged and the index restarts at 0.
     */
    public final void incrementBundleIndex() {
        MeasurementService measurement = this.measurement;
        ThreadChecker threadChecker = measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        long nextIndex = 1 + this.bundleIndex;
        if(nextIndex > 2147483647L) {
            Logger2 logger = measurement.logger;
            MeasurementService.ensureComponent(logger);
            logger.warn.log("Bundle index overflow. appId", Logger2.loggable(this.appId));
            nextIndex = 0;
        }

        this.dirty = true;
        this.bundleIndex = nextIndex;
    }

    public final void setAppGroup(String appGroup) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        // Empty strings are stored as null, so setting "" on a record whose group is already null
        // does not count as a change.
        appGroup = TextUtils.isEmpty(appGroup) ? null : appGroup;
        // XOR with true negates the comparison and the OR-assignment keeps any earlier dirty
        // state, so dirty only rises when ValueUtils.equal reports the old and new group as
        // different.
        this.dirty |= ValueUtils.equal(this.appGroup, appGroup) ^ true;
        this.appGroup = appGroup;
    }

    public final void setGmpAppId(String gmpAppId) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= ValueUtils.equal(this.gmpAppId, gmpAppId) ^ true;
        this.gmpAppId = gmpAppId;
    }

    public final void setAppSignature(String appSignature) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= ValueUtils.equal(this.appSignature, appSignature) ^ true;
        this.appSignature = appSignature;
    }

    public final void setOwnerId(String ownerId) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= ValueUtils.equal(this.ownerId, ownerId) ^ true;
        this.ownerId = ownerId;
    }

    public final void setContentTimestamp(long contentTimeStamp) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        // Long fields compare by value with !=; writing the same timestamp again leaves dirty as
        // it was.
        this.dirty |= this.contentTimestamp != contentTimeStamp;
        this.contentTimestamp = contentTimeStamp;
    }

    public final void setFirstBundleTime(long firstBundleTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.firstBundleTime != firstBundleTime;
        this.firstBundleTime = firstBundleTime;
    }

    public final void setLastStartTime(long lastStartTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.lastStartTime != lastStartTime;
        this.lastStartTime = lastStartTime;
    }

    public final void setLastPauseTime(long lastPauseTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.lastPauseTime != lastPauseTime;
        this.lastPauseTime = lastPauseTime;
    }

    public final void setLastEndTime(long lastEndTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.lastEndTime != lastEndTime;
        this.lastEndTime = lastEndTime;

    }

    public final void setLastResumeTime(long lastResumeTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.lastResumeTime != lastResumeTime;
        this.lastResumeTime = lastResumeTime;
    }

    public final void setLastStoredTime(long lastStoredTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.lastStoredTime != lastStoredTime;
        this.lastStoredTime = lastStoredTime;
    }

    public final void setTotalBundles(long totalBundles) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.totalBundles != totalBundles);
        this.totalBundles = totalBundles;
    }

    public final void setLastAdTime(long lastAdTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.lastAdTime != lastAdTime);
        this.lastAdTime = lastAdTime;
    }

    public final void setSessionStart(long sessionStart) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.sessionStart != sessionStart);
        this.sessionStart = sessionStart;
    }

    public final void setLastSeenTime(long lastSeenTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.lastSeenTime != lastSeenTime);
        this.lastSeenTime = lastSeenTime;
    }

    public final void setInstallSource(String installSource) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= ValueUtils.equal(this.appInstallSource, installSource) ^ true;
        this.appInstallSource = installSource;
    }

    public final void setInstanceId(String instanceId) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        // As in setAppGroup, empty input becomes null before the comparison; the other string
        // setters, such as setInstallSource, store "" as given.
        instanceId = TextUtils.isEmpty(instanceId) ? null : instanceId;
        this.dirty |= ValueUtils.equal(this.instanceId, instanceId) ^ true;
        this.instanceId = instanceId;
    }

    public final void setLastCheckTime(long lastCheckTime) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.lastCheckTime != lastCheckTime);
        this.lastCheckTime = lastCheckTime;
    }

    /**
     * takeAppInstanceIdToken calls this with null to consume the token after reading it.
     */
    public final void setAppInstanceIdToken(String token) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= ValueUtils.equal(this.appInstanceIdToken, token) ^ true;
        this.appInstanceIdToken = token;
    }

    public final void setAppVersionCode(long appVersionCode) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.appVersionCode != appVersionCode);
        this.appVersionCode = appVersionCode;
    }

    public final void setBundleIndex(long bundleIndex) {
        lb.b0_2.b(bundleIndex >= 0);
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.bundleIndex != bundleIndex);
        this.bundleIndex = bundleIndex;
    }

    public final void setFirstActive(long firstActive) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= (this.firstActive != firstActive);
        this.firstActive = firstActive;
    }

    public final void setDataCollectionEnabled(boolean dataCollectionEnabled) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= this.dataCollectionEnabled != dataCollectionEnabled;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    public final void setAppName(String appName) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        this.dirty |= ValueUtils.equal(this.appName, appName) ^ true;
        this.appName = appName;
    }

    /**
     * Only when ValueUtils.equal finds the lists different does this mark dirty and replace the
     * field. Null input leaves the field null; any other input is stored as a new ArrayList copy.
     * An equal list keeps the existing copy, so the caller's own instance is never retained.
     */
    public final void setEventList(List eventList) {
        ThreadChecker threadChecker = this.measurement.threadChecker;
        MeasurementService.ensureComponent(threadChecker);
        threadChecker.checkThread();
        if(!ValueUtils.equal(this.eventList, eventList)) {
            this.dirty = true;
            // Cleared first so that null input ends with a null field; non-null input is
            // overwritten just below with the copy.
            this.eventList = null;
            if(eventList != null) {
                ArrayList list = new ArrayList(eventList);
                this.eventList = list;
            }
        }

    }
}

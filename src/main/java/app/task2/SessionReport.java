/*
 * Value object tying crash report data to a session id and a report file, with equals and hashCode
 * over all three fields. Only the session id is null-checked at construction. equals and hashCode
 * call methods on the report and the file too, so those must be non-null whenever either method is
 * used.
 */
package app.task2;

import crash.CrashReport;
import crash.CrashReportData;

import java.io.File;

public final class SessionReport {

    public final CrashReportData report;
    public final String sessionId;
    public final File reportFile;

    public SessionReport(CrashReportData report, String sessionId, File reportFile) {
        this.report = report;
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        } else {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
        }
    }

    /**
     * Plain alias for the constructor, including its null check on sessionId.
     */
    public static SessionReport create(CrashReportData report, String sessionId, File reportFile) {
        return new SessionReport(report, sessionId, reportFile);
    }

    public final CrashReport getReport() {
        return this.report;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    /**
     * True for the same instance, or for another SessionReport whose report, session id and file
     * are all equal. The other side's report and id are read through its getters.
     */
    public final boolean equals(Object other) {
        boolean ok;
        if (other != this) {
            if (other instanceof SessionReport) {
                SessionReport that = (SessionReport) other;
                if (this.report.equals(that.getReport()) &&
                        this.sessionId.equals(that.getSessionId()) &&
                        this.reportFile.equals(that.reportFile)) {
                    ok = true;
                } else {
                    ok = false;
                }
            } else {
                ok = false;
            }
        } else {
            ok = true;
        }

        return ok;
    }

    /**
     * Chains xor and multiply by 1000003 over report, id and file in that order, and int overflow
     * simply wraps. It uses the same three fields as equals, so equal reports hash alike.
     */
    public final int hashCode() {
        int reportHash = this.report.hashCode();
        int sessionIdHash = this.sessionId.hashCode();
        return (((reportHash ^ 1000003) * 1000003) ^ sessionIdHash) * 1000003 ^ this.reportFile.hashCode();
    }

    /**
     * String.valueOf keeps a null report or file printable as "null".
     */
    public final String toString() {
        String reportText = String.valueOf(this.report);
        String sessionIdText = this.sessionId;
        String reportFileText = String.valueOf(this.reportFile);
        return "CrashlyticsReportWithSessionId{report=" + reportText + ", sessionId=" + sessionIdText + ", reportFile=" + reportFileText + "}";
    }
}

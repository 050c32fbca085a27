/*
 * Builds a version line from a fixed set of library versions at construction and, on request, adds
 * the versions an AdhanTimeProvider currently holds.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionReport {
    public final AdhanTimeProvider source;
    public final String versionString;

    public VersionReport(Set set, AdhanTimeProvider adhanTimeProvider) {
        this.versionString = formatVersions(set);
        this.source = adhanTimeProvider;
    }

    /** Joins the versions as "name/version" entries separated by spaces. */
    public static String formatVersions(Set set) {
        // Example: entries (core, 1.0) and (ui, 2.1) give "core/1.0 ui/2.1" in the set's iteration
        // order; an empty set gives an empty string.
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String toDisplayString() {
        String str = this.versionString;
        AdhanTimeProvider adhanTimeProvider = this.source;
        Set set;
        // The provider's versions field must be a HashSet; the lock is held only while taking the
        // unmodifiable view.
        synchronized ((HashSet) adhanTimeProvider.versions) {
            set = Collections.unmodifiableSet((HashSet) adhanTimeProvider.versions);
        }
        // With no extra versions the line stays as built; otherwise they follow after one space.
        if (set.isEmpty()) {
            return str;
        }
        return str + " " + formatVersions(adhanTimeProvider.getVersions());
    }
}

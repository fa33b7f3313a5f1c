/*
 * Produces a user-agent style string of name/version tokens. The constructor formats a fixed set
 * once; getUserAgent adds whatever the registry's libraryVersions set holds at call time, reading
 * it while holding that set's monitor so it lines up with other code that locks the same set.
 */
package app.libraryinfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final String libraries;
    public final BundleBuilder registry;

    public LibraryVersionSet(Set<LibraryVersion> libraries, BundleBuilder registry) {
        this.libraries = formatLibraries(libraries);
        this.registry = registry;
    }

    /**
     * Joins each entry as name/version with single spaces and no trailing space, in the set's
     * iteration order: {a/1, b/2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String formatLibraries(Set<LibraryVersion> libraries) {
        StringBuilder userAgentBuilder = new StringBuilder();

        Iterator<LibraryVersion> libraryVersionIterator = libraries.iterator();
        while (libraryVersionIterator.hasNext()) {
            LibraryVersion libraryVersion = libraryVersionIterator.next();
            userAgentBuilder
                    .append(libraryVersion.libraryName)
                    .append('/')
                    .append(libraryVersion.version);
            if (libraryVersionIterator.hasNext()) {
                userAgentBuilder.append(' ');
            }
        }
        return userAgentBuilder.toString();
    }

    @SuppressWarnings("unchecked")
    public final String getUserAgent() {
        BundleBuilder registry = this.registry;
        Set<LibraryVersion> versions;
        synchronized ((Set<?>) registry.libraryVersions) {
            versions = Collections.unmodifiableSet((Set<LibraryVersion>) registry.libraryVersions);
        }
        // With nothing registered the stored string comes back unchanged; otherwise fixed
        // libraries "a/1" and registered {c/3} give "a/1 c/3".
        if (versions.isEmpty()) {
            return libraries;
        } else {
            // the registry is read again under its lock for the appended part
            String allVersions;
            synchronized ((Set<?>) registry.libraryVersions) {
                allVersions = formatLibraries(Collections.unmodifiableSet((Set<LibraryVersion>) registry.libraryVersions));
            }
            return libraries + ' ' + allVersions;
        }
    }
}

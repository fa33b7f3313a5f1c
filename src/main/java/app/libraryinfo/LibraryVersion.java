/*
 * Immutable pair of a library name and its version string, with value equality over both fields
 * and a matching hash so instances work as keys in hash sets. The constructor rejects null for
 * either field with a NullPointerException.
 */
package app.libraryinfo;

import language.LanguageUtils;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            // Neither field can be null after construction, so equals is called on them directly.
            return libraryName.equals(other.libraryName) && version.equals(other.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR and wraps in int arithmetic; with both field
        // hashes 0 the result is 1000003 squared wrapped to -721379959.
        return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return LanguageUtils.appendAndToString(
                new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="),
                version,
                "}");
    }
}

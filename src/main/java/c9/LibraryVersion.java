/*
 * Name and version pair that is compared by value, so equal pairs collapse into one entry in the
 * sets that VersionReport joins.
 */
package c9;

import app.future.bridge.AppLogger;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked here, but equals and hashCode call methods on libraryName, so it
        // must not be null either.
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof LibraryVersion) {
            LibraryVersion component = (LibraryVersion) obj;
            return (this.libraryName.equals(component.libraryName) && this.version.equals(component.version));
        }
        return false;
    }

  public final int hashCode() {
                // Hashes both fields with the 1000003 multiplier, so two pairs that are equal
                // under equals get the same hash.
                return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("LibraryVersion{libraryName=");
    sb.append(libraryName);
    sb.append(", version=");
    return AppLogger.concat(sb, version, "}");
  }
}

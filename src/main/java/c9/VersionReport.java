/*
 * Formats library versions as space-separated name/version tokens. A fixed set is joined once at
 * construction, and the contents of the registry holder's set are joined each time describe runs.
 */
package c9;

import java.util.Iterator;
import java.util.Set;

public final class VersionReport {
  public final String versionsString;
  public final TaggedHolder registry;

  public VersionReport(
      Set<LibraryVersion> libraryVersions,
      TaggedHolder registry) {
    this.versionsString = joinLibraryVersions(libraryVersions);
    this.registry = registry;
  }

  public static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> it = libraryVersions.iterator();
    while (it.hasNext()) {
        LibraryVersion version = it.next();
      builder.append(version.libraryName);
      builder.append('/');
      builder.append(version.version);
      // A space goes only between entries, so one library gives a/1, two give a/1 b/2, and an
      // empty set gives an empty string.
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public final String describe() {
    Set<LibraryVersion> registeredLibraries = registry.snapshotSet();
    // With no registered libraries the fixed string is returned as is, which avoids a trailing
    // space.
    if (registeredLibraries.isEmpty()) {
      return versionsString;
    }
    return versionsString + " " + joinLibraryVersions(registeredLibraries);
  }
}

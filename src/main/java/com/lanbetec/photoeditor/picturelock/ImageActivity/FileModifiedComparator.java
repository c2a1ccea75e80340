/*
 * Sorts File objects by last-modified time, formatting each timestamp as text and parsing it back
 * so that seconds and milliseconds drop out before the comparison.
 */
package com.lanbetec.photoeditor.picturelock.ImageActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Orders files newest first, comparing modification times to the minute
public final class FileModifiedComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // The pattern keeps minutes but not seconds, so files changed at 10:05:01 and 10:05:59
        // both become 10:05 and compare equal.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH);
        String format = simpleDateFormat.format(Long.valueOf(file.lastModified()));
        String format2 = simpleDateFormat.format(Long.valueOf(file2.lastModified()));
        Date date = null;
        Date date2 = null;
        try {
            Date parse = simpleDateFormat.parse(format);
            date2 = simpleDateFormat.parse(format2);
            date = parse;
        } catch (ParseException e) {
            e.fillInStackTrace();
        }
        Objects.requireNonNull(date2);
        // Comparing the second date to the first reverses the natural order, so later times sort
        // ahead.
        return date2.compareTo(date);
    }
}

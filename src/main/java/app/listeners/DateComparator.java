/*
 * Orders FileEntry objects by the time parsed from their dateLabel with the given format, earliest
 * first.
 */
package app.listeners;

import com.vallerel.minovan.SavedPhotosActivity;

import app.sticker.files.FileEntry;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public final class DateComparator implements Comparator {
    public final DateFormat dateFormat;

    public DateComparator(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        DateFormat dateFormat = this.dateFormat;
        FileEntry file1 = (FileEntry) obj;
        FileEntry file2 = (FileEntry) obj1;
        int i = SavedPhotosActivity.DEFAULT_INDEX;
        // A null entry compares as equal to any other entry.
        if (file1 == null || file2 == null) {
            return 0;
        }
        try {
            Date date1 = dateFormat.parse(file1.dateLabel);
            Objects.requireNonNull(date1);
            return date1.compareTo(dateFormat.parse(file2.dateLabel));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

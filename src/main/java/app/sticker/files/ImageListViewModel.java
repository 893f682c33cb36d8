/*
 * Collects every external image that MediaStore knows about and publishes one ImageEntry per path.
 * loadImages replaces the static images LiveData and the items list, then starts LoadImagesTask.
 * Its background step calls queryImagePaths and builds an entry with a size label and formatted
 * dates for each path. onPostExecute publishes items on the main thread. appContext must be set
 * before loadImages; observers must attach to the LiveData created by that call.
 */
package app.sticker.files;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ImageListViewModel extends  ViewModel {

    /**
     * Replaced on each loadImages call, so observers of an earlier object receive nothing more.
     */
    public static MutableLiveData<List<ImageEntry>> images;
    /**
     * If this is null, the query throws NullPointerException, which the task's catch prints, and
     * an empty list is published.
     */
    public static Context appContext;
    public List<ImageEntry> items;

    public final List<String> queryImagePaths() {

        // The HashSet drops duplicate paths but also loses the DISPLAY_NAME ASC order of the
        // query.
        Set<String> imagePathSet = new HashSet<>();

        // Of these columns only DATA is read below.
        final String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns.TITLE};

        // A null cursor leads to NullPointerException at moveToFirst, which the catch handles by
        // returning an empty list.
        Cursor cursor = appContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, MediaStore.Images.Media.DISPLAY_NAME + " ASC");
        try {
            // On an empty cursor moveToFirst returns false, but the do body still reads, throws
            // CursorIndexOutOfBoundsException and lands in the catch with an empty set.
            cursor.moveToFirst();
            do {
                String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                imagePathSet.add(imagePath);
            } while (cursor.moveToNext());

            cursor.close();

        } catch (Exception e) {
            if (cursor != null) cursor.close();
            // Only a non-null message is passed, because Log.e rejects a null message.
            if(e.getMessage() != null) {
                Log.e("error", e.getMessage());
            }
        }

        List<String> imagePaths = new ArrayList<>();
        imagePaths.addAll(imagePathSet);
        return imagePaths;
    }

    public class LoadImagesTask extends AsyncTask<Void,Void,Void> {

        @Override
        public Void doInBackground(Void ... params) {

            // An exception from any path ends the loop with its stack trace printed, and items keeps
            // the entries built before it.
            try {

                /**
                 * get the list of all image path
                 */
                List<String> filePaths = ImageListViewModel.this.queryImagePaths();

                for (String path : filePaths) {

                    File file = null;

                    /**
                     * get the file/image name
                     */
                    String name = new File(path).getName();
                    String ext = path.substring(path.lastIndexOf(".") + 1);

                    String tempSize = "";

                    file = new File(path);

                    File file2 = new File(path);

                    // length() is 0 for a missing file, which yields "0.0 Bytes".
                    double bytes = file2.length();
                    double kilobytes = (bytes / 1024);
                    double megabytes = (kilobytes / 1024);
                    double gigabytes = (megabytes / 1024);
                    double terabytes = (gigabytes / 1024);


                    // One decimal place, rounded half-even by DecimalFormat's default.
                    DecimalFormat df = new DecimalFormat("0.0");


                    // Each test is strictly greater than 1: 3,500,000 bytes gives 3417.97 KB and
                    // then 3.34 MB, shown as "3.3 MB", while exactly 1024 bytes gives kilobytes
                    // equal to 1 and shows "1024.0 Bytes".
                    if (terabytes > 1) {
                        tempSize = df.format(terabytes);
                        tempSize += " " + "TB";
                    } else if (gigabytes > 1) {
                        tempSize = df.format(gigabytes);
                        tempSize += " " + "GB";
                    } else if (megabytes > 1) {
                        tempSize = df.format(megabytes);
                        tempSize += " " + "MB";
                    } else if (kilobytes > 1) {
                        tempSize = df.format(kilobytes);
                        tempSize += " " + "KB";
                    } else {
                        tempSize = df.format(bytes);
                        tempSize += " " + "Bytes";
                    }

                    File file3 = new File(path);
                    Date lastModDate = new Date(file3.lastModified());
                    System.out.println("File last modified @ : "+ lastModDate.toString());
                    Date filedate = lastModDate;

                    // Yields a 14-digit, 24-hour stamp that sorts in time order as text.
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String strDate = dateFormat.format(filedate);

                    SimpleDateFormat df2 = new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
                    String dateText = df2.format(filedate);

                    // Of these arguments ImageEntry keeps only path.
                    ImageListViewModel.this.items.add(new ImageEntry(path, name, tempSize, strDate, String.valueOf(file2.length()),dateText));

                }


            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, which setValue requires; the list published is the same
            // object the background step filled.
            ImageListViewModel.images.setValue(ImageListViewModel.this.items);
        }
    }

    public void loadImages() {
        // A fresh LiveData and list on each call, so results from an earlier call are not mixed
        // in.
        ImageListViewModel.images = new MutableLiveData<>();
        this.items = new ArrayList<>();
        // Must be called on the main thread, as AsyncTask.execute requires.
        new LoadImagesTask().execute();
    }


}

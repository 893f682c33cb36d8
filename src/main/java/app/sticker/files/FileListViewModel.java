/*
 * Lists the files directly inside the "MinoVan" folder of external storage. LoadFilesTask runs
 * loadFiles off the main thread, which appends one FileEntry per file to entries, and
 * onPostExecute then publishes entries through the static files LiveData on the main thread.
 * entries and files must both be set before the task runs; this class assigns neither.
 */
package app.sticker.files;

import android.os.AsyncTask;
import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the plain files directly inside the MinoVan folder of external storage.
 */
public class FileListViewModel extends  ViewModel {

    /**
     * Static, so every instance and observer shares the single LiveData held here.
     */
    public static MutableLiveData<List<FileEntry>> files;
    public List<FileEntry> entries;

    public class LoadFilesTask extends AsyncTask<Void,Void,Void> {

        @Override
        public Void doInBackground(Void ... params) {
            FileListViewModel.this.loadFiles();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, which MutableLiveData.setValue requires.
            FileListViewModel.files.setValue(FileListViewModel.this.entries);
        }
    }

    private void loadFiles() {

        try {
            List<String> filePaths = new ArrayList<>();

            File sdcard = new File(Environment.getExternalStorageDirectory(),"MinoVan");

            // listFiles returns null when the folder is missing or unreadable, and the guard below
            // then runs the loop zero times.
            File[] files = sdcard.listFiles();

            for (int i = 0; i < (files != null ? files.length : 0); i++) {
                // Subfolders are skipped, not descended into, so only the top level is listed.
                if(files[i].isDirectory()) continue;
                filePaths.add(files[i].getAbsolutePath());
            }

            for (String path : filePaths) {
                File file;
                /**
                 * get the file/image name
                 */
                String name = new File(path).getName();
                String ext = path.substring(path.lastIndexOf(".") + 1);
                file = new File(path);

                File file3 = new File(path);
                Date lastModDate = new Date(file3.lastModified());
                System.out.println("File last modified @ : "+ lastModDate.toString());
                Date filedate = lastModDate;

                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String strDate = dateFormat.format(filedate);
                // Month name and AM/PM marker follow the default locale, as in "dd/MMM/yyyy hh:mm
                // a" with a 12-hour clock.
                SimpleDateFormat df2 = new SimpleDateFormat("dd/MMM/yyyy hh:mm a");
                String dateText = df2.format(filedate);

                FileEntry entry = new FileEntry(path, name, strDate, String.valueOf(file.length()),dateText);
                this.entries.add(entry);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


}

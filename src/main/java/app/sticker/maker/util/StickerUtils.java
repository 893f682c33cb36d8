/*
 * Serializes packs to a JSON array and back, and imports a zip of images as a new pack. savePacks
 * writes each pack's fields with its stickers' file names and URIs, and loadPacks rebuilds
 * StickerPack and Sticker objects from the same keys. savePack and ImportPackTask each change
 * StickerPackRegistry.packs and then rewrite the whole array through savePacks, so the stored
 * order follows the registry's.
 */
package app.sticker.maker.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.vallerel.minovan.MainActivity;
import com.vallerel.minovan.stickermodule.Sticker;
import com.vallerel.minovan.stickermodule.StickerPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.prefs.PremiumPrefs;
import app.sticker.dialogs.StickerPackRegistry;

/**
 * Pack storage: SharedPreferences "MinoVan", key "stickerbook", a JSON array in registry order.
 */
public class StickerUtils {
    public static PremiumPrefs preferences;

    public static void savePacks(List<StickerPack> packs, Context context) {
        JSONArray array = new JSONArray();
        try {
            for (StickerPack pack : packs) {
                JSONArray stickers = new JSONArray();
                for (Sticker sticker : pack.stickers) {
                    // String.valueOf turns a null URI into the text "null", which loadPacks parses
                    // back as a Uri object, not as null.
                    stickers.put(new JSONObject().put("imageFileName", sticker.imageFileName)
                            .put("imageUri", String.valueOf(sticker.imageUri)));
                }
                // put with a null value leaves that key out; the email and website keys are read
                // back with optString, which gives an empty string when absent.
                array.put(new JSONObject().put("identifier", pack.identifier).put("name", pack.name)
                        .put("publisher", pack.publisher).put("trayImageUri", String.valueOf(pack.trayImageUri))
                        .put("publisherEmail", pack.publisherEmail).put("publisherWebsite", pack.publisherWebsite)
                        .put("privacyPolicyWebsite", pack.privacyPolicyWebsite)
                        .put("licenseAgreementWebsite", pack.licenseAgreementWebsite)
                        .put("isWhitelisted", pack.isWhitelisted).put("stickers", stickers));
            }
        } catch (JSONException e) {
            // Rethrown unchecked so that no partially built array is ever written.
            throw new IllegalStateException(e);
        }
        // commit writes before returning, unlike apply, and mode 0 is MODE_PRIVATE. The whole
        // array replaces the earlier text, so a pack missing from the list is dropped from
        // storage.
        context.getSharedPreferences("MinoVan", 0).edit().putString("stickerbook", array.toString()).commit();
    }

    /**
     * Nothing stored, or text that is no pack array, gives an empty list.
     */
    public static ArrayList<StickerPack> loadPacks(Context context) {
        ArrayList<StickerPack> packs = new ArrayList<>();
        try {
            // The "[]" default makes a first run parse to an empty array.
            JSONArray array = new JSONArray(context.getSharedPreferences("MinoVan", 0).getString("stickerbook", "[]"));
            for (int i = 0; i < array.length(); i++) {
                // Any JSONException, such as a pack lacking "identifier", ends the loop; packs
                // added before it are kept and returned, later ones are lost.
                JSONObject o = array.getJSONObject(i);
                StickerPack pack = new StickerPack(o.getString("identifier"), o.getString("name"), o.getString("publisher"),
                        Uri.parse(o.getString("trayImageUri")), o.optString("publisherEmail"), o.optString("publisherWebsite"),
                        o.optString("privacyPolicyWebsite"), o.optString("licenseAgreementWebsite"), context);
                // optBoolean gives false when the key is absent.
                pack.isWhitelisted = o.optBoolean("isWhitelisted");
                JSONArray stickers = o.optJSONArray("stickers");
                // A pack without a "stickers" array loads with no stickers instead of failing.
                for (int j = 0; stickers != null && j < stickers.length(); j++) {
                    JSONObject s = stickers.getJSONObject(j);
                    pack.stickers.add(new Sticker(s.getString("imageFileName"), Uri.parse(s.getString("imageUri"))));
                }
                packs.add(pack);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packs;
    }

    /**
     * Puts the pack in its registry place and stores the whole registry.
     */
    public static void savePack(StickerPack pack, Context context) {
        int index = StickerPackRegistry.indexOfPack(pack.identifier);
        // A pack not found in the registry is not added, but the registry is still written out.
        if (index >= 0) {
            StickerPackRegistry.packs.set(index, pack);
        }
        savePacks(StickerPackRegistry.packs, context);
    }

    /**
     * Imports a shared archive: its images become a new pack named after the archive, with the
     * first image as tray. The home screen is rebuilt afterwards.
     */
    public static class ImportPackTask extends AsyncTask<Void, Void, StickerPack> {
        public final MainActivity activity;
        public final String archivePath;
        public ProgressDialog progressDialog;

        public ImportPackTask(MainActivity activity, String archivePath) {
            this.activity = activity;
            this.archivePath = archivePath;
        }

        @Override
        public void onPreExecute() {
            // Indeterminate and not cancelable, so the user cannot dismiss it during the import.
            progressDialog = ProgressDialog.show(activity, null, "Importing sticker pack...", true, false);
        }

        @Override
        public StickerPack doInBackground(Void... voids) {
            File archive = new File(archivePath);
            // A random UUID gives each import its own identifier and folder under the app's files
            // directory, so importing one archive twice does not collide.
            String identifier = UUID.randomUUID().toString();
            File folder = new File(activity.getFilesDir(), identifier);
            // For "cats.zip" the name becomes "cats"; the anchored pattern strips only a final
            // lowercase ".zip".
            String name = archive.getName().replaceFirst("\\.zip$", "");
            // The tray URI starts null and is set once images exist.
            StickerPack pack = new StickerPack(identifier, name, "Imported", null, "", "", "", "", activity);
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    // Only the last path segment is kept, so "a/b/one.png" lands as "one.png"
                    // directly in the pack folder; two entries with the same file name in
                    // different folders write the same file and each adds a sticker.
                    String fileName = new File(entry.getName()).getName();
                    // Matched on the lower-cased name, so "A.PNG" and "b.jpeg" pass while
                    // "readme.txt" or a folder entry is skipped.
                    if (entry.isDirectory() || !fileName.toLowerCase().matches(".*\\.(png|jpe?g|webp|gif)")) {
                        continue;
                    }
                    // The folder is made only once an image is found, so an archive with no images
                    // creates no folder.
                    folder.mkdirs();
                    File image = new File(folder, fileName);
                    try (OutputStream out = new FileOutputStream(image)) {
                        int read;
                        // zip.read stops at the end of the current entry with -1, so each file
                        // receives only its own entry's bytes.
                        while ((read = zip.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    pack.stickers.add(new Sticker(fileName, Uri.fromFile(image)));
                }
            } catch (IOException e) {
                // A failure partway keeps the images extracted so far; the pack is still returned
                // if at least one exists.
                e.printStackTrace();
            }
            if (pack.stickers.isEmpty()) {
                // null tells onPostExecute that nothing was imported, so no pack is registered or
                // saved.
                return null;
            }
            // The first extracted image, in archive order, becomes the tray image.
            pack.trayImageUri = pack.stickers.get(0).imageUri;
            return pack;
        }

        @Override
        public void onPostExecute(StickerPack pack) {
            // Runs on the UI thread after doInBackground and closes the dialog from onPreExecute
            // whatever the result.
            progressDialog.dismiss();
            if (pack != null) {
                // Appended at the end, so the new pack is last in both the registry and the stored
                // array.
                StickerPackRegistry.packs.add(pack);
                savePacks(StickerPackRegistry.packs, activity);
                activity.refresh();
            }
        }
    }
}

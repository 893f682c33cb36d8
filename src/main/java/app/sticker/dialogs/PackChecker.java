package app.sticker.dialogs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp (consumer, then business) whether it already holds a pack. Without WhatsApp the
 * whitelist provider is absent and the answer is false.
 */
public class PackChecker {

    public static boolean check(Context context, String identifier) {
        for (String whatsapp : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {
            Uri uri = new Uri.Builder().scheme("content").authority(whatsapp + ".provider.sticker_whitelist_check")
                    .appendPath("is_whitelisted")
                    .appendQueryParameter("authority", context.getPackageName() + ".provider")
                    .appendQueryParameter("identifier", identifier).build();
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1) {
                    return true;
                }
            } catch (RuntimeException e) {
                // The provider is missing or answered without a result column.
            }
        }
        return false;
    }
}

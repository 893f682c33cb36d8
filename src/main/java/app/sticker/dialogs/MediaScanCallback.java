package app.sticker.dialogs;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

/**
 * Tells the user, once the media scanner has indexed the saved sticker image, that it is saved.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final StickerPackAdapter owner;

    public MediaScanCallback(StickerPackAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        owner.activity.runOnUiThread(() -> Toast.makeText(owner.activity, "Saved", Toast.LENGTH_SHORT).show());
    }
}

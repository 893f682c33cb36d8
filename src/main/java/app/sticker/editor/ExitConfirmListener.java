package app.sticker.editor;

import android.content.DialogInterface;

import com.vallerel.minovan.admanager.MyApplication;
import com.vallerel.minovan.new_library.ImageEditorMainAppEditImage;

public final class ExitConfirmListener implements DialogInterface.OnClickListener
{
    public final ImageEditorMainAppEditImage editor;

    /**
     * saveImage runs first, then the interstitial ad call receives the editor itself. The button
     * pressed is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ImageEditorMainAppEditImage imageEditor = editor;
        imageEditor.saveImage();
        MyApplication.showInterstitialAd(imageEditor);
    }

    public ExitConfirmListener(ImageEditorMainAppEditImage editor)
    {
        this.editor = editor;
    }
}

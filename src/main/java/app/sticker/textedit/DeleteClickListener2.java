package app.sticker.textedit;

import android.view.View;
import android.widget.RelativeLayout;

public final class DeleteClickListener2 implements View.OnClickListener {
    public final StickerClipArtView sticker;

    @Override
    public final void onClick(View view) {
        StickerClipArtView stickerView = this.sticker;
        (stickerView.parentLayout = (RelativeLayout) stickerView.getParent()).performClick();
        stickerView.parentLayout.removeView(stickerView.clipArtView);
    }

    public DeleteClickListener2(StickerClipArtView sticker) {
        this.sticker = sticker;
    }
}

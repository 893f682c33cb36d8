/*
 * Builds a draggable clip-art sticker: a 500 by 500 px RelativeLayout that inflates its own
 * layout, loads the image Glide resolves from the given string into a fading image view, and moves
 * by changing its left and top margins. Its touch listener records the finger's offset from the
 * margins on down and applies it on each move, keeping at least a third of the view inside the
 * parent on each axis. The scale, rotate and delete buttons each get a listener that receives this
 * view.
 */
package app.sticker.textedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.vallerel.minovan.R;
import com.vallerel.minovan.custom_stickers_editor.StickerEditorFadeImageView;

import java.util.Objects;

@SuppressLint("ViewConstructor")
public class StickerClipArtView extends RelativeLayout {
    public Context context;
    public LayoutInflater inflater;
    public int width;
    public int height;
    public ImageButton deleteButton;
    public ImageButton rotateButton;
    public ImageButton scaleButton;
    public RelativeLayout mainView;
    public StickerEditorFadeImageView imageView;
    public RelativeLayout clipArtView;
    public RelativeLayout parentLayout;
    public RelativeLayout.LayoutParams layoutParams;
    public int touchOffsetX;
    public int touchOffsetY;
    public int savedLeftMargin;
    public int savedTopMargin;
    public int startLeft;
    public int startTop;
    public float scale;

    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    public StickerClipArtView(Context context_clip_art, String clip_art_url) {
        super(context_clip_art);
        context = context_clip_art;
        clipArtView = this;
        touchOffsetX = 0;
        touchOffsetY = 0;
        savedLeftMargin = 0;
        savedTopMargin = 0;

        inflater = (LayoutInflater) context_clip_art.getSystemService("layout_inflater");

        // Inflating with attachToRoot true makes this view the root, so the buttons and the image
        // are then found with findViewById on itself.
        inflater.inflate(R.layout.editor_clip_art, this, true);

        deleteButton = (ImageButton) findViewById(R.id.del);
        rotateButton = (ImageButton) findViewById(R.id.rotate);
        scaleButton = (ImageButton) findViewById(R.id.sacle);
        mainView = (RelativeLayout) findViewById(R.id.mainView);
        // The margins of this same params object are what dragging later changes.
        layoutParams = new RelativeLayout.LayoutParams(500, 500);
        clipArtView.setLayoutParams(layoutParams);
        imageView = (StickerEditorFadeImageView) findViewById(R.id.clipart);
        // Glide decodes the image as a bitmap sized to 500 by 500 px, matching the view, and fills
        // the image view asynchronously.
        Glide.with(context_clip_art)
                .asBitmap()
                .load(clip_art_url)
                .override(500, 500)
                .into(imageView);
        imageView.setFadeTop(true);
        imageView.setFadeBottom(true);
        imageView.setFadeLeft(true);
        imageView.setFadeRight(true);
        setOnTouchListener(new View.OnTouchListener() {
            // The detector's double-tap handler returns false, it is fed only down events, and its
            // return value is ignored.
            private final GestureDetector gestureDetector = new GestureDetector(
                    context,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            return false;
                        }
                    }
            );

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                StickerClipArtView thisView = StickerClipArtView.this;
                Objects.requireNonNull(thisView);

                int action = event.getAction();
                // Action 0 is down and 2 is move; every event returns true so the view keeps
                // receiving the rest of the gesture.
                if (action == 0) {
                    clipArtView.invalidate();
                    this.gestureDetector.onTouchEvent(event);
                    clipArtView.performClick();
                    // The gap between the finger and the current margins keeps the same grab point
                    // during moves; a touch at raw x 400 with leftMargin 100 stores 300.
                    touchOffsetX = (int) (event.getRawX() - layoutParams.leftMargin);
                    touchOffsetY = (int) (event.getRawY() - layoutParams.topMargin);
                } else if (action == 2) {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();

                    parentLayout = (RelativeLayout) getParent();

                    // A new left margin is accepted only between minus two thirds of the width and
                    // the parent width minus a third; with width 300 and parent width 1000 that is
                    // strictly between -200 and 900, and otherwise the old margin stays.
                    if (rawX - touchOffsetX > -(2 * clipArtView.getWidth() / 3) &&
                            rawX - touchOffsetX < (parentLayout.getWidth() - clipArtView.getWidth() / 3)) {
                        layoutParams.leftMargin = rawX - touchOffsetX;
                    }
                    if (rawY - touchOffsetY > -(2 * clipArtView.getHeight() / 3) &&
                            rawY - touchOffsetY < (parentLayout.getHeight() - clipArtView.getHeight() / 3)) {
                        layoutParams.topMargin = rawY - touchOffsetY;
                    }
                    layoutParams.rightMargin = -1000;
                    layoutParams.bottomMargin = -1000;
                    // Reassigning the params requests a new layout at the updated margins.
                    clipArtView.setLayoutParams(layoutParams);
                }
                return true;
            }
        });
        scaleButton.setOnTouchListener(new ClipArtScaleTouchListener(this));
        rotateButton.setOnTouchListener(new ClipArtRotateTouchListener(this));
        deleteButton.setOnClickListener(new ClipArtDeleteClickListener(this));
    }

    public StickerEditorFadeImageView getImageView() {
        return imageView;
    }
}

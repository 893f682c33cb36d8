/*
 * Movable text sticker: a RelativeLayout that inflates a text view, a size seek bar and delete,
 * rotate, scale and edit buttons. Dragging the body moves it by changing its left and top margins
 * inside a parent RelativeLayout. The seek bar sets the text's maximum size. Each button hands its
 * events to a separate listener class that receives this view. Position and size live in the
 * shared layoutParams object, which the drag code changes in place and applies again.
 */
package app.sticker.textedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallerel.minovan.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

@SuppressLint("ViewConstructor")
public class ClipArtTextView extends RelativeLayout {
    public int baseHeight;
    public int baseWidth;
    public ImageView backgroundImage;
    public RelativeLayout container;
    public Context context;
    /**
     * Gap between the raw finger position and the current margins, taken on touch down so the
     * sticker does not jump to the finger while dragging.
     */
    public int dragOffsetX;
    public int dragOffsetY;
    public ImageButton deleteButton;
    public ImageButton editButton;
    public AutofitTextView textView;
    public RelativeLayout mainView;
    public LayoutInflater layoutInflater;
    public int originX;
    public int originY;
    public RelativeLayout parentLayout;

    /**
     * Same object as the container's layout params; it is edited in place and applied again on
     * each move.
     */
    public RelativeLayout.LayoutParams layoutParams;
    public ImageButton rotateButton;
    public ImageButton scaleButton;
    public TextView sizeLabel;
    public float scale;
    public IndicatorSeekBar sizeSeekBar;
    public int savedX;
    public int savedY;
    /**
     * Returned by getTextEditorSheet; it stays null until other code assigns it.
     */
    public TextEditorSheet textEditorSheet;

    @SuppressLint({"WrongConstant", "SetTextI18n", "ClickableViewAccessibility"})
    public ClipArtTextView(Context context2, String text, androidx.fragment.app.FragmentManager manager) {
        super(context2);
        this.context = context2;
        this.container = this;
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        this.originX = 0;
        this.originY = 0;
        LayoutInflater layoutInflater2 = (LayoutInflater) context2.getSystemService("layout_inflater");
        this.layoutInflater = layoutInflater2;
        layoutInflater2.inflate(R.layout.editor_clip_art_textview, this, true);
        this.deleteButton = (ImageButton) findViewById(R.id.del);
        this.rotateButton = (ImageButton) findViewById(R.id.rotate);
        this.scaleButton = (ImageButton) findViewById(R.id.sacle);
        this.editButton = (ImageButton) findViewById(R.id.edit);
        this.sizeLabel = (TextView) findViewById(R.id.tfseekbar_size);
        this.textView = (AutofitTextView) findViewById(R.id.clipart_textview);
        this.mainView = (RelativeLayout) findViewById(R.id.mainView);
        this.backgroundImage = (ImageView) findViewById(R.id.backgroundscale);
        this.backgroundImage.setVisibility(View.GONE);
        this.sizeSeekBar = (IndicatorSeekBar) findViewById(R.id.seekbar_textsize);
        // The sticker starts at 500 x 360 px.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(500, 360);
        this.layoutParams = layoutParams2;
        this.container.setLayoutParams(layoutParams2);
        this.textView.setText(text);
        this.textView.getLayoutParams();
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the text starts at 60 px, matching the "60"
        // label.
        this.textView.setTextSize(0, 60.0f);
        this.sizeLabel.setText("60");
        this.sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                if (seekParams.fromUser) {
                    // Maps progress 0..100 linearly onto a maximum text size of 10..120; for
                    // example, progress 50 gives 65.
                    float size = mapRange(0, 100, 10, 120, seekParams.progress);
                    AutofitTextView autofitTextView = ClipArtTextView.this.textView;
                    autofitTextView.setMaxTextSize(size);
                    // Setting the current text again makes the text view lay out with the new
                    // maximum.
                    ClipArtTextView.this.textView.setText(ClipArtTextView.this.textView.getText());
                    TextView textView = ClipArtTextView.this.sizeLabel;
                    textView.setText("" + seekParams.progress);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
            }
        });
        this.setOnTouchListener(new View.OnTouchListener() {
            public final GestureDetector gestureDetector = new GestureDetector(ClipArtTextView.this.context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent motionEvent) {
                    return false;
                }
            });

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Objects.requireNonNull(ClipArtTextView.this);
                int action = motionEvent.getAction();
                // 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions are consumed without
                // change.
                if (action != 0) {
                    if (action == 2) {
                        int rawX = (int) motionEvent.getRawX();
                        int rawY = (int) motionEvent.getRawY();
                        ClipArtTextView clipArt_text = ClipArtTextView.this;
                        // The parent must be a RelativeLayout or the cast throws.
                        clipArt_text.parentLayout = (RelativeLayout) clipArt_text.getParent();
                        ClipArtTextView clipArt_text2 = ClipArtTextView.this;
                        // A new left margin is applied only while at least a third of the sticker
                        // stays inside the parent horizontally. Example: width 500 in a parent
                        // 1080 wide accepts margins above -333 and below 914 (1080 - 166);
                        // otherwise the old margin is kept.
                        if (rawX - clipArt_text2.dragOffsetX > -((clipArt_text2.container.getWidth() * 2) / 3)) {
                            ClipArtTextView clipArt_text3 = ClipArtTextView.this;
                            if (rawX - clipArt_text3.dragOffsetX < clipArt_text3.parentLayout.getWidth() - (ClipArtTextView.this.container.getWidth() / 3)) {
                                ClipArtTextView clipArt_text4 = ClipArtTextView.this;
                                clipArt_text4.layoutParams.leftMargin = rawX - clipArt_text4.dragOffsetX;
                            }
                        }
                        ClipArtTextView clipArt_text4 = ClipArtTextView.this;
                        // Same rule vertically, using the container's height and the parent's
                        // height.
                        if (rawY - clipArt_text4.dragOffsetY > -((clipArt_text4.container.getHeight() * 2) / 3)) {
                            ClipArtTextView clipArt_text5 = ClipArtTextView.this;
                            if (rawY - clipArt_text5.dragOffsetY < clipArt_text5.parentLayout.getHeight() - (ClipArtTextView.this.container.getHeight() / 3)) {
                                ClipArtTextView clipArt_text6 = ClipArtTextView.this;
                                clipArt_text6.layoutParams.topMargin = rawY - clipArt_text6.dragOffsetY;
                            }
                        }
                        ClipArtTextView clipArt_text6 = ClipArtTextView.this;
                        // Large negative right and bottom margins leave room for the sticker to
                        // sit past the parent's right and bottom edges at full size.
                        clipArt_text6.layoutParams.rightMargin = -1000;
                        clipArt_text6.layoutParams.bottomMargin = -1000;
                        clipArt_text6.container.setLayoutParams(clipArt_text6.layoutParams);
                    }
                } else {
                    ClipArtTextView.this.container.invalidate();
                    // Double taps are not handled, and the detector only ever sees down events.
                    this.gestureDetector.onTouchEvent(motionEvent);
                    // Fires the container's click listener, so touching the sticker also runs
                    // whatever click handling is attached to it.
                    ClipArtTextView.this.container.performClick();
                    ClipArtTextView clipArt_text6 = ClipArtTextView.this;
                    // Offsets come from the current margins, so later moves keep the finger on the
                    // same point of the sticker.
                    clipArt_text6.dragOffsetX = (int) (motionEvent.getRawX() - ClipArtTextView.this.layoutParams.leftMargin);
                    ClipArtTextView.this.dragOffsetY = (int) (motionEvent.getRawY() - ClipArtTextView.this.layoutParams.topMargin);
                }
                // Every touch is consumed, so the drag keeps coming to this view.
                return true;
            }
        });


        // Each handle gets its own listener holding this view; the edit button's listener also
        // receives the context and the fragment manager.
        this.scaleButton.setOnTouchListener(new ScaleTouchListener(this));
        this.rotateButton.setOnTouchListener(new RotateTouchListener(this));
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.editButton.setOnClickListener(new OpenSheetClickListener(this, context2, manager));
    }

    /**
     * Linear map of i5 from the range i..i2 onto i3..i4, computed in float; i and i2 must differ.
     * Example: mapRange(0, 100, 0, 255, 40) = 255 / 100 * 40 = 102.0. Values outside i..i2 are
     * extrapolated, not clamped.
     */
    public static float mapRange(int i, int i2, int i3, int i4, int i5) {
        return (((float) (i4 - i3)) / ((float) (i2 - i)) * ((float) (i5 - i))) + ((float) i3);
    }

    /**
     * May return null; ColorSelectClickListener checks for that before using the sheet.
     */
    public TextEditorSheet getTextEditorSheet() {
        return this.textEditorSheet;
    }

    public TextView getTextView() {
        return this.textView;
    }

    public void setTextFont(Typeface typeface) {
        this.textView.setTypeface(typeface);
    }
}

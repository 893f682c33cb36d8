/*
 * Bottom sheet that edits an existing text sticker's colours, font and alignment. The constructor
 * takes the sticker item and its ClipArtTextView. onCreateView builds the panels, themes them for
 * dark or light mode and wires each control straight to that view. The apply button writes the
 * view back to the item and closes the sheet. A colour panel and a font grid share one area and
 * are switched by the edit and font buttons, while onAttach requires the host context to implement
 * TextSheetListener.
 */
package app.sticker.textedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;

public class TextEditorSheet extends BottomSheetDialogFragment {

    /**
     * Context passed to the constructor; onCreateView reads every resource through this, not
     * through the context given to onAttach.
     */
    public Context context;
    /**
     * Assigned in onAttach by casting the host context.
     */
    public TextSheetListener listener;
    /**
     * The item's text view; the controls here change it directly, so edits show before apply is
     * pressed.
     */
    public ClipArtTextView textSticker;
    /**
     * Picks the palette in onCreateView: white tabs on a black background when true, black tabs on
     * white otherwise.
     */
    public Boolean darkMode = false;

    public CardView textColorCard, backgroundColorCard;
    public TextView textTab1, textTab2, textTab3, textTab4;
    public LinearLayout linearLayout;
    public ConstraintLayout mainBackgroundLayout;
    public ImageView textSelectorIcon, backgroundSelectorIcon;
    /**
     * Ends up as the same list object as ColorPalette.colors, and both colour adapters are given
     * it.
     */
    public ArrayList<ColorItem> colorList = new ArrayList<>();
    public StickerItem stickerInfo;
    public RecyclerView recyclerTfBg, recyclerTfColor;
    public Slider textSlider, bgSlider;
    /**
     * Theme text colour, white in dark mode and black otherwise, later used to tint the inactive
     * toolbar buttons.
     */
    public int textColor;

    public CoordinatorLayout fontLayout;
    public RecyclerView fontRecyclerView;
    public ImageView alignButton;
    public ImageView fontButton;
    public ImageView editButton;
    public ImageView applyButton;
    public ColorAdapter fontColorAdapter ,fontBgAdapter;

    public static final int DEFAULT_ALIGNMENT = 0;
    /**
     * Next alignment the align button applies: 0 left, 1 centre, 2 right; it lasts for the life of
     * this sheet instance.
     */
    public int alignIndex=0;

    public TextEditorSheet(Context context, StickerItem stickerInfo, Boolean darkMode) {
        this.context = context;
        this.darkMode = darkMode;
        this.stickerInfo = stickerInfo;
        // Direct reference to the item's view, which the apply button stores back into the item.
        this.textSticker = stickerInfo.sticker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View sheet = inflater.inflate(R.layout.editor_bottom_sheet_text, container, false);
        mainBackgroundLayout=sheet.findViewById(R.id.mainBackgroundLayout);
        textTab1 = sheet.findViewById(R.id.tf1);
        textTab2 = sheet.findViewById(R.id.tf2);
        textTab3 = sheet.findViewById(R.id.tf3);
        textTab4 = sheet.findViewById(R.id.tf4);
        textSelectorIcon = sheet.findViewById(R.id.selectortff);
        backgroundSelectorIcon = sheet.findViewById(R.id.selectorbgg);
        backgroundSelectorIcon.setVisibility(View.VISIBLE);
        textSelectorIcon.setVisibility(View.VISIBLE);
        bgSlider = (Slider) sheet.findViewById(R.id.slider_bg);
        textSlider = (Slider) sheet.findViewById(R.id.slider_tf);
        // The item's left and top fields seed the text and background sliders.
        textSlider.setValue(stickerInfo.left);
        bgSlider.setValue(stickerInfo.top);

        // Both branches set the same views and differ only in colours; textColor keeps the theme
        // colour for the button tints further down.
        if(darkMode){
            textTab1.setTextColor(context.getResources().getColor(R.color.white));
            textTab2.setTextColor(context.getResources().getColor(R.color.white));
            textTab3.setTextColor(context.getResources().getColor(R.color.white));
            textTab4.setTextColor(context.getResources().getColor(R.color.white));
            textColor=context.getResources().getColor(R.color.white);
            mainBackgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
            // MULTIPLY with opaque black turns the selector icons black, while the light branch
            // multiplies by white, which leaves their colours as drawn.
            textSelectorIcon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
            backgroundSelectorIcon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        }else{

            textTab1.setTextColor(context.getResources().getColor(R.color.black));
            textTab2.setTextColor(context.getResources().getColor(R.color.black));
            textTab3.setTextColor(context.getResources().getColor(R.color.black));
            textTab4.setTextColor(context.getResources().getColor(R.color.black));
            textColor=context.getResources().getColor(R.color.black);
            mainBackgroundLayout.setBackgroundColor(context.getResources().getColor(R.color.whiteColor));
            textSelectorIcon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);
            backgroundSelectorIcon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.MULTIPLY);

        }
        recyclerTfBg = (RecyclerView) sheet.findViewById(R.id.recyclerviewTfBg);
        recyclerTfColor = (RecyclerView) sheet.findViewById(R.id.recyclerviewTfColor);
        textColorCard = (CardView) sheet.findViewById(R.id.colorlltf);
        backgroundColorCard = (CardView) sheet.findViewById(R.id.colorllbg);
        linearLayout = (LinearLayout) sheet.findViewById(R.id.linearLayout3);
        fontRecyclerView=sheet.findViewById(R.id.fontRecyclerView);
        alignButton=sheet.findViewById(R.id.align_btn);
        fontButton=sheet.findViewById(R.id.font_btn);
        editButton=sheet.findViewById(R.id.edit_btn);
        applyButton=sheet.findViewById(R.id.apply_btn);
        fontLayout=sheet.findViewById(R.id.fontLayout);

        fontRecyclerView.setOnTouchListener(NoInterceptTouchListener.instance);
        // The background card and the text-colour card each get their own click listener that
        // holds this sheet.
        backgroundColorCard.setOnClickListener(new SheetButtonClickListener(this));
        textColorCard.setOnClickListener(new SecondaryButtonClickListener(this));
        // The text-colour card starts on the sticker's current text colour; the background card is
        // updated only when the background is a plain ColorDrawable, otherwise it keeps its
        // inflated colour.
        textColorCard.setCardBackgroundColor(textSticker.getTextView().getCurrentTextColor());
        if(textSticker.getTextView().getBackground() instanceof ColorDrawable){
            int currentBgColor = ((ColorDrawable)textSticker.getTextView().getBackground()).getColor();
            backgroundColorCard.setCardBackgroundColor(currentBgColor);
        }

        textSlider.setOnScrollChangeListener(ScrollLogListener.instance);
        textSlider.setLabelFormatter(new TextOpacityListener(this));
        bgSlider.setLabelFormatter(new BackgroundOpacityListener(this));

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the edited view back to the item before dismiss() runs.
                stickerInfo.sticker=textSticker;
                dismiss();
            }
        });

        fontButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pressed button is tinted titleBar and the other takes the theme colour; the
                // colour panel goes INVISIBLE, so it keeps its space while the font grid shows.
                fontButton.setColorFilter(ContextCompat.getColor(context, R.color.titleBar), PorterDuff.Mode.MULTIPLY);
                editButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
                fontLayout.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.INVISIBLE);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editButton.setColorFilter(ContextCompat.getColor(context, R.color.titleBar), PorterDuff.Mode.MULTIPLY);
                fontButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
                // Reverse of the font button: the colour panel shows and the font grid hides.
                fontLayout.setVisibility(View.INVISIBLE);
                linearLayout.setVisibility(View.VISIBLE);

            }
        });

        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps cycle left, centre, right: index 0 sets LEFT and becomes 1, and after 2
                // sets RIGHT it wraps to 0, so the fourth tap gives LEFT again.
                if(alignIndex==0){
                    textSticker.getTextView().setGravity(Gravity.LEFT);
                }else if(alignIndex==1){
                    textSticker.getTextView().setGravity(Gravity.CENTER);
                }else if(alignIndex==2){
                    textSticker.getTextView().setGravity(Gravity.RIGHT);
                }
                alignIndex++;
                if(alignIndex==3){
                    alignIndex=0;
                }

            }
        });
        // Twelve fonts, each with the same sample label, laid out in a three-column grid, which
        // gives four rows.
        ArrayList<FontItem> fontList = new ArrayList<>();
        fontList.add(new FontItem(R.font.urdu_font1, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdu_font2, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdu_font3, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont14, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont15, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont16, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont6, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont7, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont11, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont12, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont8, "SAMPLE TEXT"));
        fontList.add(new FontItem(R.font.urdufont17, "SAMPLE TEXT"));
        FontAdapter fontAdapter= new FontAdapter(context,fontList,false);
        fontRecyclerView.setAdapter(fontAdapter);
        fontRecyclerView.setLayoutManager(new GridLayoutManager(context,3));
        fontAdapter.notifyDataSetChanged();

        // colorList and ColorPalette.colors are one static list, emptied and given these 29
        // entries every time onCreateView runs.
        colorList= ColorPalette.colors;
        ColorPalette.colors.clear();
        ColorPalette.colors.add(new ColorItem(false,context.getResources().getColor(R.color.white),true));
        ColorPalette.colors.add(new ColorItem(false,context.getResources().getColor(R.color.black),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#b21f35"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#d82735"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ff7435"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ffa135"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ffcb35"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#00753a"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#009e47"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#16dd36"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#0052a5"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#0079e7"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#06a9fc"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#681e7e"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#7d3cb5"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#bd7af6"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#0047bd"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#0288d9"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#009543"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#00ab38"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#9af000"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ffb300"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ffce00"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ffe63b"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#fd4703"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#ff822a"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#8200ac"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#b610bf"),true));
        ColorPalette.colors.add(new ColorItem(false, Color.parseColor("#cc72f5"),true));

        colorList = ColorPalette.colors;

        // Both adapters wrap the same list object, so adding to or removing from one adapter's
        // colors changes the other's too; they differ only in the third argument, 2 for background
        // and 1 for text.
        fontBgAdapter= new ColorAdapter(context,colorList,2,true);
        fontColorAdapter= new ColorAdapter(context,colorList,1,true);
        recyclerTfBg.setAdapter(fontBgAdapter);
        recyclerTfColor.setAdapter(fontColorAdapter);
        recyclerTfColor.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerTfBg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        fontColorAdapter.notifyDataSetChanged();
        fontBgAdapter.notifyDataSetChanged();
        // The sheet opens on the colour panel with the font grid hidden.
        fontLayout.setVisibility(View.INVISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        // Adding and removing a placeholder refreshes the background list and clears its selection
        ColorItem b=new ColorItem(true,11,true);
        fontBgAdapter.colors.add(b);
        fontBgAdapter.colors.remove(b);
        fontBgAdapter.notifyDataSetChanged();
        fontBgAdapter.notifyItemChanged(-1);
        // -1 matches no row, so no background colour starts highlighted.
        fontBgAdapter.selectedPosition=-1;
        fontBgAdapter.notifyDataSetChanged();
        // Only the background selector icon is visible at first.
        backgroundSelectorIcon.setVisibility(View.VISIBLE);
        textSelectorIcon.setVisibility(View.INVISIBLE);
        // The font, align and apply buttons take the theme colour; the edit button is not tinted
        // here.
        fontButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
        alignButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
        applyButton.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            return sheet;
        }

    /**
     * Linear map of x from a..b onto fa..fb: with a=0, b=100, fa=0, fb=255 and x=50, f is 2.55 and
     * the result is 127.5. Values of x outside a..b are extrapolated, and because the division is
     * in float, a equal to b gives a non-finite result instead of throwing.
     */
    public static float interpolate(int a, int b, int fa, int fb, int x){

        float f = (float)(fb-fa)/(float)(b-a);
        return f*(x-a) + fa;

    }

    @Override
        public void onStart() {
            super.onStart();
            Window window = requireDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            // A dim amount of 0 with the dim flag set leaves the screen behind the sheet undimmed,
            // so the sticker being edited stays fully visible.
            wlp.dimAmount = 0.0f;
            wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        }


        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            try {
                // The host context must implement TextSheetListener; otherwise attaching fails
                // with a ClassCastException whose message starts with the context's description.
                listener = (TextSheetListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement BottomSheetListener");
            }
        }

        /**
         * Methods the host context must provide, since onAttach casts it to this type.
         */
        public interface TextSheetListener {
            void onSheetButtonClick();

            void onSecondaryButtonClick();
        }

    }

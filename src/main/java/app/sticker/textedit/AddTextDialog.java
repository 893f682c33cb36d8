/*
 * Full-screen dialog that collects a line of text, a font and a colour, then places the text as a
 * new sticker on the editing screen. showDialog packs the starting colour into the arguments and
 * shows the dialog. onCreateView inflates the layout, onViewCreated wires the keyboard, the font
 * row and the colour row, and onStart stretches the window. A font pick goes through FontListener
 * into selectedTypeface. The done button reads the text, selectedTypeface and selectedColor to
 * build a ClipArtTextView, registers it with the activity's TextStickerManager and adds it to the
 * photo editor view.
 */
package app.sticker.textedit;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

import app.sticker.editor.AddTextHandler;

public class AddTextDialog extends DialogFragment {

    /**
     * Tag under which showDialog adds this fragment to the activity's fragment manager.
     */
    public static final String TAG = AddTextDialog.class.getSimpleName();
    public EditText addTextEdit;
    /**
     * The done handler casts this to AddTextHandler and uses its activity; when it is null, done
     * only closes the dialog.
     */
    public AddTextListener listener;
    /**
     * Null until FontListener stores a pick, unless it is set from outside before the view is
     * built; onViewCreated and the done handler apply whatever it holds.
     */
    public Typeface selectedTypeface;
    /**
     * Filled from the colour argument in onViewCreated and used as the new sticker's text colour.
     */
    public int selectedColor;
    public FrameLayout bannerAdView;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after onViewCreated; the window fills the screen and its background is made
            // transparent, so only the inflated layout is drawn.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }

    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTextEdit = view.findViewById(R.id.add_text_edit_text);
        bannerAdView = view.findViewById(R.id.bannerAdView);
        // Focus goes to the input before the keyboard opens, so typing lands in it straight away.
        addTextEdit.requestFocus();

        final InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        TextView doneTextView = view.findViewById(R.id.add_text_done_tv);

        RecyclerView fontRecyclerView = view.findViewById(R.id.add_text_font_picker_recycler_view);
        // Horizontal row of fonts; a pick reaches FontListener, which updates selectedTypeface and
        // the input's typeface.
        fontRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        fontRecyclerView.setHasFixedSize(true);

        FontSelectorAdapter fontSelectorAdapter = new FontSelectorAdapter(getActivity());
        fontSelectorAdapter.listener = new FontListener(this);

        fontRecyclerView.setAdapter(fontSelectorAdapter);

        RecyclerView colorRecyclerView = view.findViewById(R.id.add_text_color_picker_recycler_view);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorRecyclerView.setHasFixedSize(true);

        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
        colorPickerAdapter.listener = new ColorSelectionHandler(this);
        colorRecyclerView.setAdapter(colorPickerAdapter);

        // getArguments() is non-null only when arguments were set, as showDialog does; a missing
        // key gives 0, which is a fully transparent colour.
        selectedColor = getArguments().getInt("extra_color_code");
        addTextEdit.setTextColor(selectedColor);
        // Normally still null here, which leaves the input on its default typeface until a font is
        // picked.
        addTextEdit.setTypeface(selectedTypeface);

        doneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden and the dialog closed first; the text is still read
                // afterwards through the held addTextEdit field.
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                dismiss();
                String inputText = addTextEdit.getText().toString();

                // Empty input or a missing listener adds nothing, so the dialog simply closes.
                if (!TextUtils.isEmpty(inputText) && listener != null) {
                    AddTextHandler handler = (AddTextHandler) listener;
                    // The text gets a leading space, so "Hi" is shown as " Hi"; the view is built
                    // with the activity's fragment manager.
                    ClipArtTextView textView = new ClipArtTextView(handler.activity, " " + inputText, handler.activity.getSupportFragmentManager());
                    textView.getTextView().setTextColor(selectedColor);
                    textView.setTextFont(selectedTypeface);
                    // The third argument is read back after setTextColor, so it equals
                    // selectedColor and both colour arguments carry the same value.
                    StickerItem item = new StickerItem(100, 30, textView.getTextView().getCurrentTextColor(), selectedColor, textView);
                    TextStickerManager stickerManager = handler.activity.textStickerManager;
                    // The view and its item are appended to two parallel lists in the same step,
                    // which keeps their order matched.
                    stickerManager.stickers.add(item.sticker);
                    stickerManager.items.add(item);
                    // Tapping the placed text later hands it to TextItemSelectListener with the
                    // same manager.
                    textView.setOnClickListener(new TextItemSelectListener(stickerManager));
                    // Adding the view to photoEditorView is what makes the text appear over the
                    // image.
                    handler.activity.photoEditorView.addView(textView);
                }

            }
        });

        }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; all lookups and wiring wait for onViewCreated, which runs
        // after this returns.
        return inflater.inflate(R.layout.stickers_dialog_add_text, container, false);
    }

    /**
     * Shows a new dialog over the activity with the given text and colour and returns it, so the
     * caller can attach its listener.
     */
    public static AddTextDialog showDialog(AppCompatActivity activity, String text, int colorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_input_text", text);
        bundle.putInt("extra_color_code", colorCode);
        AddTextDialog dialog = new AddTextDialog();
        // Arguments must be attached before show(), because onViewCreated reads the colour from
        // them.
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    /**
     * Declares no methods; the done handler casts any instance to AddTextHandler, so any other
     * implementation fails there with a ClassCastException.
     */
    public interface AddTextListener {
    }

    /**
     * The colour row's listener; ColorPickerAdapter applies the colour to this dialog.
     */
    public static class ColorSelectionHandler implements ColorPickerAdapter.OnColorPickedListener {
        public final AddTextDialog dialog;

        public ColorSelectionHandler(AddTextDialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * The font row's listener: the picked font becomes the selected one and shows in the input.
     */
    public static class FontListener implements FontSelectorAdapter.FontSelectListener {
        public final AddTextDialog dialog;

        public FontListener(AddTextDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFontSelected(Typeface typeface) {
            // Stored so that the done handler gives the new sticker the same font as the preview.
            dialog.selectedTypeface = typeface;
            dialog.addTextEdit.setTypeface(typeface);
        }
    }
}

/*
 * DialogFragment that takes its starting text and colour from the arguments "extra_input_text" and
 * "extra_color_code", shows them in an EditText with the keyboard forced up, and adds a horizontal
 * colour strip. ColorPickerListener and ApplyTextClickListener are each handed this fragment,
 * which gives them its public fields.
 */
package app.sticker.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallerel.minovan.R;

/**
 * Full-screen dialog that edits the text and colour of a photo editor text view; Done applies them.
 */
public class TextEditorDialog extends DialogFragment {

    public static final String TAG = TextEditorDialog.class.getSimpleName();
    public InputMethodManager inputMethodManager;
    public EditText textInput;
    public EditText inputView;
    /**
     * Starts as the "extra_color_code" argument; the text colour is set from it at view creation.
     */
    public int colorCode;
    /**
     * Not assigned anywhere in this class.
     */
    public TextEditorListener listener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sized in onStart, once the dialog's window exists and its default sizing has run, so
            // the dialog fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent window background drops the default dialog backdrop, leaving only what
            // the layout draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_dialog_add_text, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields point at the same EditText.
        textInput = inputView = view.findViewById(R.id.add_text_edit_text);
        // getArguments must be non-null here or this line throws. A missing "extra_input_text"
        // gives null, which the EditText shows as empty; a missing "extra_color_code" gives 0, a
        // fully transparent colour.
        textInput.setText(getArguments().getString("extra_input_text"));
        colorCode = getArguments().getInt("extra_color_code");
        textInput.setTextColor(colorCode);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until something hides it explicitly; nothing in this
        // class does.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        RecyclerView colorRecyclerView = view.findViewById(R.id.add_text_color_picker_recycler_view);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(getActivity());
        // The colour listener is handed this fragment rather than the EditText alone.
        colorPickerAdapter.listener = new ColorPickerListener(this);
        colorRecyclerView.setAdapter(colorPickerAdapter);
        view.findViewById(R.id.add_text_done_tv).setOnClickListener(new ApplyTextClickListener(this));
    }

    /**
     * Marker for the callback that applies the edit; the editor's TextEditorCallback.
     */
    public interface TextEditorListener {
    }
}

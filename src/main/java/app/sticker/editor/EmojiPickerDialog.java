/*
 * Shows a five-column bottom-sheet grid of emoji and hands a tapped one to listener. EmojiAdapter
 * builds its strings once, from a string array of hex code points, when setupDialog creates it.
 * Each row's click goes to EmojiClickListener, which reaches listener and dismiss() through the
 * holder's adapter and the adapter's dialog fields. sheetCallback dismisses the fragment when the
 * sheet is swiped to hidden.
 */
package app.sticker.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.util.StickerUtils;

import com.vallerel.minovan.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public class EmojiPickerDialog extends BottomSheetDialogFragment {

    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {

        public class EmojiViewHolder extends RecyclerView.ViewHolder {
            // enclosing adapter, read by EmojiClickListener
            public final EmojiAdapter adapter = EmojiAdapter.this;
            public TextView emojiText;
            public EmojiViewHolder(View itemView) {
                super(itemView);
                emojiText = itemView.findViewById(R.id.txtEmoji);
                itemView.setOnClickListener(new EmojiClickListener(this));
            }
        }

        // enclosing dialog, read by EmojiClickListener
        public final EmojiPickerDialog dialog = EmojiPickerDialog.this;

        public ArrayList<String> emojis;

        /**
         * The fragment must already be attached to an activity; otherwise getActivity() is null
         * and requireNonNull throws NullPointerException.
         */
        public EmojiAdapter(){
            Context context = EmojiPickerDialog.this.getActivity();
            Objects.requireNonNull(context);
            emojis = new ArrayList<>();

            for(String item:context.getResources().getStringArray(R.array.photo_editor_emoji)){
                String emoji = "";
                try {
                    // Two leading characters are skipped and the rest is parsed as hex: an item
                    // such as "0x1F600" gives code point 128512, which toChars turns into a
                    // two-char surrogate pair. An item shorter than two characters throws
                    // StringIndexOutOfBoundsException, and a code point outside the Unicode range
                    // throws IllegalArgumentException; only NumberFormatException is caught.
                    int androidEmoji = Integer.parseInt(item.substring(2), 16);
                    emoji = new String(Character.toChars(androidEmoji));
                } catch (NumberFormatException e) {

                }
                // A failed parse still adds "", so list positions stay aligned with the resource
                // array's indices.
                emojis.add(emoji);
            }

        }
        @Override
        public EmojiViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = StickerUtils.inflate(parent, R.layout.emoji_main_layout_row,parent, false);
            return new EmojiViewHolder(view);
        }

        @Override
        public void onBindViewHolder( EmojiViewHolder holder, int position) {
            // The text is set on every bind because holders are recycled between positions.
            holder.emojiText.setText(emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return emojis.size();
        }
    }

    /**
     * May stay null, and taps then only call dismiss() on this dialog.
     */
    public OnEmojiSelectedListener listener;

    /**
     * Shared by every setupDialog call on this fragment; onSlide is left empty because only state
     * changes matter.
     */
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Dismissing on STATE_HIDDEN removes the fragment, so it is not left attached with a
            // sheet that cannot be seen.
            if (newState ==  BottomSheetBehavior.STATE_HIDDEN) {
                EmojiPickerDialog.this.dismiss();
            }
        }
    };

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.emoji_dialog_main_layout_fragment_bottom_sticker, null);
        dialog.setContentView(contentView);
        // After setContentView the content view's parent is the bottom-sheet container, whose
        // layout params must be CoordinatorLayout's, or this cast throws.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
            // replaces every registered callback with sheetCallback
            bottomSheetBehavior.setBottomSheetCallback(this.sheetCallback);
        }
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        RecyclerView rvEmoji = contentView.findViewById(R.id.rvEmoji);
        // Five emoji per row; the row count follows from the size of emojis.
        rvEmoji.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvEmoji.setAdapter(new EmojiAdapter());
    }

    public interface OnEmojiSelectedListener{
        void onEmojiSelected(String emojiCode);
    }
}

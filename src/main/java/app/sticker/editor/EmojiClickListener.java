package app.sticker.editor;

import android.view.View;

public final class EmojiClickListener implements View.OnClickListener
{
    public final EmojiPickerDialog.EmojiAdapter.EmojiViewHolder holder;

     /**
      * The emoji is read at the holder's current layout position and sent only when a listener is
      * set. dialog.dismiss() runs either way.
      */
     @Override
     public final void onClick(View view) {

          EmojiPickerDialog.EmojiAdapter.EmojiViewHolder viewHolder = holder;

          EmojiPickerDialog dialog = viewHolder.adapter.dialog;
          EmojiPickerDialog.OnEmojiSelectedListener listener = dialog.listener;
          if (listener != null) {
               EmojiPickerDialog.EmojiAdapter adapter = viewHolder.adapter;
               EmojiPickerDialog emojiDialog = adapter.dialog;
               emojiDialog.listener.onEmojiSelected(adapter.emojis.get(viewHolder.getLayoutPosition()));
          }
          viewHolder.adapter.dialog.dismiss();
    }

    public EmojiClickListener(EmojiPickerDialog.EmojiAdapter.EmojiViewHolder holder)
    {
        this.holder = holder;
    }
}

/*
 * Chain of runnables that animates the save dialog, each run reading and updating the adapter's
 * shared progress and count fields. Once progress reaches 100 it shows the done button and heading
 * instead of scheduling another step.
 */
package app.sticker.dialogs;

import android.os.Handler;

import com.daimajia.numberprogressbar.NumberProgressBar;

public final class ProgressRunnable implements Runnable {
    public final StickerPackAdapter owner;

    public ProgressRunnable(StickerPackAdapter owner2) {
        this.owner = owner2;
    }

    // Advances the save progress by one step every 30 ms until it reaches 100.
    @Override
    public final void run() {
        StickerPackAdapter owner2 = this.owner;
        if (owner2.progress < 100) {
            owner2.progress = owner2.progress + 1;
            NumberProgressBar progressBar = owner2.progressBar;
            // count is what the bar shows, while progress decides when to stop; both start at 0,
            // so the bar ends at 100 after 100 steps, about 3 seconds.
            int count = owner2.count + 1;
            owner2.count = count;
            progressBar.setProgress(count);
            new Handler().postDelayed(new ProgressRunnable(owner2), 30);
            return;
        }
        owner2.doneButton.setVisibility(0);
        owner2.headingText.setText("Completed");
    }
}

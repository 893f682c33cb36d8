// Stand-in for IndicatorSeekBar's (com.warkiz.widget) SeekParams, which is not served.
package com.warkiz.widget;

/**
 * What onSeeking reports: the seek bar, its progress and whether a user's drag set it.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}

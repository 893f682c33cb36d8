// Stand-in for IndicatorSeekBar's (com.warkiz.widget) SeekParams, which is not served.
package com.warkiz.widget;

/**
 * What onSeeking reports: its progress and whether a user's drag set it.
 */
public class SeekParams {
    public int progress;
    public boolean fromUser;
}

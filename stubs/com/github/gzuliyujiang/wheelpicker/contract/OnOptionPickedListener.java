/*
 * Stand-in for the wheel-picker library's option listener, which no registry serves: written from
 * its callers in this app.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the picked position and item when the option picker is confirmed. */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}

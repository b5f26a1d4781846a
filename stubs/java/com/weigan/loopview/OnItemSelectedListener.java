/*
 * Stand-in for the LoopView wheel picker library's com.weigan.loopview.OnItemSelectedListener:
 * told the index the wheel settled on after the user scrolled or flung it.
 */
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

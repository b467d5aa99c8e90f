/*
 * A no-argument action that TextDialog runs when its left or right button is tapped.
 */
package com.lanronia.YHM_APP.dialog;

public interface ClickCallback {

    void onClick();
}

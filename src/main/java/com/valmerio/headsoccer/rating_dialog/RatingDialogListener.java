/*
 * Receives the value that RatingDialog's submit button reads from its rating bar.
 */
package com.valmerio.headsoccer.rating_dialog;

public interface RatingDialogListener {
    public void callback(Float rating);
}

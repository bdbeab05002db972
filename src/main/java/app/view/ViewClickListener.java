/*
 * Callback pair for a view offering a primary and a secondary click action.
 */
package app.view;

import android.view.View;

public interface ViewClickListener {
    void onPrimaryClick(View v);

    void onSecondaryClick(View v);
}

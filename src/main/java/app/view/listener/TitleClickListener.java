/*
 * A one-method callback, so a lambda can serve; DialogUtils takes one per button.
 */
package app.view.listener;

import android.view.View;

/**
 * One click callback, receiving the clicked view.
 */
public interface TitleClickListener {
    void onClick(View view);
}

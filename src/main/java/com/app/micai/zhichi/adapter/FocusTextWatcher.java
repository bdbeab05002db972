/*
 * After each edit it copies the row's current adapter position and text into the adapter's
 * selectedPosition and selectedText. It then passes both values to the adapter's
 * ValueChangeListener.
 */
package com.app.micai.zhichi.adapter;

import android.text.Editable;
import android.text.TextWatcher;

public class FocusTextWatcher implements TextWatcher {
    public final FocusChangeHandler handler;

    public FocusTextWatcher(FocusChangeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no listener set, edits are not recorded in the adapter at all.
        if (handler.adapter.listener != null) {
            // The position is read at edit time from the holder, not the position it had when it
            // was bound.
            handler.adapter.selectedPosition = handler.holder.getAdapterPosition();

            handler.adapter.selectedText = handler.binding.valueInput.getText().toString();

            handler.adapter.listener.onValueChanged(handler.adapter.selectedText, handler.adapter.selectedPosition);
        }
    }
}

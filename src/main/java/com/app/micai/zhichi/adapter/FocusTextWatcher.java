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
        // Position and text are stored on the adapter before the callback, so onBindViewHolder
        // restores the typed text on this row.
        if (UnitConversionAdapter.getListener(handler.adapter) != null) {
            // Can be -1 (RecyclerView.NO_POSITION) while the holder is not laid out, and the
            // adapter reads that as no selection.
            UnitConversionAdapter.setSelectedPosition(handler.adapter, handler.holder.getAdapterPosition());

            UnitConversionAdapter.setSelectedText(handler.adapter, handler.binding.valueInput.getText().toString());

            UnitConversionAdapter.getListener(handler.adapter).onValueChanged(UnitConversionAdapter.getSelectedText(handler.adapter), UnitConversionAdapter.getSelectedPosition(handler.adapter));
        }
    }
}

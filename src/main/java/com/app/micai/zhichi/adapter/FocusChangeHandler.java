/*
 * Per-row focus listener. When the row's input gains focus it attaches a new FocusTextWatcher
 * built from this handler. When focus is lost it detaches whatever watcher the adapter currently
 * holds. The watcher reference lives on the adapter and is shared by all rows, so the row most
 * recently focused owns it.
 */
package com.app.micai.zhichi.adapter;

import android.view.View;

import com.app.micai.zhichi.databinding.ItemUnitConversionBinding;

public class FocusChangeHandler implements View.OnFocusChangeListener {

    public final UnitConversionAdapter adapter;
    public final BaseRVAdapter.BindingViewHolder holder;
    public final ItemUnitConversionBinding binding;

    public FocusChangeHandler(UnitConversionAdapter adapter, BaseRVAdapter.BindingViewHolder holder, ItemUnitConversionBinding binding) {
        this.adapter = adapter;
        this.holder = holder;
        this.binding = binding;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Replaces the adapter-wide reference; the new watcher reads this handler's adapter,
            // holder and binding.
            adapter.textWatcher = new FocusTextWatcher(this);
            binding.valueInput.addTextChangedListener(adapter.textWatcher);
        } else {
            if (adapter.textWatcher != null) {
                binding.valueInput.removeTextChangedListener(adapter.textWatcher);
            }
        }
    }
}

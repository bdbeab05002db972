/*
 * Unit conversion list: each row shows an item's name and unit plus an editable value. Text typed
 * in a focused row flows through FocusChangeHandler and FocusTextWatcher into selectedPosition,
 * selectedText and the ValueChangeListener. Values given to setValues fill the other rows on their
 * next bind, while the row being edited keeps its own typed text and focus.
 */
package com.app.micai.zhichi.adapter;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.micai.zhichi.databinding.ItemUnitConversionBinding;
import com.app.micai.zhichi.entity.UnitConversionEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 *
 * 单位换算RV适配器
 *
 */
public class UnitConversionAdapter extends BaseRVAdapter<ItemUnitConversionBinding, UnitConversionEntity> {

    /**
     * Matched to items by position, and a null entry shows an empty field; when set, it needs at
     * least as many entries as items.
     */
    public List<Double> values;

    public interface ValueChangeListener {
        void onValueChanged(String value, int position);
    }

    public ValueChangeListener listener;

    public TextWatcher textWatcher;
    /**
     * -1 means no row has been edited yet.
     */
    public int selectedPosition = -1;

    public String selectedText = "";

    @Override
    public ItemUnitConversionBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, int viewType) {
        return ItemUnitConversionBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        final ItemUnitConversionBinding binding = (ItemUnitConversionBinding) holder.binding;

        binding.tvUnit.setText(items.get(position).getName());
        binding.tvExchange.setText(items.get(position).getUnit());

        // A new handler is set on every bind, so focus events refer to this holder and binding.
        binding.valueInput.setOnFocusChangeListener(new FocusChangeHandler(this, holder, binding));

        // The edited row gets its typed text back rather than a computed value, so rebinding does
        // not overwrite what the user is typing.
        if (selectedPosition != -1 && selectedPosition == position) {
            binding.valueInput.setText(selectedText);
            binding.valueInput.setFocusable(true);
            binding.valueInput.requestFocus();
        } else if (values != null) {
            Double value = values.get(position);
            if (value == null) {
                binding.valueInput.setText("");
            } else {
                // Example: 2.0 is shown as "2", and 1.0E7 as "10000000" rather than in scientific
                // notation.
                binding.valueInput.setText(BigDecimal.valueOf(value).stripTrailingZeros().toPlainString());
            }
        }

        // Moves the cursor past the last character of whatever text the field now holds.
        binding.valueInput.setSelection(binding.valueInput.getText().toString().length());
    }

    public void setListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValues(List<Double> values) {
        this.values = values;
    }
}

/*
 * Binds four menu entries to the length, area, volume and weight converter screens; the binding
 * made in createContentView is ready by the time BaseActivity calls initListener.
 */
package com.app.micai.zhichi.ui.activity;

import android.content.Intent;
import android.view.View;

import com.app.micai.zhichi.databinding.ActivityUnitConversionBinding;

/**
 * 单位换算菜单: each entry opens its converter.
 */
public class UnitConversionActivity extends BaseActivity {

    private ActivityUnitConversionBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityUnitConversionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        openOnClick(binding.linearLayout1, LengthConversionActivity.class);
        openOnClick(binding.linearLayout2, AreaConversionActivity.class);
        openOnClick(binding.linearLayout3, VolumeConversionActivity.class);
        openOnClick(binding.linearLayout4, WeightConversionActivity.class);
    }

    private void openOnClick(View entry, final Class<?> target) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap starts a new instance of the target, which must be an Activity
                // declared in the manifest or startActivity throws ActivityNotFoundException.
                startActivity(new Intent(UnitConversionActivity.this, target));
            }
        });
    }
}

/*
 * Drives a unit conversion screen whose units, conversion and title come from subclasses. initView
 * fills a RecyclerView adapter with the getUnitList rows and listens for edits. Each edit is
 * parsed and passed to convert with the edited row's index, and the returned list replaces every
 * row's value. Clearing a row resets all values to null. A banner ad is loaded into the frame and
 * released in onDestroy.
 */
package com.app.micai.zhichi.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.BannerAd;

import com.app.micai.zhichi.adapter.UnitConversionAdapter;
import com.app.micai.zhichi.databinding.ActivityConversionBaseBinding;
import com.app.micai.zhichi.entity.UnitConversionEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConversionActivity extends BaseActivity {

    public BannerAd adHelper;
    public ActivityConversionBaseBinding binding;

    @Override
    public View createContentView() {
        // initView and resetAdapterValues read binding, so both rely on this having run first.
        binding = ActivityConversionBaseBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initView() {
        binding.title.setTitle(getConversionTitle());
        UnitConversionAdapter adapter = new UnitConversionAdapter();
        List<UnitConversionEntity> list = getUnitList();
        // A null unit list stops setup here, so the recycler gets no adapter and no banner is
        // loaded.
        if (list == null)return;
        adapter.setItems(list);
        adapter.setListener(new UnitConversionAdapter.ValueChangeListener() {
            @Override
            public void onValueChanged(String value, int position) {
                // Empty input blanks every row instead of converting, so values from an earlier
                // input do not stay on screen.
                if (TextUtils.isEmpty(value)) {
                    resetAdapterValues(adapter);
                    return;
                }
                // 当前的单位值
                try {
                    // Partial text such as "-" or "." makes Double.valueOf throw; the catch only
                    // logs it, so the rows keep their previous values.
                    double currentValue = Double.valueOf(value.toString());
                    // 调用子类的转换逻辑，获取其他单位的转换值
                    List<Double> convertedValues = convert(currentValue, position);
                    adapter.setValues(convertedValues);
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                 e.printStackTrace();
                }

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseConversionActivity.this,LinearLayoutManager.VERTICAL,false);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        adHelper = new BannerAd();
        adHelper.loadBanner(BaseConversionActivity.this, binding.frame, View.GONE);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void bindListeners() {
    }
    // 重置适配器里的值
    public final void resetAdapterValues(UnitConversionAdapter adapter) {
        List<UnitConversionEntity> list = getUnitList();
        if (list == null)return;
        List<Double> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(null);
        }
        adapter.setValues(values);
        adapter.notifyDataSetChanged();
    }

    public abstract List<Double> convert(double value, int unitIndex);
    public abstract List<UnitConversionEntity> getUnitList();
    public abstract String getConversionTitle();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adHelper is still null when initView returned early on a null unit list, hence the
        // check.
        if (adHelper != null)adHelper.destroy();
    }
}

/*
 * Shows the FragmentFindBinding layout with no data loading or listeners. initData is empty, and
 * onCreateView only inflates the binding, keeps it in the field and returns its root.
 */
package com.app.micai.zhichi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.micai.zhichi.databinding.FragmentFindBinding;

public class FindFragment extends BaseFragment {
    public FragmentFindBinding binding;

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFindBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}

/*
 * A guide dialog that shows a single image and closes when that image is tapped; newInstance only
 * constructs it, so the caller still has to show it.
 */
package com.app.micai.zhichi.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.micai.zhichi.databinding.DistanceCourseDialogBinding;
import com.app.micai.zhichi.ui.fragment.BaseDialogFragment;

public class DistanceCourseDialog extends BaseDialogFragment {
    public DistanceCourseDialogBinding binding;

    public static DistanceCourseDialog newInstance() {
        return new DistanceCourseDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so container is not used and the root's layout attributes
        // have no parent to apply to.
        binding = DistanceCourseDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping the guide image is the only close action wired here.
        binding.ivGuide.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }
}

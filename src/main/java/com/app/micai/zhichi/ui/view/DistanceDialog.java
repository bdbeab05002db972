/*
 * Asks the user for a height and passes the entered text to an OnHeightConfirmListener when the
 * edit button is pressed. Callers create it with newInstance, attach a listener with setListener,
 * then show it.
 */
package com.app.micai.zhichi.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.micai.zhichi.databinding.DistanceEditHeightDialogBinding;
import com.app.micai.zhichi.ui.fragment.BaseDialogFragment;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class DistanceDialog extends BaseDialogFragment {
    public DistanceEditHeightDialogBinding binding;
    public OnHeightConfirmListener listener;

    public static DistanceDialog newInstance() {
        return new DistanceDialog();
    }

    public void setListener(OnHeightConfirmListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DistanceEditHeightDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnEdit.setOnClickListener(this::onConfirmClicked);
    }

    /**
     * Only emptiness is checked: the raw text, e.g. "170" or "abc", reaches the listener unparsed.
     * An empty field shows a long toast and keeps the dialog open.
     */
    private void onConfirmClicked(View view) {
        String height = binding.etHeight.getText().toString();
        if (StringUtils.isEmpty(height)) {
            ToastUtils.showLong("请输入高度");
            return;
        }

        // The dialog is dismissed before the callback runs; with no listener set, the input is
        // dropped.
        this.dismiss();
        if (listener != null)
            listener.onConfirm(height);
    }

    public interface OnHeightConfirmListener {
        void onConfirm(String height);
    }
}

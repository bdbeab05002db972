/*
 * Presents the agreement prompt and hands the user's decision to a ViewClickListener set by the
 * caller. privacy2 dismisses and reports onSecondaryClick, and protocol3 dismisses and reports
 * onPrimaryClick. link2 and link3 open WebActivity with the user agreement or privacy policy
 * address in its "url" extra and leave the dialog open. Back and outside touches cannot cancel the
 * dialog, so one of the two decision views has to close it.
 */
package com.app.micai.zhichi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AgreementLinks;
import app.view.ViewClickListener;

import com.app.micai.zhichi.databinding.DialogFragmentAgreeBinding;
import com.app.micai.zhichi.ui.activity.WebActivity;

public class AgreeDialogFragment extends BaseDialogFragment {
    public DialogFragmentAgreeBinding binding;
    public ViewClickListener listener;

    /**
     * Set this before the user taps a decision view. With no listener those taps do nothing, not
     * even dismiss the dialog.
     */
    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentAgreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These two calls run after super.onViewCreated, which has already set cancelable from
        // shouldCancel() and outside-touch cancelling from isCanceledOnTouchOutside(). Both of
        // those return true, and these calls override them to false.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        binding.privacy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    listener.onSecondaryClick(v);
                }
            }
        });
        binding.protocol3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    dismiss();
                    listener.onPrimaryClick(v);
                }
            }
        });
        binding.link2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", AgreementLinks.getUserAgreementUrl());
                startActivity(intent);
            }
        });
        binding.link3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", AgreementLinks.getPrivacyPolicyUrl());
                startActivity(intent);
            }
        });
    }
}

/*
 * Renders the user centre: login state, links to the user agreement, privacy policy and settings,
 * and a feed ad. Everything is wired from onViewCreated through observeLoginEvents, which
 * subscribes to the "login" and "logout" bus events, refreshes the header from UserSession, sets
 * click handlers and loads the ad. The FeedAd instance is owned by the fragment and is released
 * both when a new view replaces it and in onDestroy.
 */
package com.app.micai.zhichi.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.user.UserSession;
import app.ads.FeedAd;
import app.util.AgreementLinks;
import lib.app.shared.core.util.AvatarLoader;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.databinding.FragmentUserCenterBinding;
import com.app.micai.zhichi.entity.LoginEntity;
import com.app.micai.zhichi.ui.activity.SettingActivity;
import com.app.micai.zhichi.ui.activity.WebActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class UserCenterFragment extends BaseFragment {
    public FragmentUserCenterBinding binding;
    public FeedAd feedAd;

    @Override
    public void initData() {

    }

    /**
     * Observers are bound to the view lifecycle, so they stop with the view and are registered
     * again when the view is recreated, without piling up.
     */
    public final void observeLoginEvents() {
        LiveEventBus.get("login", LoginEntity.class).observe(getViewLifecycleOwner(), new Observer<LoginEntity>() {
            @Override
            public void onChanged(LoginEntity loginEntity) {
                refreshUserInfo();
            }
        });

        // A false payload is ignored; only true triggers a refresh.
        LiveEventBus.get("logout", Boolean.class).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loggedOut) {
                if (loggedOut) {
                    refreshUserInfo();
                }
            }
        });
        // Called directly so the header matches the current session without waiting for a bus
        // event.
        refreshUserInfo();
        setClickListeners();
        showFeedAd();
    }

    public final void setClickListeners() {
        // Each agreement link opens WebActivity with the URL in the "url" extra; an empty URL
        // makes the tap do nothing.
        binding.bannerContainerID2.setOnClickListener(v -> {
            String userAgreementUrl = AgreementLinks.getUserAgreementUrl();
            if (TextUtils.isEmpty(userAgreementUrl)) return;
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", userAgreementUrl);
            getContext().startActivity(intent);
        });

        binding.bannerContainerID1.setOnClickListener(v -> {
            String agreementUrl = AgreementLinks.getPrivacyPolicyUrl();
            if (TextUtils.isEmpty(agreementUrl)) return;
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("url", agreementUrl);
            getContext().startActivity(intent);
        });

        // 点击设置
        binding.bannerContainerID3.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SettingActivity.class);
            getContext().startActivity(intent);
        });
    }

    public final void refreshUserInfo() {
        // Logged in: llTest shows the name and the avatar, with default_head_icon passed to
        // AvatarLoader. Logged out: llTest is hidden and tvStatus opens the login flow; its
        // listener is set again on every refresh.
        if (UserSession.getInstance().isLoggedIn()) {
            binding.llTest.setVisibility(View.VISIBLE);
            binding.tvStatus.setVisibility(View.GONE);

            binding.tvName.setText(UserSession.getInstance().getUserName());
            AvatarLoader.load(binding.ivHead, UserSession.getInstance().getAvatar(), R.drawable.default_head_icon);
        } else {
            binding.llTest.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserSession.getInstance().openLogin(getContext());
                }
            });
            AvatarLoader.loadDrawable(binding.ivHead, R.drawable.default_head_icon);
        }
    }

    public final void showFeedAd() {
        // A recreated view loads a new ad, so the one loaded for the old view is released first.
        if (feedAd != null) feedAd.destroy();
        // Replaces the released ad with a fresh one for the current binding, so the ad always
        // fills the live view's llPlaceHolder.
        feedAd = new FeedAd(-3, ViewGroup.LayoutParams.WRAP_CONTENT);
        feedAd.loadFeed(getActivity(), binding.llPlaceHolder, View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad from the last view; showFeedAd also destroys the old one before creating
        // a replacement.
        if (feedAd != null) feedAd.destroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeLoginEvents();
    }
}

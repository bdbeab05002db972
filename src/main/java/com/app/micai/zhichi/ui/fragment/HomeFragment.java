/*
 * Runs the home screen. It loads a banner ad and a feed ad into two containers and turns each tool
 * tile into a launch of the matching activity. onViewCreated calls initHelpers and then attaches
 * one click listener per tile. A gated tile whose permission is missing shows a guide dialog, and
 * that dialog's first listener starts the tool. Both ad objects are kept in fields so that a new
 * view or onDestroy can release them.
 */
package com.app.micai.zhichi.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.BannerAd;
import app.ads.FeedAd;
import app.util.DialogUtils;
import app.view.listener.TitleClickListener;

import com.app.micai.zhichi.R;
import com.app.micai.zhichi.databinding.FragmentHomeBinding;
import com.app.micai.zhichi.ui.activity.CompassActivity;
import com.app.micai.zhichi.ui.activity.DistanceActivity;
import com.app.micai.zhichi.ui.activity.FlashlightActivity;
import com.app.micai.zhichi.ui.activity.LevelActivity;
import com.app.micai.zhichi.ui.activity.MagnifierActivity;
import com.app.micai.zhichi.ui.activity.ProtractorActivity;
import com.app.micai.zhichi.ui.activity.RulerActivity;
import com.app.micai.zhichi.ui.activity.UnitConversionActivity;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Home screen of tools. Compass, distance, protractor and magnifier first pass a PermissionUtils.isGranted check; the
 * other tools open directly.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Assigned in onCreateView and read by initHelpers and every tile listener, so those must run
     * only after the view is inflated.
     */
    public FragmentHomeBinding binding;
    /**
     * Both ad fields are replaced on each view creation and released in onDestroy. Either may be
     * null if no view was ever created.
     */
    public BannerAd bannerHelper;

    public FeedAd feedAd;

    public final void initHelpers() {
        // A recreated view loads new ads, so the ones loaded for the old view are released first.
        if (bannerHelper != null) bannerHelper.destroy();
        if (feedAd != null) feedAd.destroy();
        bannerHelper = new BannerAd();
        // getActivity() is passed as the host. This runs from onViewCreated, while the fragment is
        // attached.
        bannerHelper.loadBanner(getActivity(), binding.bannerContainer1, View.GONE);
        feedAd = new FeedAd(-3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Created with -3 and a wrap-content height, the same arguments ExitDialog uses for its
        // feed ad.
        feedAd.loadFeed(getActivity(), binding.bannerContainer2, View.GONE);
    }

    @Override
    public void initData() {

    }

    /**
     * The four start helpers each build an explicit intent for one tool activity. Each is reached
     * both from its tile's granted path and from the first listener of that tile's guide dialog.
     */
    public final void startCompass() {
        Intent intent = new Intent();
        intent.setClass(getContext(), CompassActivity.class);
        startActivity(intent);
    }

    public final void startDistance() {
        Intent intent = new Intent();
        intent.setClass(getContext(), DistanceActivity.class);
        startActivity(intent);
    }

    public final void startMagnifier() {
        Intent intent = new Intent();
        intent.setClass(getContext(), MagnifierActivity.class);
        startActivity(intent);
    }

    public final void startProtractor() {
        Intent intent = new Intent();
        intent.setClass(getContext(), ProtractorActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Releases whichever ads were loaded last. The null checks cover a fragment destroyed
        // before its first view existed.
        super.onDestroy();
        if (bannerHelper != null) {
            bannerHelper.destroy();
        }
        if (feedAd != null) {
            feedAd.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ads load before the listeners are attached. Both steps need binding, which onCreateView
        // has already set.
        initHelpers();

        binding.thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When PermissionUtils.isGranted returns false for coarse location, a confirm dialog is shown instead.
                // Its first listener opens the compass and the second does nothing.
                if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    DialogUtils.showConfirmDialog(getContext(), getString(R.string.permission_location_guide), "授权", new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                            startCompass();
                        }
                    }, new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return;
                }
                startCompass();
            }
        });

        binding.itemTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same pattern as the compass tile, but with the camera permission and
                // the camera guide text. The first dialog listener starts the protractor, and the
                // second does nothing.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    DialogUtils.showConfirmDialog(getContext(), getString(R.string.permission_camera_guide), "授权", new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                            startProtractor();
                        }
                    }, new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Returning here keeps the tile from opening the protractor straight away when
                    // the camera is not granted. In that case it opens only through the dialog.
                    return;
                }
                startProtractor();
            }
        });

        binding.fourthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flashlight, level, unit conversion and ruler open with no PermissionUtils.isGranted check.
                Intent intent = new Intent();
                intent.setClass(getContext(), FlashlightActivity.class);
                startActivity(intent);
            }
        });
        binding.ivGoldStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), LevelActivity.class);
                startActivity(intent);
            }
        });

        binding.itemOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens distance measurement under the same camera check, sharing the camera guide
                // string with the protractor and magnifier tiles.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    DialogUtils.showConfirmDialog(getContext(), getString(R.string.permission_camera_guide), "授权", new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                            startDistance();
                        }
                    }, new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return;
                }
                startDistance();
            }
        });
        // ivCalculator leads to unit conversion, and ivScales below leads to the ruler. Neither
        // has a permission check.
        binding.ivCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), UnitConversionActivity.class);
                startActivity(intent);
            }
        });
        binding.ivScales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), RulerActivity.class);
                startActivity(intent);
            }
        });
        binding.ivExoscope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The magnifier uses the same camera gate. Its first dialog listener calls
                // startMagnifier without checking the grant again.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    DialogUtils.showConfirmDialog(getContext(), getString(R.string.permission_camera_guide), "授权", new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMagnifier();
                        }
                    }, new TitleClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    return;
                }
                startMagnifier();
            }
        });
    }
}

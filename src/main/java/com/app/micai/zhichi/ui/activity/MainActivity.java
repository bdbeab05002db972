/*
 * Hosts the two main pages, home and user center, in a ViewPager that ignores swipes. Pages are
 * reached through a TabLayout whose custom tab views recolor their text as selection changes.
 * initData builds the pages and starts an update check, and onUpdateSuccess decides whether to
 * show the update dialog. Back presses go through a shared exit dialog. On restart while the first
 * page is showing, a lazily created full-screen ad is offered. onDestroy clears cached ads and
 * releases that ad.
 */
package com.app.micai.zhichi.ui.activity;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.AdConfigCache;
import app.ads.FullScreenAd;
import app.presenter.UpdatePresenter;
import app.view.UpdateView;
import com.app.micai.zhichi.R;
import com.app.micai.zhichi.databinding.ActivityMainBinding;
import com.app.micai.zhichi.entity.CheckVersionEntity;
import com.app.micai.zhichi.ui.dialog.ExitDialog;
import com.app.micai.zhichi.ui.fragment.HomeFragment;
import com.app.micai.zhichi.ui.fragment.UpdateDialogFragment;
import com.app.micai.zhichi.ui.fragment.UserCenterFragment;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.tabs.TabLayout;

public class MainActivity extends BaseActivity implements UpdateView {

    /**
     * Titles, icons and fragments are index-aligned, with two entries each.
     */
    private String[] tabTitles = {"首页", "我的"};
    private int[] tabIcons = {R.drawable.tab_item_bg_1, R.drawable.tab_item_bg_3};

    private ActivityMainBinding binding;

    /**
     * Created with the activity, so one dialog instance is reused for every back press.
     */
    private ExitDialog exitDialog = ExitDialog.newInstance();
    private Fragment[] fragments;

    private UpdatePresenter presenter;

    private FullScreenAd fullScreenAd;

    @Override
    public View createContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initPresenter() {
        presenter = new UpdatePresenter();
        presenter.attach(this);
    }

    @Override
    public void initData() {
        initFragments();
        initViewPager();
        presenter.checkUpdate();
    }

    @Override
    public void initListener() {
    }

    /**
     * 底部按钮显示视图
     */
    private View createTabView(int drawableId, String title, int pos) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_tab_view, null);
        ImageView imageView = view.findViewById(R.id.img_item);
        TextView txtTitle = view.findViewById(R.id.txt_item);
        // Position 0 starts in the selected color because the first page is shown first. Later
        // changes come from the tab selection listener.
        int color = R.color.font_select;
        if (pos != 0) {
            color = R.color.font_normal;
        }
        txtTitle.setTextColor(getResources().getColor(color));
        imageView.setBackgroundResource(drawableId);
        txtTitle.setText(title);

        return view;
    }

    private void initFragments() {
        fragments = new Fragment[]{new HomeFragment(), new UserCenterFragment()};
    }

    /**
     * 初始化view pager
     */
    private void initViewPager() {
        for (int i = 0; i < fragments.length; i++) {
            // These tabs are provisional: setupWithViewPager below rebuilds the tab list from the
            // adapter's page titles.
            binding.tabLayout.addTab(binding.tabLayout.newTab());
        }

        // The adapter hands out the held fragment instances by position rather than creating new
        // ones.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //禁止滑动
        binding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so pages change only by selecting a tab.
                return true;
            }
        });

        //将ViewPager与TabLayout关联起来
        binding.tabLayout.setupWithViewPager(binding.viewPager, false);
        // The text color updates rely on the custom views set below, which carry txt_item.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView text = tab.getCustomView().findViewById(R.id.txt_item);
                text.setTextColor(getResources().getColor(R.color.font_select));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = tab.getCustomView().findViewById(R.id.txt_item);
                text.setTextColor(getResources().getColor(R.color.font_normal));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //把自定义样式加载到TabLayout
        for (int i = 0; i < tabTitles.length; i++) {
            // Custom views are set after setupWithViewPager so they attach to the tabs it created.
            // Index i matches the title, icon and fragment at i.
            binding.tabLayout.getTabAt(i).setCustomView(createTabView(tabIcons[i], tabTitles[i], i));
        }
    }

    @Override
    public void onBackPressed() {

        // Back never finishes directly and always asks through the dialog. If showing fails, for
        // example after state is saved, it falls back to AppUtils.exitApp().
        try {
            exitDialog.show(getSupportFragmentManager(), exitDialog.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.exitApp();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdConfigCache.clearAds();
        if (fullScreenAd != null) {
            fullScreenAd.release();
        }
    }

    @Override
    public void onUpdateSuccess(CheckVersionEntity data) {
        // update_type 0 shows nothing, 1 shows at most once per calendar day, and any other value
        // shows on every check.
        if (data.getData() == null) return;
        int updateType = data.getData().getUpdate_type();
        if (updateType == 0){
            return;
        }
        if (updateType == 1) {
            // The -1 default means never shown. isToday is false for it, so the dialog appears.
            long lastTime = SPUtils.getInstance().getLong("show_update_time", -1L);
            if (TimeUtils.isToday(lastTime)) {
                return;
            }
        }
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        updateDialogFragment.setUpdateInfo(data.getData());
        updateDialogFragment.show(getSupportFragmentManager(), UpdateDialogFragment.class.getSimpleName());
        // The timestamp is written after each showing, whatever the type, but only type 1 reads it
        // back.
        SPUtils.getInstance().put("show_update_time", System.currentTimeMillis());
    }

    @Override
    public void onUpdateFailed() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The ad is offered only when returning to the first page. The FullScreenAd is created
        // once and reused, and showIfNeeded makes the final decision.
        if (binding.viewPager.getCurrentItem() == 0) {
            if (fullScreenAd == null) {
                fullScreenAd = new FullScreenAd();
            }
            fullScreenAd.showIfNeeded(this);
        }
    }
}

/*
 * Base for fragments that runs the subclass's initData once in onCreate. It runs after the
 * framework's own onCreate and before any view is created.
 */
package com.app.micai.zhichi.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<VB> extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public abstract void initData();
}

/*
 * A title bar view that inflates common_title_layout into itself, sets the title text and
 * right-button visibility from the CommonTitle XML attributes, and wires the back button to finish
 * the hosting Activity. Clicks on the right button go to whatever TitleClickListener is set at the
 * moment of the click.
 */
package com.app.micai.zhichi.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.view.listener.TitleClickListener;

import com.app.micai.zhichi.R;
import com.blankj.utilcode.util.ActivityUtils;

public class CommonTitle extends FrameLayout {

    public TextView titleView;
    public ImageView rightButton;
    public TitleClickListener clickListener;

    public CommonTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both constructors call this, so the view is filled the same way whether or not a default
     * style attribute is given.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.common_title_layout, this);
        titleView = rootView.findViewById(R.id.title_text);
        rightButton = rootView.findViewById(R.id.edit_button);
        View backButton = rootView.findViewById(R.id.back_button);

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context may be a wrapper, so the Activity is resolved from it; if none is
                // found the tap is ignored.
                Activity activity = ActivityUtils.getActivityByContext(context);
                if (activity == null) return;
                activity.finish();
            }
        });

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle);
        String titleName = typedArray.getString(R.styleable.CommonTitle_titleName);
        titleView.setText(titleName);

        // Hidden by default; only showRightButton set to true in XML makes it visible.
        boolean showRightButton = typedArray.getBoolean(R.styleable.CommonTitle_showRightButton, false);
        rightButton.setVisibility(showRightButton ? View.VISIBLE : View.GONE);
        // The listener field is read on each click, so setClickListener can be called after
        // inflation; with none set the click does nothing.
        rightButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) clickListener.onClick(view);
            }
        });

        // Recycled after the last attribute read, since a recycled TypedArray cannot be read
        // again.
        typedArray.recycle();
    }

    public void setClickListener(TitleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CommonTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setTitle(String title) {
        if (titleView == null) return;
        titleView.setText(title);
    }
}

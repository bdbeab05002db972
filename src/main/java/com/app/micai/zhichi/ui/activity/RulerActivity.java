/*
 * Draws two rulers and lets the user drag a handle along each to read a length in centimetres.
 * Everything runs in one post on frameLayout3, because tick counts, positions and handle limits
 * all depend on measured sizes. Inside it, the tick marks and labels are drawn first, then the
 * touch listeners are attached, then both readouts are filled from the handles' starting
 * positions. The horizontal ruler counts from the right edge of frameLayout3 leftwards, and the
 * vertical one counts from the top of frameLayout1 downwards. The shared scale field turns pixels
 * into millimetres for both drawing and reading.
 */
package com.app.micai.zhichi.ui.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.app.micai.zhichi.databinding.ActivityRulerBinding;

/**
 * 描述：尺子工具
 */
public class RulerActivity extends BaseActivity {

    /**
     * 缩放尺比例
     * scale, from SizeUtils.applyDimension(1, TypedValue.COMPLEX_UNIT_MM), is the pixel spacing between tick marks. Distances divided by scale
     * and then by 10 are shown as cm, so each tick counts as 1 mm.
     */
    private float scale;
    private ActivityRulerBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityRulerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
       // Pixels per millimetre. On a screen whose xdpi is 254, this gives 254 / 25.4 = 10 px per
       // mm.
       scale = SizeUtils.applyDimension(1, TypedValue.COMPLEX_UNIT_MM);
        binding.frameLayout3.post(new Runnable() {
            @Override
            public void run() {
                drawHorizontalScale();
                drawVerticalScale();
                setupHorizontalTouch();
                setupVerticalTouch();

                // The horizontal reading runs from the right edge to the handle's centre. Example:
                // width 1000, handle x 400, handle width 100 gives 1000 - 400 - 50 = 550 px, which
                // at 10 px/mm is 55 mm, shown as 5.5cm.
                float distance = binding.frameLayout3.getWidth() - binding.contentLayout2.getX() - binding.contentLayout2.getWidth() / 2;
                double cmValue = distance / scale / 10;
                binding.textView2.setText(  NumberUtils.round(cmValue,2) + "cm");


                // The vertical reading runs from the top of frameLayout1 to the handle's centre,
                // the same point the drag handler reports.
                float verticalDistance = binding.contentLayout1.getY() + binding.contentLayout1.getHeight() / 2 - binding.frameLayout1.getY();
                double cmVerticalValue = verticalDistance / scale / 10;
                binding.textView1.setText(NumberUtils.round(cmVerticalValue,2) + "cm");
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initListener() {

    }

    /**
     * 设置水平方向的触摸事件
     */
    private void setupHorizontalTouch() {
        // Half the handle width is read once, at setup, and reused for every touch; this assumes
        // the handle's size does not change later.
        int halfWidth = binding.contentLayout2.getWidth() / 2;
        binding.contentLayout2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Subtracting half the width keeps the handle centred under the finger.
                float x = event.getRawX() - halfWidth;//触摸点距离左侧的位置
                if (x <= 0) {
                    x = 0;
                }
                // Together with the check above, this clamps x to the range [0, frame width -
                // handle width], so the handle never leaves the ruler.
                if (x >= binding.frameLayout3.getWidth() - binding.contentLayout2.getWidth()) {
                    x = binding.frameLayout3.getWidth() - binding.contentLayout2.getWidth();
                }
                binding.contentLayout2.setX(x);

                // Uses the same right-edge formula as initData. At x = 0 the reading is the full
                // width minus half the handle width.
                float distance = binding.frameLayout3.getWidth() - x - halfWidth;
                double cmValue = distance / scale / 10;
                binding.textView2.setText(NumberUtils.round(cmValue,2) + "cm");
                return true;
            }
        });
    }

    /**
     * 设置垂直方向的触摸事件
     */
    private void setupVerticalTouch() {
        int halfHeight = binding.contentLayout1.getHeight() / 2;
        binding.contentLayout1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getRawY() - halfHeight;
                // The handle is kept between the top of frameLayout1 and its bottom minus the
                // handle height.
                if (y <= binding.frameLayout1.getY()) {
                    y = binding.frameLayout1.getY();
                }
                if (y >= binding.frameLayout1.getY() + binding.frameLayout1.getHeight() - binding.contentLayout1.getHeight()) {
                    y = binding.frameLayout1.getY() + binding.frameLayout1.getHeight() - binding.contentLayout1.getHeight();
                }
                binding.contentLayout1.setY(y);
                // Measured from the ruler's top to the handle's centre, then px / scale gives mm
                // and / 10 gives cm.
                float cmValue = (y + halfHeight - binding.frameLayout1.getY()) / scale / 10;
                binding.textView1.setText(NumberUtils.round(cmValue,2) + "cm");
                return true;
            }
        });
    }

    /**
     * 绘制垂直方向刻度尺及数字
     */
    private void drawVerticalScale() {
        // One tick per whole millimetre that fits. For example, 1500 px at 10 px/mm gives ticks 0
        // to 149.
        int length = (int) (binding.frameLayout1.getHeight() / scale);
        for (int i = 0; i < length; i++) {
            View view = new View(this);
            // Every tenth tick except tick 0 is a long black centimetre mark (20 dp); all others
            // are shorter translucent millimetre marks (15 dp).
            if (i != 0 && i % 10 == 0) {
                view.setBackgroundColor(Color.BLACK);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(1));
                layoutParams.gravity = Gravity.RIGHT;
                view.setLayoutParams(layoutParams);
            } else {
                view.setBackgroundColor(Color.parseColor("#4c000000"));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(15), SizeUtils.dp2px(1));
                layoutParams.gravity = Gravity.RIGHT;
                view.setLayoutParams(layoutParams);
            }
            // Tick i sits i millimetres below the top of frameLayout1.
            view.setY(scale * i);
            binding.frameLayout1.addView(view);
            if (i != 0 && i % 10 == 0) {
                TextView textView = new TextView(this);
                textView.setText(i / 10 + "");
                ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setTextColor(Color.BLACK);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setLayoutParams(textParams);
                // The 20 dp label is moved up by half its size (10 dp), so its centre sits on the
                // tick. Its text i / 10 is the whole centimetre count, for example i = 30 gives 3.
                textView.setY(scale * i - SizeUtils.dp2px(10));
                binding.frameLayout2.addView(textView);
            }
        }
    }

    /**
     * 绘制水平方向刻度尺及数字
     */
    private void drawHorizontalScale() {
        // Counted the same way as the vertical ruler, using the width instead of the height.
        int length = (int) (binding.frameLayout3.getWidth() / scale);

        for (int i = 0; i < length; i++) {
            View view = new View(this);
            if (i != 0 && i % 10 == 0) {
                view.setBackgroundColor(Color.BLACK);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(1), SizeUtils.dp2px(20));
                view.setLayoutParams(layoutParams);
            } else {
                view.setBackgroundColor(Color.parseColor("#4c000000"));
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(1), SizeUtils.dp2px(15));
                view.setLayoutParams(layoutParams);
            }
            // Tick i is placed i millimetres to the left of the right edge. The extra 1 dp keeps
            // tick 0, which is 1 dp wide, inside the frame.
            view.setX(binding.frameLayout3.getWidth() - scale * i - SizeUtils.dp2px(1));
            binding.frameLayout3.addView(view);
            if (i != 0 && i % 10 == 0) {
                TextView textView = new TextView(this);
                textView.setText(i / 10 + "");
                ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setLayoutParams(textParams);
                // Each label is shifted 10 dp to the left so its 20 dp width is centred on its
                // tick.
                textView.setX(binding.frameLayout3.getWidth() - scale * i - SizeUtils.dp2px(10));
                binding.frameLayout4.addView(textView);
            }
        }
    }

}

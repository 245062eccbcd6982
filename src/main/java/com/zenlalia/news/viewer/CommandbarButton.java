/*
 * Builds an icon-over-label button for a command bar. createButton puts an ImageView and a
 * TextView in a RelativeLayout, tints both with the options' foreground color, and widens the
 * caller's layout params so the label fits. A touch listener switches to the highlight colors on
 * press and back on release. setEnabled dims the icon and the label to a fixed translucency.
 */
package com.zenlalia.news.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommandbarButton extends RelativeLayout {
    /**
     * Alpha, out of 255, used while disabled, both on the icon drawable and in the label color
     * derived in createButton.
     */
    private static final int DISABLED_TRANSPARENCY = 70;

    private ImageView iconView;
    private TextView labelView;
    private int disabledColor;
    private int foregroundColor;

    /**
     * Padding in pixels added on each side of the label when sizing the button.
     */
    private final int labelMargin;

    private CommandbarButton(Context context) {
        super(context);

        // 4dp becomes 4 times the density, truncated, e.g. 10 px at density 2.625.
        this.labelMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
    }

    @SuppressLint("ClickableViewAccessibility")
    static public CommandbarButton createButton(final Context context, final InAppBrowserOptions options, RelativeLayout.LayoutParams layoutParams, String iconName, String labelText) {
        final CommandbarButton btn = new CommandbarButton(context);
        btn.setLayoutParams(layoutParams);

        btn.setHorizontalGravity(Gravity.CENTER);
        btn.setVerticalGravity(Gravity.CENTER);

        // foregroundColor has to be set before setImage runs, because setImage tints the new
        // drawable with it.
        btn.foregroundColor = Color.parseColor(options.foregroundColor);
        // Keeps the foreground RGB with alpha 70, e.g. #ffffff becomes 0x46ffffff.
        btn.disabledColor = Color.argb(DISABLED_TRANSPARENCY, Color.red(btn.foregroundColor), Color.green(btn.foregroundColor), Color.blue(btn.foregroundColor));

        RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btn.iconView = new ImageView(context);
        btn.iconView.setLayoutParams(iconViewParams);
        btn.iconView.setScaleType(ImageView.ScaleType.CENTER);
        // Id 1 is the anchor for the label's BELOW rule, so the two values must match.
        btn.iconView.setId(1);
        btn.setImage(iconName);

        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.BELOW, 1);
        textViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        btn.labelView = new TextView(context);
        btn.labelView.setLayoutParams(textViewParams);
        btn.labelView.setSingleLine(true);
        btn.labelView.setTextColor(btn.foregroundColor);
        // The LaoUI.ttf asset must exist in the app assets for this call.
        btn.labelView.setTypeface(Typeface.createFromAsset(context.getAssets(), "LaoUI.ttf"));
        btn.labelView.setTextSize(TypedValue.COMPLEX_UNIT_PT, 6);
        btn.labelView.setPaintFlags(btn.labelView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        btn.setLabel(labelText);

        btn.addView(btn.iconView);
        btn.addView(btn.labelView);

        btn.setClickable(true);

        // The text is measured with the label's own paint after its typeface and size are set, so
        // the width matches what is drawn.
        Rect bounds = new Rect();
        btn.labelView.getPaint().getTextBounds(labelText, 0, labelText.length(), bounds);

        // The caller's params object is widened in place to the text width plus both margins, e.g.
        // width 60, text 80 and margin 10 give 100. A negative sentinel such as WRAP_CONTENT also
        // compares smaller and is replaced by this fixed width.
        if (layoutParams.width < bounds.width() + btn.labelMargin * 2) {
            layoutParams.width = bounds.width() + btn.labelMargin * 2;
        }

        final int highlightBackgroundColor = Color.parseColor(options.highlightBackgroundColor);
        final int highlightForegroundColor = Color.parseColor(options.highlightForegroundColor);

        btn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(highlightBackgroundColor);
                        // Recolors whatever drawable iconView holds now, so an icon swapped in
                        // later by setImage is covered too.
                        btn.iconView.getDrawable().setColorFilter(highlightForegroundColor, PorterDuff.Mode.SRC_IN);
                        btn.labelView.setTextColor(highlightForegroundColor);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(Color.TRANSPARENT);
                        // On release the background becomes transparent again and the normal
                        // foreground tint returns on the icon and the label.
                        btn.iconView.getDrawable().setColorFilter(btn.foregroundColor, PorterDuff.Mode.SRC_IN);
                        btn.labelView.setTextColor(btn.foregroundColor);
                        break;
                }

                // Result false: Android will also process the button.
                return false;
            }
        });

        return btn;
    }

    public void setImage(String iconName) {
        Resources activityRes = getContext().getResources();
        // getIdentifier returns 0 for an unknown name, and getDrawable then throws
        // Resources.NotFoundException.
        int resId = activityRes.getIdentifier(iconName, "drawable", getContext().getPackageName());
        Drawable icon = activityRes.getDrawable(resId);
        // SRC_IN keeps the icon's alpha shape and fills it entirely with the given color.
        icon.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);

        iconView.setImageDrawable(icon);
    }

    public void setLabel(String labelText) {
        labelView.setText(labelText);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // mutate() gives this drawable its own state, so the alpha change does not carry over to
        // other drawables loaded from the same resource. 255 is fully opaque.
        iconView.getDrawable().mutate().setAlpha(enabled ? 255 : DISABLED_TRANSPARENCY);
        iconView.invalidate();

        // The label switches to the precomputed translucent color rather than getting an alpha of
        // its own.
        labelView.setTextColor(enabled ? foregroundColor : disabledColor);

        super.setEnabled(enabled);
    }
}

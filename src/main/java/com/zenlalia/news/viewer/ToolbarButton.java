/*
 * Icon-only toolbar button. createButton loads a drawable by resource name, tints it with the
 * options' foreground color, shows it centered, and attaches a touch listener that switches to the
 * highlight colors on press and back on release. setEnabled fades the drawable to a fixed
 * translucency and leaves the listener unchanged.
 */
package com.zenlalia.news.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class ToolbarButton extends ImageView {
    /**
     * Alpha, out of 255, applied to the drawable while the button is disabled.
     */
    private static final int DISABLED_TRANSPARENCY = 70;

    private ToolbarButton(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    static public ToolbarButton createButton(Context context, InAppBrowserOptions options, RelativeLayout.LayoutParams layoutParams, String iconName) {
        final Drawable icon;
        final int foregroundColor = Color.parseColor(options.foregroundColor);

        ToolbarButton btn = new ToolbarButton(context);
        btn.setLayoutParams(layoutParams);
        btn.setClickable(true);

        Resources activityRes = context.getResources();
        int resId = activityRes.getIdentifier(iconName, "drawable", context.getPackageName());
        icon = activityRes.getDrawable(resId);
        // SRC_IN paints the icon's opaque shape entirely in the foreground color.
        icon.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);

        btn.setScaleType(ImageView.ScaleType.CENTER);
        btn.setImageDrawable(icon);

        final int highlightBackgroundColor = Color.parseColor(options.highlightBackgroundColor);
        final int highlightForegroundColor = Color.parseColor(options.highlightForegroundColor);

        btn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundColor(highlightBackgroundColor);
                        // The listener recolors the drawable captured at creation, not whatever
                        // drawable the view may show later.
                        icon.setColorFilter(highlightForegroundColor, PorterDuff.Mode.SRC_IN);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.setBackgroundColor(Color.TRANSPARENT);
                        icon.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
                        break;
                }

                // Result false: Android will also process the button.
                return false;
            }
        });

        return btn;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // mutate() separates this drawable's state from other users of the same resource before
        // the alpha changes. The value is 255 when enabled and 70 when disabled.
        getDrawable().mutate().setAlpha(enabled ? 255 : DISABLED_TRANSPARENCY);
        invalidate();

        super.setEnabled(enabled);
    }
}

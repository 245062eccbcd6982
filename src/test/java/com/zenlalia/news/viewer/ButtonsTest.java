/*
 * Builds CommandbarButton and ToolbarButton through their createButton factories with shared
 * options and checks how they look and behave. The checks cover the width fitted to the label,
 * touch highlighting, swapping icon and label, dimming when disabled, and failure on an unknown
 * icon name. The foreground and highlight colours are parsed once and compared against the
 * drawable colour filters and text colours the buttons set.
 */
package com.zenlalia.news.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final InAppBrowserOptions options = new InAppBrowserOptions();
    private final int foreground = Color.parseColor(options.foregroundColor);
    /**
     * Matches the highlight foreground colour set in the constructor, so pressed-state checks have
     * a known value that differs from the default foreground.
     */
    private final int highlight = Color.parseColor("#ff8800");

    public ButtonsTest() {
        options.highlightForegroundColor = "#ff8800";
    }

    /**
     * The width starts at 1 so the test can see createButton overwrite it with the measured label
     * width.
     */
    private static RelativeLayout.LayoutParams params() {
        return new RelativeLayout.LayoutParams(1, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    private static void touch(View view, int action) {
        // The event is at position 0,0 with zero times and meta state; only the action matters to
        // the buttons.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private static int background(View view) {
        // Assumes the button's background is always a plain ColorDrawable, including when it is
        // transparent.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static PorterDuffColorFilter tint(int color) {
        // PorterDuffColorFilter equality compares colour and mode, so an expected SRC_IN filter
        // can be matched against the icon's filter.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void commandbarButtonFitsItsLabelAndHighlightsOnTouch() {
        RelativeLayout.LayoutParams params = params();
        CommandbarButton button = CommandbarButton.createButton(context, options, params, "ic_share", "Share");
        ImageView icon = (ImageView) button.getChildAt(0);
        TextView label = (TextView) button.getChildAt(1);

        Rect bounds = new Rect();
        label.getPaint().getTextBounds("Share", 0, 5, bounds);
        // The width is the label's text bounds plus 8. For example, if "Share" measures 30 px
        // wide, params.width becomes 38.
        assertEquals(bounds.width() + 8, params.width);
        assertEquals("Share", label.getText().toString());
        assertEquals(tint(foreground), icon.getDrawable().getColorFilter());

        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(Color.parseColor(options.highlightBackgroundColor), background(button));
        assertEquals(tint(highlight), icon.getDrawable().getColorFilter());
        assertEquals(highlight, label.getCurrentTextColor());

        touch(button, MotionEvent.ACTION_UP);
        assertEquals(Color.TRANSPARENT, background(button));
        assertEquals(tint(foreground), icon.getDrawable().getColorFilter());
        assertEquals(foreground, label.getCurrentTextColor());

        // With default options, the pressed label colour must differ from the pressed background
        // colour, so the label stays visible.
        CommandbarButton plain = CommandbarButton.createButton(context, new InAppBrowserOptions(), params(), "ic_share", "Share");
        touch(plain, MotionEvent.ACTION_DOWN);
        assertNotEquals(background(plain), ((TextView) plain.getChildAt(1)).getCurrentTextColor());
    }

    @Test
    public void commandbarButtonReplacesIconAndLabelAndDimsWhenDisabled() {
        CommandbarButton button = CommandbarButton.createButton(context, options, params(), "ic_bookmark", "Bookmark");
        ImageView icon = (ImageView) button.getChildAt(0);
        TextView label = (TextView) button.getChildAt(1);
        Drawable bookmark = icon.getDrawable();

        button.setImage("ic_unbookmark");
        button.setLabel("Unbookmark");
        assertNotSame(bookmark, icon.getDrawable());
        assertEquals(tint(foreground), icon.getDrawable().getColorFilter());
        assertEquals("Unbookmark", label.getText().toString());

        button.setEnabled(false);
        // Disabled is expected as alpha 70 of 255 on the icon and as white at that alpha on the
        // label.
        assertEquals(70, icon.getDrawable().getAlpha());
        assertEquals(Color.argb(70, 255, 255, 255), label.getCurrentTextColor());

        button.setEnabled(true);
        // Re-enabling restores full alpha and the normal foreground colour.
        assertEquals(255, icon.getDrawable().getAlpha());
        assertEquals(foreground, label.getCurrentTextColor());
    }

    @Test
    public void toolbarButtonIsTintedHighlightedOnTouchAndDimmedWhenDisabled() {
        ToolbarButton button = ToolbarButton.createButton(context, options, params(), "ic_back");
        assertEquals(tint(foreground), button.getDrawable().getColorFilter());

        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(Color.parseColor(options.highlightBackgroundColor), background(button));
        assertEquals(tint(highlight), button.getDrawable().getColorFilter());

        touch(button, MotionEvent.ACTION_UP);
        assertEquals(Color.TRANSPARENT, background(button));
        assertEquals(tint(foreground), button.getDrawable().getColorFilter());

        button.setEnabled(false);
        assertEquals(70, button.getDrawable().getAlpha());
        button.setEnabled(true);
        assertEquals(255, button.getDrawable().getAlpha());
    }

    @Test
    public void unknownIconNameThrows() {
        // Both factories resolve the icon by name, and an unknown name surfaces as
        // Resources.NotFoundException.
        assertThrows(Resources.NotFoundException.class,
                () -> CommandbarButton.createButton(context, options, params(), "ic_missing", "Missing"));
        assertThrows(Resources.NotFoundException.class,
                () -> ToolbarButton.createButton(context, options, params(), "ic_missing"));
    }
}

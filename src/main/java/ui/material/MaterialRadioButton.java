/*
 * A radio button that can tint its button with colors from the Material theme. The constructor
 * wraps the context in a theme overlay, applies an explicit tint from attribute index 0 if
 * present, and reads the use-theme-colors flag from index 1. When the button is attached to a
 * window with that flag on and no tint set, it builds a four-state tint list from the theme's
 * activated, on-surface and surface colors and caches it in materialTintList.
 */
package ui.material;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.activity.ThemeColors;
import androidx.appcompat.widget.AppCompatRadioButton;

import attrs.StyledAttributes;

import buttontint.ButtonTintHelper;

import resources.ColorResources;

import theme.ThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Built lazily on first use and then kept; a later theme change does not rebuild it.
     */
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;
    // enabled/disabled combined with checked/unchecked
    public static final int[][] stateList = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors apply only when the flag is on and the current tint list reads null, so a
        // tint from attributes or set earlier takes precedence. API 21 and later read the tint
        // through the platform, older versions through the support tint.
        if (useMaterialThemeColors && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? ButtonTintHelper.Api21.getButtonTintList(this) : getSupportButtonTintList()) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        // ThemeOverlay.wrap runs before super, so the view is built on the overlaid theme;
        // getContext() below returns that wrapped context.
        super(ThemeOverlay.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        Context themedContext = getContext();
        TypedArray attributes = StyledAttributes.obtain(themedContext, attributeSet, ThemeColors.materialRadioButtonAttrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is an explicit button tint; when it is absent, nothing is set here.
        if (attributes.hasValue(0)) {
            ButtonTintHelper.setButtonTintList(this, ColorResources.getColorStateList(themedContext, attributes, 0));
        }
        // Index 1 defaults to false, so theme colors stay off unless the attribute enables them.
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        // Recycled right after the last read; nothing reads the TypedArray after this.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int colorActivated = ThemeColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.getColor(this, R.attr.colorSurface);
            // Entries line up with stateList by index, and ColorStateList uses the first row that
            // matches. Enabled and checked gets the activated color passed with 1.0, enabled and
            // unchecked gets on-surface with 0.54, and both disabled rows get on-surface with
            // 0.38, each blended with the surface color.
            int enabledChecked = ThemeColors.blend(colorSurface, colorActivated, 1.0F);
            int enabledUnchecked = ThemeColors.blend(colorSurface, colorOnSurface, 0.54f);
            int disabledChecked = ThemeColors.blend(colorSurface, colorOnSurface, 0.38f);
            int disabledUnchecked = ThemeColors.blend(colorSurface, colorOnSurface, 0.38f);
            this.materialTintList = new ColorStateList(stateList, new int[]{enabledChecked, enabledUnchecked, disabledChecked, disabledUnchecked});
        }
        return this.materialTintList;
    }

    /**
     * false stores the flag and passes a null tint list; true passes the cached theme tint list.
     * onAttachedToWindow calls this with true.
     */
    public void setUseMaterialThemeColors(boolean enabled) {
        this.useMaterialThemeColors = enabled;
        ColorStateList materialThemeColorsTintList = null;
        if (enabled) {
            materialThemeColorsTintList = getMaterialThemeColorsTintList();
        }
        ButtonTintHelper.setButtonTintList(this, materialThemeColorsTintList);
    }
}

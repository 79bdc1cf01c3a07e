/*
 * Checks where MaterialRadioButton gets its button tint: an explicit buttonTint attribute is kept,
 * otherwise theme colours build a four-state list, and turning theme colours off leaves no tint.
 * Each button is set as the activity's content, so it is attached to a window before its tint is
 * read.
 */
package ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.app.Activity;
import android.content.res.ColorStateList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the radio button's tint, from its attributes or from the theme. */
@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private MaterialRadioButton attached(MaterialRadioButton button) {
        activity.setContentView(button);
        return button;
    }

    @Test
    public void buttonTintFromAttributesIsKept() {
        MaterialRadioButton button = attached(new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF0000FF").build()));

        assertEquals(0xFF0000FF, button.getButtonTintList().getDefaultColor());
    }

    @Test
    public void themeColorsTintWithoutButtonTint() {
        MaterialRadioButton button = attached(new MaterialRadioButton(activity, null));

        ColorStateList tint = button.getButtonTintList();
        // stateList holds four states; the third and fourth both map to 0xFF9E9E9E.
        int[][] states = MaterialRadioButton.stateList;
        assertEquals(0xFF00796B, tint.getColorForState(states[0], 0));
        assertEquals(0xFF757575, tint.getColorForState(states[1], 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(states[2], 0));
        assertEquals(0xFF9E9E9E, tint.getColorForState(states[3], 0));

        // With theme colours off and no buttonTint attribute, the tint list is null.
        button.setUseMaterialThemeColors(false);
        assertNull(button.getButtonTintList());
    }
}

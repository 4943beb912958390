/*
 * Checks MaterialRadioButton's button tint under the app theme: attached to a view tree it takes
 * the theme's colors until theme colors are switched off, and a buttonTint in the attribute set
 * wins over the theme. Expected colors are read back from the same theme, so the tests hold for
 * whatever values it defines.
 */
package material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.CompoundButtonCompat;

import com.IXLETO.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private static final int[] ENABLED_CHECKED = {android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] ENABLED_UNCHECKED = {android.R.attr.state_enabled};

    /**
     * The theme is set before setup() drives the lifecycle, so views built from this activity
     * resolve attributes against the app theme rather than the platform default.
     */
    private static Activity themedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.Theme_IXLETO);
        return controller.setup().get();
    }

    private static int themeColor(Activity activity, int attr) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(attr, value, true);
        // With resolveRefs true, an attribute pointing at a color resource leaves resourceId
        // nonzero and the color is loaded from it; a literal color leaves resourceId at 0 with the
        // ARGB value in data.
        return value.resourceId != 0 ? activity.getColor(value.resourceId) : value.data;
    }

    @Test
    public void themeColorsTintTheButtonOnceAttachedUntilTurnedOff() {
        Activity activity = themedActivity();
        MaterialRadioButton button = new MaterialRadioButton(activity, Robolectric.buildAttributeSet().build());
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // The parent is already the content view, so this attaches the button to the window before
        // its tint is read.
        parent.addView(button);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int onSurface = themeColor(activity, R.attr.colorOnSurface);
        assertEquals(themeColor(activity, R.attr.colorControlActivated), tint.getColorForState(ENABLED_CHECKED, 0));
        // colorOnSurface with its alpha set to 138 of 255, composited over colorSurface.
        assertEquals(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(onSurface, 138), themeColor(activity, R.attr.colorSurface)),
                tint.getColorForState(ENABLED_UNCHECKED, 0));

        // Switching theme colors off leaves no tint at all.
        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }

    @Test
    public void buttonTintAttributeIsKeptOverThemeColors() {
        Activity activity = themedActivity();
        MaterialRadioButton button = new MaterialRadioButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonTint, "#ff112233").addAttribute(R.attr.rippleColor, "#ff445566").build());
        activity.setContentView(button);

        assertEquals(0xff112233, CompoundButtonCompat.getButtonTintList(button).getDefaultColor());
    }
}

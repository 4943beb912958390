package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;

import com.IXLETO.R;

import d5.c;

import m5.a_2;

import z4.r_2;

public final class MaterialRadioButton extends t_2 {
    public static final int[][] o = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList m;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(a_2.a(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        TypedArray obtainStyledAttributes = r_2.d(getContext(), attributeSet, o5.b_2.O, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(0)) {
            m0.b_2.c(this, c.a(getContext(), obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        obtainStyledAttributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.m == null) {
            int activatedColor = p6.b_2.t(this, R.attr.colorControlActivated);
            int onSurfaceColor = p6.b_2.t(this, R.attr.colorOnSurface);
            int surfaceColor = p6.b_2.t(this, R.attr.colorSurface);
            int[] colors = {p6.b_2.y(surfaceColor, activatedColor, 1.0f), p6.b_2.y(surfaceColor, onSurfaceColor, 0.54f), p6.b_2.y(surfaceColor, onSurfaceColor, 0.38f), p6.b_2.y(surfaceColor, onSurfaceColor, 0.38f)};
            this.m = new ColorStateList(o, colors);
        }
        return this.m;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors) {
            if (m0.b_2.a(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        m0.b_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}

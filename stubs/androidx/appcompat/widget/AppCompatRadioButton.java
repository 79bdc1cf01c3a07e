package androidx.appcompat.widget;

import air.kr.android.hanbit.jusansmart.vertical.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** Stand-in for the support radio button: the platform one, styled by the theme's radioButtonStyle. */
public class AppCompatRadioButton extends RadioButton {
    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.radioButtonStyle);
    }

    public ColorStateList getSupportButtonTintList() {
        return getButtonTintList();
    }
}

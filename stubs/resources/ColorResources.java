package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Stand-in for Material's colour-resource reader. */
public final class ColorResources {
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }
}

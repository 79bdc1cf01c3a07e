package state;

import android.graphics.drawable.Drawable;

/** Stand-in for a holder of a drawable whose state animation is cut short. */
public class StateHolder {
    public final Drawable target;

    public StateHolder(Drawable target) {
        this.target = target;
    }
}

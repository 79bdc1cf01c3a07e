package dragging;

import android.view.View;
import android.widget.OverScroller;

/** Stand-in for the view drag helper: moves the settling view along its scroller. */
public class DragHelper {
    public final View capturedView;
    public final OverScroller scroller;

    public DragHelper(View capturedView) {
        this.capturedView = capturedView;
        this.scroller = new OverScroller(capturedView.getContext());
    }

    /**
     * Moves only; ViewDragHelper also reports positions and idles its drag state.
     */
    public boolean continueSettling() {
        boolean moving = scroller.computeScrollOffset();
        capturedView.offsetLeftAndRight(scroller.getCurrX() - capturedView.getLeft());
        capturedView.offsetTopAndBottom(scroller.getCurrY() - capturedView.getTop());
        return moving && !scroller.isFinished();
    }
}

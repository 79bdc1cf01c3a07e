package com.google.android.material.sidesheet;

import android.view.Choreographer;

import app.ui.DelayedActionRunnable;

import dragging.DragHelper;

/** Stand-in for Material's side sheet behaviour: its state, its drag helper and the settling tracker. */
public class SideSheetBehavior {
    public int state;
    public DragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }

    public static final class StateSettlingTracker {
        public final SideSheetBehavior behavior;
        public int targetState;
        public boolean isContinueSettlingRunnablePosted;

        public StateSettlingTracker(SideSheetBehavior behavior) {
            this.behavior = behavior;
        }

        /**
         * Posts on Choreographer; Material's returns without a sheet view, else posts on its
         * animation.
         */
        public void continueSettlingToState(int state) {
            targetState = state;
            if (!isContinueSettlingRunnablePosted) {
                DelayedActionRunnable settle = new DelayedActionRunnable(6, this);
                Choreographer.getInstance().postFrameCallback(frameTime -> settle.run());
                isContinueSettlingRunnablePosted = true;
            }
        }
    }
}

/*
 * A Runnable for Handler posts whose behaviour is chosen by kind, with target cast to the type
 * that case expects. DetailDialogTask posts kind 0 with an 800 ms delay to show a detail dialog
 * after its page starts loading. The other kinds dispatch a CallbackHost, collapse a toolbar's
 * expanded action view, perform a delayed widget action, load emoji font metadata, call
 * jumpToCurrentState on a StateHolder's target, continue side-sheet settling, and show a
 * clear-text icon.
 */
package app.ui;

import androidx.activity.CallbackHost;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.DelayedWidgetAction;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.google.android.material.sidesheet.SideSheetBehavior;

import dragging.DragHelper;

import state.StateHolder;

import textfield.ClearTextIconDelegate;

public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    DetailDialog detail = (DetailDialog) target;
                    // Shows whatever detail.dialog holds when this runs, so a page opened during
                    // the delay shows its own newer dialog.
                    detail.dialog.show();
                    return;
                }
            case 1:
                CallbackHost.dispatchCallback((CallbackHost) target);
                return;
            case 2:
                {
                    // A null presenter or a null current item leaves the toolbar unchanged.
                    Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) target).mExpandedMenuPresenter;
                    MenuItemImpl item;
                    if (presenter == null) {
                        item = null;
                    } else {
                        item = presenter.mCurrentExpandedItem;
                    }
                    if (item != null) {
                        item.collapseActionView();
                    }
                    return;
                }
            case 3:
                ((DelayedWidgetAction) target).perform();
                return;
            case 4:
                ((FontRequestEmojiCompatConfig.FontRequestMetadataLoader) target).loadInternal();
                return;
            case 5:
                ((StateHolder) target).target.jumpToCurrentState();
                return;
            case 6:
                {
                    SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker) target;
                    // Cleared on every run, before the settling step below.
                    tracker.isContinueSettlingRunnablePosted = false;
                    DragHelper dragHelper = tracker.behavior.viewDragHelper;
                    // While the drag helper still reports motion, settling continues toward
                    // targetState. Once it stops, or no helper exists, the state becomes
                    // targetState, but only if the sheet is still settling, so a state set
                    // meanwhile is not overwritten.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.continueSettlingToState(tracker.targetState);
                    } else {
                        SideSheetBehavior behavior = tracker.behavior;
                        // 2 is the settling state
                        if (behavior.state == 2) {
                            behavior.setStateInternal(tracker.targetState);
                        }
                    }
                    return;
                }
            default:
                ((ClearTextIconDelegate) target).showIcon(true);
                return;
        }
    }

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

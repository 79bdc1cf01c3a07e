package androidx.appcompat.widget;

/** Stand-in for a widget action that runs later. */
public class DelayedWidgetAction {
    public final Runnable action;

    public DelayedWidgetAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}

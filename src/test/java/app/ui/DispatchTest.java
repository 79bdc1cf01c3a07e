/*
 * Robolectric tests of the integer-switched dispatchers ActionClickListener, DelayedActionRunnable
 * and TaskRunnable. Each takes a case number and a target and acts on that target according to the
 * case. Each test builds a target, runs one case directly through onClick or run, and checks the
 * target's state afterwards. Cases that post work need the main looper idled before the assert.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.CallbackHost;
import androidx.activity.ComponentActivity;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.DelayedWidgetAction;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontProviderHelper;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.sidesheet.SideSheetBehavior;

import dragging.DragHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import state.StateHolder;

import textfield.ClearTextIconDelegate;
import textfield.DropdownIconDelegate;

/** Job 9: the cases of ActionClickListener, DelayedActionRunnable and TaskRunnable. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    /**
     * A fresh, fully set-up activity for each test, used as the context and as the window for
     * attached views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void click(int kind, Object target) {
        // The listener is given a null view, so every case tested through this helper must not
        // read the clicked view.
        new ActionClickListener(kind, target).onClick(null);
    }

    @Test
    public void datePickerFlipsInputMode() {
        MaterialDatePicker picker = new MaterialDatePicker(activity);
        // Case 2 flips the input mode from 0 to 1: pane 1 becomes visible and confirm stays
        // disabled because no date is selected yet.
        click(2, picker);
        assertEquals(1, picker.inputMode);
        assertEquals("Switch to calendar input mode", picker.headerToggleButton.getContentDescription());
        assertEquals(View.VISIBLE, picker.panes[1].getVisibility());
        assertFalse(picker.confirmButton.isEnabled());

        // With a selection set, flipping back to mode 0 hides pane 1 (GONE) and enables confirm;
        // in both directions the toggle's description names the mode it would switch to next.
        picker.getDateSelector().selection = 0L;
        click(2, picker);
        assertEquals(0, picker.inputMode);
        assertEquals("Switch to text input mode", picker.headerToggleButton.getContentDescription());
        assertEquals(View.GONE, picker.panes[1].getVisibility());
        assertTrue(picker.confirmButton.isEnabled());
    }

    @Test
    public void clearTextClearsAndRefreshesIcon() {
        EditText field = new EditText(activity);
        field.setText("text");
        View icon = new View(activity);
        // Case 3 empties the field and hides the icon; with a null field it still hides the icon
        // instead of throwing.
        click(3, new ClearTextIconDelegate(field, icon));
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());

        click(3, new ClearTextIconDelegate(null, icon));
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void toolbarCollapsesExpandedItem() {
        Toolbar toolbar = new Toolbar(activity);
        // The first run has no expanded presenter and the second has a presenter with no expanded
        // item; case 2 must do nothing in either.
        new DelayedActionRunnable(2, toolbar).run();
        toolbar.mExpandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        new DelayedActionRunnable(2, toolbar).run();

        View actionView = new View(activity);
        toolbar.mExpandedMenuPresenter.mCurrentExpandedItem = new MenuItemImpl(actionView);
        new DelayedActionRunnable(2, toolbar).run();
        // Collapsing the expanded item hides its action view.
        assertEquals(View.GONE, actionView.getVisibility());
    }

    @Test
    public void sideSheetSettlesOnThenTakesTarget() {
        View sheet = new View(activity);
        SideSheetBehavior behavior = new SideSheetBehavior();
        behavior.viewDragHelper = new DragHelper(sheet);
        // A 100 px scroll over 200 ms, with the behaviour in state 2 and a target state of 3.
        behavior.viewDragHelper.scroller.startScroll(0, 0, 100, 0, 200);
        behavior.state = 2;
        SideSheetBehavior.StateSettlingTracker tracker = new SideSheetBehavior.StateSettlingTracker(behavior);
        tracker.targetState = 3;

        // While state is 2 and the scroller is still moving, case 6 posts another settling step
        // and leaves the state alone; after 300 ms, past the 200 ms scroll, the sheet's left edge
        // is at 100 and the state becomes the target, 3.
        new DelayedActionRunnable(6, tracker).run();
        assertTrue(tracker.isContinueSettlingRunnablePosted);
        assertEquals(2, behavior.state);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(100, sheet.getLeft());
        assertEquals(3, behavior.state);

        // Once the state is no longer 2, case 6 leaves it unchanged even though the target is 3.
        behavior.state = 4;
        new DelayedActionRunnable(6, tracker).run();
        assertEquals(4, behavior.state);
    }

    @Test
    public void swapToImageNeedsImageView() {
        DetailViewController controller = new DetailViewController(activity, 100);
        // Case 0 swaps to the image view; on a controller whose image view was never assigned this
        // throws Kotlin's UninitializedPropertyAccessException, so the case must only run after
        // that assignment.
        assertThrows(UninitializedPropertyAccessException.class, () -> new TaskRunnable(0, controller).run());
    }

    @Test
    public void heldRunnableRunsOnceUnlessItThrows() {
        ComponentActivity.ReportFullyDrawnExecutorImpl holder = new ComponentActivity.ReportFullyDrawnExecutorImpl();
        int[] runs = {0};
        holder.mRunnable = () -> runs[0]++;
        // Case 2 runs the held runnable and clears it, so the second run finds nothing and the
        // count stays at one.
        new TaskRunnable(2, holder).run();
        new TaskRunnable(2, holder).run();
        assertEquals(1, runs[0]);
        assertNull(holder.mRunnable);

        holder.mRunnable = () -> {
            throw new IllegalStateException();
        };
        // When the runnable throws, the exception propagates and mRunnable stays set, which shows
        // the field is cleared only after a call that returns.
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(2, holder).run());
        assertTrue(holder.mRunnable != null);
    }

    @Test
    public void recreateOnlyWhenNotFinishing() {
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        // finish() marks this activity as finishing, which case 6 must respect by not recreating
        // it.
        finishing.finish();
        List<Activity> created = new ArrayList<>();
        // Counts onActivityCreated calls, since a recreated activity passes through it again.
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) {
                created.add(a);
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityResumed(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            public void onActivityDestroyed(Activity a) {
            }
        });
        // Idling lets any posted recreation run before counting; only the non-finishing activity
        // is created again, giving one callback.
        new TaskRunnable(6, finishing).run();
        ShadowLooper.idleMainLooper();
        assertEquals(0, created.size());

        new TaskRunnable(6, activity).run();
        ShadowLooper.idleMainLooper();
        assertEquals(1, created.size());
    }

    /**
     * Collects a metadata load's outcome, either the repo or the failure; the latch lets a test
     * wait when the result may arrive from another thread.
     */
    static final class Result extends EmojiCompat.MetadataRepoLoaderCallback {
        MetadataRepo repo;
        Throwable failure;
        final CountDownLatch done = new CountDownLatch(1);

        public void onLoaded(MetadataRepo metadataRepo) {
            repo = metadataRepo;
            done.countDown();
        }

        public void onFailed(Throwable throwable) {
            failure = throwable;
            done.countDown();
        }
    }

    /**
     * Runs case 7 on the calling thread; whether the load succeeds or fails, the loader's callback
     * reference must be null afterwards.
     */
    private Result loadFont(Uri font, int resultCode) {
        Result result = new Result();
        FontRequestMetadataLoader loader = new FontRequestMetadataLoader(activity, new FontInfo(font, resultCode), new FontProviderHelper(), result);
        new TaskRunnable(7, loader).run();
        assertNull(loader.mCallback);
        return result;
    }

    static Uri font() {
        // A font file from the test resources, given as a file URI.
        return Uri.fromFile(new File(DispatchTest.class.getResource("/fonts/NotoSansOgham-Regular.ttf").getPath()));
    }

    @Test
    public void fontLoadReportsRepoOrFailure() {
        // Result code 0 loads the font: the repo's metadata mentions the cmap table and a typeface
        // is built.
        Result ok = loadFont(font(), 0);
        assertTrue(ok.repo.metadata.contains("cmap"));
        assertTrue(ok.repo.typeface != null);

        // A non-zero result code fails with a message that includes the code in parentheses, here
        // "(1)".
        assertTrue(loadFont(font(), 1).failure.getMessage().contains("(1)"));
        // A file that does not exist fails with a fixed message.
        assertEquals("Unable to open file.", loadFont(Uri.fromFile(new File("missing.ttf")), 0).failure.getMessage());

        boolean[] fetched = {false};
        // With a null callback, case 7 returns before fetching font info, so the overridden
        // retrieveFontInfo never runs.
        FontRequestMetadataLoader abandoned = new FontRequestMetadataLoader(activity, null, new FontProviderHelper(), null) {
            public FontInfo retrieveFontInfo() {
                fetched[0] = true;
                return null;
            }
        };
        new TaskRunnable(7, abandoned).run();
        assertFalse(fetched[0]);
    }

    /**
     * Sets the process owner's started and resumed counters, runs case 8 and returns the events
     * its registry recorded.
     */
    private static List<Lifecycle.Event> lifecycle(int started, int resumed) {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.startedCounter = started;
        owner.resumedCounter = resumed;
        new TaskRunnable(8, owner).run();
        return owner.registry.events;
    }

    @Test
    public void processLifecyclePauseThenStop() {
        // Zero resumed gives ON_PAUSE; zero started as well adds ON_STOP after it; with both at 1
        // nothing is dispatched.
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP), lifecycle(0, 0));
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE), lifecycle(1, 0));
        assertEquals(List.of(), lifecycle(1, 1));
    }

    private DropdownIconDelegate dropdown() {
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"one", "two"}));
        // Setting the field as content attaches it to a window, which showing its drop-down
        // requires.
        activity.setContentView(field);
        return new DropdownIconDelegate(field, new ToggleButton(activity));
    }

    @Test
    public void endIconFollowsPopup() {
        DropdownIconDelegate delegate = dropdown();
        // Case 99 copies the popup's state: while it shows, the end icon is checked and
        // dropdownPopupDirty is true; once dismissed, both are false.
        delegate.autoCompleteTextView.showDropDown();
        new TaskRunnable(99, delegate).run();
        assertTrue(delegate.endIcon.isChecked());
        assertTrue(delegate.dropdownPopupDirty);

        delegate.autoCompleteTextView.dismissDropDown();
        new TaskRunnable(99, delegate).run();
        assertFalse(delegate.endIcon.isChecked());
        assertFalse(delegate.dropdownPopupDirty);
    }

    public static class MenuActivity extends ComponentActivity {
        /**
         * Counts onCreateOptionsMenu calls, so a test can see the menu being built again.
         */
        int menus;

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            menus++;
            return true;
        }
    }

    /** The one-line cases: each reaches its own target. */
    @Test
    public void oneLineCasesReachTheirTargets() throws Exception {
        int[] calls = {0};
        // Cases 1, 3 and 5 each call their target's callback once, three increments in all.
        new DelayedActionRunnable(1, new CallbackHost(() -> calls[0]++)).run();
        new DelayedActionRunnable(3, new DelayedWidgetAction(() -> calls[0]++)).run();
        new DelayedActionRunnable(5, new StateHolder(new ColorDrawable() {
            public void jumpToCurrentState() {
                calls[0]++;
            }
        })).run();
        assertEquals(3, calls[0]);

        Result result = new Result();
        // Case 4 starts a font load whose result may arrive later, so the test waits up to 10
        // seconds on the latch.
        new DelayedActionRunnable(4, new FontRequestMetadataLoader(activity, new FontInfo(font(), 0), new FontProviderHelper(), result)).run();
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertTrue(result.repo != null);

        View icon = new View(activity);
        icon.setVisibility(View.GONE);
        // Case 7 shows a hidden icon, even with a null field.
        new DelayedActionRunnable(7, new ClearTextIconDelegate(null, icon)).run();
        assertEquals(View.VISIBLE, icon.getVisibility());

        MenuActivity menuActivity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The count is taken after setup, which may already have built the menu; case 1 then
        // builds it once more after the looper idles.
        int menus = menuActivity.menus;
        new TaskRunnable(1, menuActivity).run();
        ShadowLooper.idleMainLooper();
        assertEquals(menus + 1, menuActivity.menus);

        FrameLayout root = new FrameLayout(activity);
        Toolbar toolbar = new Toolbar(activity);
        // SHOW_AS_ACTION_NEVER puts the item into the overflow, so the toolbar has an overflow
        // menu for case 4 to open.
        toolbar.getMenu().add("more").setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        ImageView anchor = new ImageView(activity);
        anchor.setTooltipText("tip");
        root.addView(toolbar);
        root.addView(anchor);
        activity.setContentView(root);
        new TaskRunnable(4, toolbar).run();
        ShadowLooper.idleMainLooper();
        assertTrue(toolbar.isOverflowMenuShowing());

        TooltipCompatHandler tooltip = new TooltipCompatHandler(anchor);
        // Case 5 shows the tooltip popup, whose content view is a TextView holding the anchor's
        // tooltip text.
        new TaskRunnable(5, tooltip).run();
        assertTrue(tooltip.popup.isShowing());
        assertEquals("tip", ((TextView) tooltip.popup.getContentView()).getText().toString());

        DropdownIconDelegate delegate = dropdown();
        // ActionClickListener case 4 toggles the drop-down: the first click shows it, the second
        // hides it.
        click(4, delegate);
        assertTrue(delegate.autoCompleteTextView.isPopupShowing());
        click(4, delegate);
        assertFalse(delegate.autoCompleteTextView.isPopupShowing());
    }
}

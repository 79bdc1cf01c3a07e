/*
 * Runs one short job picked by an action code, casting the stored target to the type that job
 * works on. Action 0 swaps a detail view back to its image. The other codes refresh an options
 * menu, fire a pending fully-drawn runnable, show a toolbar overflow menu or a tooltip, recreate
 * an activity, load emoji metadata from a font provider, dispatch process pause and stop events,
 * write an install profile, or sync a dropdown icon with its popup. Codes without their own case
 * reach the default branch, and each job runs on whatever thread calls run.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.provider.FontsContract;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.TooltipCompatHandler;
import androidx.core.app.ActivityRecreator;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.profileinstaller.ProfileInstaller;

import java.nio.MappedByteBuffer;

import kotlin.jvm.internal.Intrinsics;

import textfield.DropdownIconDelegate;


public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; the target must have the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int action;
    public final Object target;

    public TaskRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // Swaps the detail view back to its image: the image becomes VISIBLE and the
                // web view INVISIBLE, which keeps its layout space. A null image view never
                // returns normally from this case.
                DetailViewController detailController = (DetailViewController) this.target;
                Intrinsics.checkNotNullParameter(detailController, "this$0");
                ImageView imageView = detailController.imageView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    detailController.getWebView().setVisibility(View.INVISIBLE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imgview");
                    throw null;
                }
            // Asks the activity to rebuild its options menu.
            case 1:
                ((ComponentActivity) this.target).invalidateOptionsMenu();
                return;
            case 2:
                // Runs the stored runnable at most once: it is cleared after running, so a later
                // run of this task finds null and does nothing; if the runnable throws, the field
                // stays set.
                ComponentActivity.ReportFullyDrawnExecutorImpl runnableHolder = (ComponentActivity.ReportFullyDrawnExecutorImpl) this.target;
                Runnable runnable = runnableHolder.mRunnable;
                if (runnable != null) {
                    runnable.run();
                    runnableHolder.mRunnable = null;
                    return;
                }
                return;
            case 4:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 5:
                ((TooltipCompatHandler) this.target).show(false);
                return;
            // A finishing activity is left alone. On API 28 and up recreate() is called directly;
            // below that a reflective path through ActivityRecreator is tried first.
            case 6:
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    boolean recreated = false;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        recreated = true;
                    } else {
                        boolean isApi26Or27 = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                        // On API 26 and 27 the reflective path needs the relaunch method; on other
                        // levels below 28 it needs one of the performStopActivity methods. Without them recreated stays false and the plain
                        // recreate() below runs.
                        if (!isApi26Or27 || ActivityRecreator.requestRelaunchActivityMethod != null) {
                            if (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null) {
                                // Any failure on the reflective path falls back to a plain recreate()
                                try {
                                    // The activity's token and its main thread object are read
                                    // through reflected fields; if either is null, recreated stays
                                    // false and the plain recreate() at the end runs.
                                    Object token = ActivityRecreator.tokenField.get(activity);
                                    if (token != null) {
                                        Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            ActivityRecreator.LifecycleCheckCallbacks callbacks = new ActivityRecreator.LifecycleCheckCallbacks(activity);
                                            // The callbacks are registered before the relaunch
                                            // call and removed only by a later post, so they stay
                                            // in place for the whole call.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            Handler handler = ActivityRecreator.mainHandler;
                                            // The token is stored through a main-handler post
                                            // rather than directly; that post is queued before the
                                            // unregister post in the finally block, so the token
                                            // is set before the callbacks are removed.
                                            handler.post(() -> callbacks.currentlyRecreatingToken = token);
                                            try {
                                                if (isApi26Or27) {
                                                    // Relaunches through the activity thread by
                                                    // reflection on API 26 and 27; a throw here skips
                                                    // recreated = true and ends in the catch below, so
                                                    // the plain recreate() at the end still runs.
                                                    ActivityRecreator.requestRelaunchActivityMethod.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    // On the remaining levels below 26, the framework
                                                    // recreate() is called inside the callback window
                                                    // instead of the reflective relaunch.
                                                    activity.recreate();
                                                }
                                            } finally {
                                                handler.post(() -> application.unregisterActivityLifecycleCallbacks(callbacks));
                                            }
                                            recreated = true;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Fetches the emoji font, builds a typeface and a metadata repo from it, and hands
                // the repo to the loader's callback; every failure goes to the catch, which
                // reports onFailed, and both paths end in cleanUp.
                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
                // A null callback means there is nothing to deliver to, so nothing is fetched.
                synchronized (loader.mLock) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.mResultCode;
                    if (resultCode == FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Any result other than OK, unavailable included, throws here and ends in the
                    // catch below with the code in the message.
                    if (resultCode != FontsContract.Columns.RESULT_CODE_OK) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        TraceCompat.Api18Impl.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.mFontProviderHelper;
                        Context context = loader.mContext;
                        helper.getClass();
                        Typeface typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, new FontInfo[]{fontInfo}, Typeface.NORMAL);
                        MappedByteBuffer buffer = TypefaceCompatUtil.mmap(loader.mContext, fontInfo.mUri);
                        // The repo needs both a mapped buffer and a typeface; a null for either
                        // becomes a failure reported through onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // The two trace sections nest and each finally closes one, so they stay
                        // balanced even when reading the metadata throws.
                        try {
                            TraceCompat.Api18Impl.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                        } finally {
                            TraceCompat.Api18Impl.endSection();
                        }
                    } finally {
                        TraceCompat.Api18Impl.endSection();
                    }
                    // The callback is read again under the lock, since it may have changed after
                    // the check at the top.
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback failureCallback = loader.mCallback;
                        if (failureCallback != null) {
                            failureCallback.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 8:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is sent only while no activity is resumed. ON_STOP follows in the same
                // run only when none is started and pauseSent is set, so stop is never sent before a
                // pause has been recorded.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // stopSent is set only after ON_STOP has been dispatched.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                }
                return;
            case 9:
                // Runnable::run as the executor makes the profile write run on the calling thread
                // before this case returns.
                ProfileInstaller.writeProfile((Context) this.target, Runnable::run, ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                return;
            default:
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // setEndIconChecked receives the new state before dropdownPopupDirty is updated,
                // so that field still holds the previous state during that call.
                boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setEndIconChecked(popupShowing);
                delegate.dropdownPopupDirty = popupShowing;
                return;
        }
    }
}

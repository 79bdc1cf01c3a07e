package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

import app.ui.TaskRunnable;

/** Stand-in for the emoji font-request config: its font provider helper and its metadata loader. */
public final class FontRequestEmojiCompatConfig {

    /** The font provider helper. */
    public static class FontProviderHelper {
    }

    /** Loads the metadata of the font it was given and reports to its callback. */
    public static class FontRequestMetadataLoader {
        public final Context mContext;
        public final FontProviderHelper mFontProviderHelper;
        public final Object mLock = new Object();
        public EmojiCompat.MetadataRepoLoaderCallback mCallback;
        private final FontInfo font;

        public FontRequestMetadataLoader(Context context, FontInfo font, FontProviderHelper helper, EmojiCompat.MetadataRepoLoaderCallback callback) {
            this.mContext = context;
            this.font = font;
            this.mFontProviderHelper = helper;
            this.mCallback = callback;
        }

        public void loadInternal() {
            new Thread(new TaskRunnable(7, this)).start();
        }

        /**
         * This stub returns the given font without the library's provider fetch and status check.
         */
        public FontInfo retrieveFontInfo() {
            return font;
        }

        public void cleanUp() {
            synchronized (mLock) {
                mCallback = null;
            }
        }
    }
}

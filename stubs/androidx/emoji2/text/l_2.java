package androidx.emoji2.text;

import android.content.Context;

import app.ui.TaskRunnable;

/** Stand-in for the emoji font-request config: its font provider helper and its metadata loader. */
public final class l_2 {

    /** The font provider helper. */
    public static class a_2 {
    }

    /** Loads the metadata of the font it was given and reports to its callback h. */
    public static class b_2 {
        public final Context a;
        public final a_2 c;
        public final Object d = new Object();
        public f.h_2 h;
        private final g0.m_2 font;

        public b_2(Context context, g0.m_2 font, a_2 helper, f.h_2 callback) {
            this.a = context;
            this.font = font;
            this.c = helper;
            this.h = callback;
        }

        public void load() {
            new Thread(new TaskRunnable(7, this)).start();
        }

        public g0.m_2 d() {
            return font;
        }

        public void b() {
            synchronized (d) {
                h = null;
            }
        }
    }
}

/*
 * Runs component discovery when Android creates this provider: it looks up its own manifest entry
 * with GET_META_DATA and passes that entry's meta-data bundle to
 * AppInitializer.getInstance(context).discoverComponents. All five data methods throw
 * IllegalStateException.
 */
package app.startup;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Created by Android at process start; hands its own meta-data entries to AppInitializer.
 * It holds no data.
 */
public final class InitializationProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        Context context = getContext();
        try {
            // The component name points at this provider's own manifest entry, so the lookup
            // returns only the meta-data declared under it.
            ComponentName provider = new ComponentName(context, InitializationProvider.class);
            AppInitializer.getInstance(context).discoverComponents(
                    context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException exception) {
            // NameNotFoundException is checked and onCreate declares none, so wrapping it in the
            // unchecked StartupException lets the failure escape and stop start-up.
            throw new StartupException(exception);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public String getType(Uri uri) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalStateException("Not allowed.");
    }
}

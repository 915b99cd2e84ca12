/*
 * Stand-in for the image picker library's activity-result contract, which no registry serves:
 * written from its callers in this app. It asks the system for the media.
 */
package e.g.a.h.b;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import e.g.a.g.c_2;

/** Asks the system for media as the options say, and hands back their locations. */
public class a extends ActivityResultContract<c_2, e.g.a.h.a> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, c_2 options) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(options.getMimeType())
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getMaxCount() > 1);
    }

    @Override
    public e.g.a.h.a parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return new e.g.a.h.a(false, null, 0);
        }
        ClipData clip = intent.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            return new e.g.a.h.a(true, clip.getItemAt(0).getUri().toString(), clip.getItemCount());
        }
        Uri uri = intent.getData();
        return new e.g.a.h.a(uri != null, uri == null ? null : uri.toString(), uri == null ? 0 : 1);
    }
}

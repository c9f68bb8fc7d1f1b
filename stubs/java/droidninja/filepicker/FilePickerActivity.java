/*
 * Stand-in for droidninja FilePicker (droidninja.filepicker, not served by any registry), written from the app's
 * calls: an invisible activity between the app and the system's document picker (ACTION_OPEN_DOCUMENT, or
 * ACTION_GET_CONTENT for photos). Each picked document is copied into the app's cache so that the caller gets a
 * file path, and the earlier selection plus the new picks (up to the maximum) go back under
 * KEY_SELECTED_DOCS / KEY_SELECTED_MEDIA. Must be declared in the manifest.
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands off to the system's document picker instead of the library's own browsing screens. It
 * returns paths of copies in the app's cache rather than of the original files, so later changes
 * to a picked file do not show in the returned copy.
 */
public class FilePickerActivity extends Activity {

    private static final int REQUEST_SYSTEM_PICKER = 1;

    private boolean pickPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickPhoto = getIntent().getBooleanExtra(FilePickerConst.EXTRA_PICK_PHOTO, false);
        if (savedInstanceState != null) {
            return;
        }
        int maxCount = getIntent().getIntExtra(FilePickerConst.EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        Intent pick = new Intent(pickPhoto ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(pickPhoto ? "image/*" : "*/*");
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        String[] mimeTypes = mimeTypes(getIntent().getStringArrayListExtra(FilePickerConst.EXTRA_EXTENSIONS));
        if (!pickPhoto && mimeTypes.length > 0) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
    }

    private static String[] mimeTypes(List<String> extensions) {
        List<String> types = new ArrayList<>();
        if (extensions != null) {
            for (String extension : extensions) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                if (type != null && !types.contains(type)) {
                    types.add(type);
                }
            }
        }
        return types.toArray(new String[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> selected = getIntent().getStringArrayListExtra(FilePickerConst.EXTRA_SELECTED);
        ArrayList<String> paths = selected == null ? new ArrayList<String>() : new ArrayList<>(selected);
        int maxCount = getIntent().getIntExtra(FilePickerConst.EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        for (Uri uri : uris) {
            // The system picker cannot cap how many documents are chosen, so picks beyond the
            // maximum are dropped here without notice, whereas the library's own screens stop the
            // user from selecting them.
            if (paths.size() >= maxCount) {
                break;
            }
            String path = toPath(uri);
            if (path != null && !paths.contains(path)) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(pickPhoto ? FilePickerConst.KEY_SELECTED_MEDIA
                : FilePickerConst.KEY_SELECTED_DOCS, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    /** A file: uri is the file itself; other documents are copied into the cache under their own name. */
    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "filepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, displayName(uri));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
        return target.getAbsolutePath();
    }

    private String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
        }
        return name;
    }
}

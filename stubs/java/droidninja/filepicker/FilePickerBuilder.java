/*
 * Stand-in for droidninja FilePicker (droidninja.filepicker, not served by any registry), written from the app's
 * calls: FilePickerBuilder.getInstance().setMaxCount(n).setSelectedFiles(paths).pickFile(activity) starts
 * FilePickerActivity, which hands the choice to the system's document picker and answers the caller's
 * onActivityResult with the paths under FilePickerConst.KEY_SELECTED_DOCS (photos: KEY_SELECTED_MEDIA).
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    private int maxCount = Integer.MAX_VALUE;
    private ArrayList<String> selectedFiles = new ArrayList<>();
    private final ArrayList<String> extensions = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Files already chosen: they stay chosen and count towards the maximum. */
    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles == null ? new ArrayList<String>() : new ArrayList<>(selectedFiles);
        return this;
    }

    /** Offers files with these extensions (the title and icon name the group in a picker's list). */
    public FilePickerBuilder addFileSupport(String title, String[] extensions, int drawable) {
        for (String extension : extensions) {
            this.extensions.add(extension);
        }
        return this;
    }

    public void pickFile(Activity activity) {
        pickFile(activity, FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickFile(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity, false), requestCode);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext(), false), FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickPhoto(Activity activity) {
        activity.startActivityForResult(intent(activity, true), FilePickerConst.REQUEST_CODE_PHOTO);
    }

    public void pickPhoto(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext(), true), FilePickerConst.REQUEST_CODE_PHOTO);
    }

    private Intent intent(Context context, boolean photo) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerConst.EXTRA_MAX_COUNT, maxCount);
        intent.putStringArrayListExtra(FilePickerConst.EXTRA_SELECTED, selectedFiles);
        intent.putStringArrayListExtra(FilePickerConst.EXTRA_EXTENSIONS, extensions);
        intent.putExtra(FilePickerConst.EXTRA_PICK_PHOTO, photo);
        return intent;
    }
}

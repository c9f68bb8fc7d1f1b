/*
 * Stand-in for droidninja FilePicker (droidninja.filepicker, not served by any registry), written from the app's
 * calls: the request codes and result keys the callers read in onActivityResult.
 */
package droidninja.filepicker;

public class FilePickerConst {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;
    /** ArrayList<String> of the paths of the picked documents. */
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    /** ArrayList<String> of the paths of the picked photos. */
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SELECTED = "SELECTED";
    static final String EXTRA_PICK_PHOTO = "PICK_PHOTO";
    static final String EXTRA_EXTENSIONS = "EXTENSIONS";

    private FilePickerConst() {
    }
}

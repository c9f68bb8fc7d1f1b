package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * 基础对话框
 */
public class BaseDialogFragment extends DialogFragment {
}

/*
 * Gives AbstractLazyLoadFragment its layout resource only; initView is empty, so no view in that
 * layout is filled here.
 */
package unnamed;

import android.view.View;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;

public class BigDataDisciplinaryInfoFragment extends AbstractLazyLoadFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_my_info_disciplinary_info;
    }

    @Override
    public void initView(View inflatedView) {

    }
}

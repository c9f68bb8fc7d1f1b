/*
 * Provides a layout resource to AbstractLazyLoadFragment and leaves initView empty, so views keep
 * their layout-defined content.
 */
package unnamed;

import android.view.View;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.AbstractLazyLoadFragment;

public class BigDataPartyInfoFragment extends AbstractLazyLoadFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_big_data_my_info_party_info;
    }

    @Override
    public void initView(View inflatedView) {

    }
}

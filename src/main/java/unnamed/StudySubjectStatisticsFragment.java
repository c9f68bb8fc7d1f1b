/*
 * Gives BaseFragment2 the subject statistics layout and leaves its view, data and listener hooks
 * empty.
 */
package unnamed;

import com.taldedor.intelligentparty.R;
import com.taldedor.intelligentparty.base.BaseFragment2;

/**
 * 各专题统计
 */
public class StudySubjectStatisticsFragment extends BaseFragment2 {
    @Override
    public int getLayout() {
        return R.layout.fragment_study_subject_statistics;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}

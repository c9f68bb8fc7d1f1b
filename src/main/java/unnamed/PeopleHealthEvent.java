/*
 * Carries a list of health records in its single public field, dataList.
 */
package unnamed;

import com.taldedor.intelligentparty.bean.PeopleHealthBean;

import java.util.List;

public class PeopleHealthEvent {

    public List<PeopleHealthBean.Data> dataList;
}

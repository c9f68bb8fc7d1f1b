/*
 * Holds one day's health record and a list of weekly records, inside the nested DataBean.
 */
package unnamed;

import com.taldedor.intelligentparty.bean.UserDayHealth;
import com.taldedor.intelligentparty.bean.UserWeekBean;

import java.util.List;

public class HealthEvent {

    public DataBean data;

    public static class DataBean {
        public UserDayHealth day;
        public List<UserWeekBean> other_data;
    }
}

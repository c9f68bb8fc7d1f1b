/*
 * Event carrying either one user's health record or the list of all records. Each constructor sets
 * one field and leaves the other null, so a receiver tells the two apart by which field is set.
 */
package unnamed;

import com.taldedor.intelligentparty.bean.AllHealthBean;
import com.taldedor.intelligentparty.bean.UserHealthBean;

import java.util.List;

public class HealthDataEvent {

    public UserHealthBean userHealth;
    public List<AllHealthBean> allHealthList;

    public HealthDataEvent(UserHealthBean userHealth) {
        this.userHealth = userHealth;
    }

    public HealthDataEvent(List<AllHealthBean> allHealthList) {
        this.allHealthList = allHealthList;
    }
}

/*
 * Presenter for ContactsFragment that registers no models; both getiModelMap and loadModelMap
 * return null whatever is passed.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.fragment.ContactsFragment;

import java.util.HashMap;

public class ContactsPresenter extends BasePresenter<ContactsFragment> {

    @Override
    public HashMap<String, Model> getiModelMap() {
        return null;
    }

    @Override
    public HashMap<String, Model> loadModelMap(Model... model) {
        return null;
    }

}

package unnamed;

import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.fragment.TodoFragment;

import java.util.HashMap;

/**
 * This presenter supplies no model map. Both methods return null, not an empty map.
 */
public class TodoPresenter extends BasePresenter<TodoFragment> {

    @Override
    public HashMap<String, Model> getiModelMap() {
        return null;
    }

    @Override
    public HashMap<String, Model> loadModelMap(Model... model) {
        return null;
    }
}

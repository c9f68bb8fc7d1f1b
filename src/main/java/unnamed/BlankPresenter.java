/*
 * Presenter with no view type and no models: both model-map methods return null.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BasePresenter;

import java.util.HashMap;

public class BlankPresenter extends BasePresenter {

    @Override
    public HashMap<String, Model> getiModelMap() {
        return null;
    }

    @Override
    public HashMap<String, Model> loadModelMap(Model... model) {

        return null;
    }
}

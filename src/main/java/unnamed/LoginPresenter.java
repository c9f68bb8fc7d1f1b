/*
 * Presenter for LoginActivity that supplies one LoginModel under the key login.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.activity.LoginActivity;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginActivity> {

    @Override
    public HashMap<String, Model> getiModelMap() {
        // Builds a fresh map and model on every call.
        return loadModelMap(new LoginModel());
    }

    @Override
    public HashMap<String, Model> loadModelMap(Model... models) {
        HashMap<String, Model> modelMap = new HashMap<>();
        // Needs at least one model; only the first is stored, and a call with none throws
        // ArrayIndexOutOfBoundsException.
        modelMap.put("login", models[0]);
        return modelMap;
    }
}

/*
 * Presenter for NoticeActivity that supplies a new NoticeModel under the key notice on each
 * getiModelMap call.
 */
package unnamed;

import com.taldedor.intelligentparty.base.BasePresenter;
import com.taldedor.intelligentparty.view.activity.NoticeActivity;

import java.util.HashMap;

public class NoticePresenter extends BasePresenter<NoticeActivity> {

    @Override
    public HashMap<String, Model> getiModelMap() {
        return loadModelMap(new NoticeModel());
    }

    @Override
    public HashMap<String, Model> loadModelMap(Model... models) {
        HashMap<String, Model> modelMap = new HashMap<>();
        // Only the first model is kept; a call with none throws ArrayIndexOutOfBoundsException.
        modelMap.put("notice", models[0]);
        return modelMap;
    }
}

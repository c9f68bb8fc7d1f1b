/*
 * Keeps one shared, lazily created list of activities, adding each at most once and letting a
 * caller finish an activity while dropping it from the list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {

    private List<Activity> activities = new ArrayList<>();
    private static ActivityCollector instance;

    public static ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    private ActivityCollector() {

    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }
    /**
     * Null is ignored; an activity that is not in the list is still finished.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (activities.contains(activity)) {
                activities.remove(activity);
            }
            activity.finish();
        }
    }
}

/*
 * Maps each activity class to the last activity registered under it, in one static
 * insertion-ordered map, so callers can look an activity up by class and test whether it is still
 * running.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivityRegistry {

    public static HashMap<Class<?>, Activity> activityMap = new LinkedHashMap<>();

    public static void register(Activity activity, Class<?> clazz) {
        activityMap.put(clazz, activity);
    }

    public static <T extends Activity> boolean isAlive(Class<T> activityClass) {
        Activity activity = getActivity(activityClass);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static <T extends Activity> T getActivity(Class<T> clazz) {
        return (T) activityMap.get(clazz);
    }

    /**
     * Removes the entry keyed by the activity's runtime class, and only when this activity is
     * currently some value in the map.
     */
    public static void unregister(Activity activity) {
        if (activityMap.containsValue(activity)) {
            activityMap.remove(activity.getClass());
        }
    }
}

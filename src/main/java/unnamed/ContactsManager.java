package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds a screen in the given language ("zh_cn") while it is open, so its pickers and formatted
 * dates use it; release() puts the previous language back.
 */
public class ContactsManager {
    private final Resources resources;
    private final Locale previous;

    public ContactsManager(Context context, String language) {
        resources = context.getResources();
        Configuration config = resources.getConfiguration();
        previous = config.locale;
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1].toUpperCase(Locale.ROOT)) : new Locale(parts[0]);
        apply(locale);
    }

    public void release() {
        apply(previous);
    }

    private void apply(Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

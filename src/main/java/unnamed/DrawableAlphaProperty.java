/*
 * Animatable alpha property for drawables that also works before KitKat, where Drawable has no
 * getAlpha. On those versions each value set is kept in a weak map and read back from it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import java.util.WeakHashMap;

public class DrawableAlphaProperty extends Property<Drawable, Integer> {
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    /**
     * Weak keys let a drawable that is no longer used be collected along with its stored alpha.
     */
    private final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();
    private DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Override
    public Integer get(Drawable object) {
        return getDrawableAlpha(object);
    }

    @Override
    public void set(Drawable object, Integer value) {
        setDrawableAlpha(object, value);
    }

    public Integer getDrawableAlpha(Drawable drawable) {
        // From KitKat on, the drawable reports its own alpha and the map is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return drawable.getAlpha();
        }
        if (alphaMap.containsKey(drawable)) {
            return alphaMap.get(drawable);
        }
        // On older versions, a drawable never set through this property reports 255, fully opaque.
        return 0xFF;
    }

    public void setDrawableAlpha(Drawable drawable, Integer value) {
        // Stored before being applied, so a later get on older versions returns this value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alphaMap.put(drawable, value);
        }
        drawable.setAlpha(value);
    }
}

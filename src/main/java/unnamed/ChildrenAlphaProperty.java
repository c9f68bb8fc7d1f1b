/*
 * Animatable property that fades all children of a ViewGroup together. It keeps the last value in
 * a view tag so get can read it back.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.google.android.material.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        return getChildrenAlpha(object);
    }

    @Override
    public void set(ViewGroup object, Float value) {
        setChildrenAlpha(object, value);
    }

    public Float getChildrenAlpha(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Before any set the tag is empty, and full opacity, 1, is reported.
        return alpha != null ? alpha : 1f;
    }

    public void setChildrenAlpha(ViewGroup viewGroup, Float alpha) {
        float value = alpha;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        // Only the current children change; views added later keep their own alpha.
        for (int i = 0, childCount = viewGroup.getChildCount(); i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(value);
        }
    }
}

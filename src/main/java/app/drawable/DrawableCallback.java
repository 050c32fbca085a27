package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Callback that receives a {@link Drawable}.
 */
public interface DrawableCallback {
    /**
     * Called with the drawable once it is available; the interface says nothing about whether null
     * may be passed.
     */
    void onDrawable(Drawable drawable);
}

/*
 * Casts a view to the given class, giving null instead of throwing when the view is null or
 * another type.
 */
package app.nativead.adapter.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewCaster {

    @Nullable
    public static <T extends View> T cast(@Nullable View view, @NonNull Class<T> viewClass) {
        return viewClass.isInstance(view) ? viewClass.cast(view) : null;
    }
}

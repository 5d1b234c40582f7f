/*
 * Resolves asset names to views by reading integer view IDs from a bundle and searching the given
 * parent for them.
 */
package app.nativead.adapter.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewIdLookup {

    @NonNull public final Bundle assetIds;

    public ViewIdLookup(@NonNull Bundle extras) {
        this.assetIds = extras;
    }

    @Nullable
    public final View findView(@NonNull View parent, @NonNull String assetName) {
        View view = null;

        // Only names present in the bundle are searched; a missing name, or an ID with no matching
        // view under parent, returns null.
        if (assetIds.containsKey(assetName)) {
            int viewId = assetIds.getInt(assetName);
            view = parent.findViewById(viewId);
        }

        return view;
    }

}

// Stand-in for the Facebook Audience Network SDK: internal.api.AdComponentViewApi, the API an AdComponentView forwards
// its view calls to.
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

public interface AdComponentViewApi {

    void onAttachedToView(View view, AdComponentViewParentApi parentApi);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onVisibilityChanged(View changedView, int visibility);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void setLayoutParams(ViewGroup.LayoutParams params);
}

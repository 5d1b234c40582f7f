// Stand-in for the Facebook Audience Network SDK: internal.api.AdComponentViewParentApi, the parent view's own
// implementations that an AdComponentViewApi may call.
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

public interface AdComponentViewParentApi {

    void addView(View view, int index, ViewGroup.LayoutParams layoutParams);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void onVisibilityChanged(View changedView, int visibility);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void setLayoutParams(ViewGroup.LayoutParams layoutParams);

    void setMeasuredDimension(int measuredWidth, int measuredHeight);
}

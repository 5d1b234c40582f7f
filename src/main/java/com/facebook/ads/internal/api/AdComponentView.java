/*
 * A FrameLayout whose lifecycle, measuring and layout-params calls go to an attached
 * AdComponentViewApi when one exists, and to FrameLayout otherwise. The api is attached once and
 * receives this view plus mAdComponentViewParentApi, which reaches the FrameLayout versions
 * directly, so the api can run default behaviour without re-entering its own override. In the
 * dynamic loader's fallback mode attaching does nothing and the view acts as a plain FrameLayout.
 */
package com.facebook.ads.internal.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.UiThread;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/**
 * The simple proxy view over the actual api.
 */
@Keep
@UiThread
public abstract class AdComponentView extends FrameLayout {

    /**
     * If AdComponentViewApi attached to this class, every overridden method will be send to api class
     * otherwise it will call parent method.
     */
    @Nullable
    private AdComponentViewApi mAdComponentViewApi;

    /**
     * The constructors only pass through to FrameLayout; the api field stays null until attached,
     * so every override defers to FrameLayout meanwhile.
     */
    public AdComponentView(Context context) {
        super(context);
    }

    public AdComponentView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AdComponentView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdComponentView(Context context, @Nullable AttributeSet attributeSet, int defStyle, int attributeSetRes) {
        super(context, attributeSet, defStyle, attributeSetRes);
    }

    public void attachAdComponentViewApi(AdComponentViewApiProvider adComponentViewApiProvider) {
        // Returns silently, leaving the field null.
        if (DynamicLoaderFactory.isFallbackMode()) {
            return;
        }

        if (mAdComponentViewApi != null) {
            throw new IllegalStateException("AdComponentViewApi can't be attached more then once.");
        }

        // The parent api field is set during construction, so it is non-null here; the field is
        // assigned only after onAttachedToView returns, so during that call the overrides still
        // use FrameLayout behaviour.
        adComponentViewApiProvider.getAdComponentViewApi().onAttachedToView(this, mAdComponentViewParentApi);
        mAdComponentViewApi = adComponentViewApiProvider.getAdComponentViewApi();
    }

    /**
     * Gives the attached api access to the parent implementations of this view.
     */
    private final AdComponentViewParentApi mAdComponentViewParentApi = new AdComponentViewParentApi() {

        @Override
        public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
            // AdComponentView.super reaches FrameLayout's implementation and bypasses this class's
            // overrides, so the api can fall back to defaults without looping into itself.
            AdComponentView.super.addView(view, index, layoutParams);
        }

        @Override
        public void onAttachedToWindow() {
            AdComponentView.super.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            AdComponentView.super.onDetachedFromWindow();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            AdComponentView.super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            AdComponentView.super.onVisibilityChanged(changedView, visibility);
        }

        @Override
        public void onWindowFocusChanged(boolean hasWindowFocus) {
            AdComponentView.super.onWindowFocusChanged(hasWindowFocus);
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
            AdComponentView.super.setLayoutParams(layoutParams);
        }

        // setMeasuredDimension is protected in View, so this is how an api handling onMeasure
        // reports the size it chose.
        @Override
        public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
            AdComponentView.super.setMeasuredDimension(measuredWidth, measuredHeight);
        }
    };

    /**
     * Lint is suppressed because, with an api attached, super is not called here; the FrameLayout
     * version runs only if the api calls it through the parent api.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onAttachedToWindow() {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onAttachedToWindow();
        } else {
            super.onAttachedToWindow();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onDetachedFromWindow() {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onDetachedFromWindow();
        } else {
            super.onDetachedFromWindow();
        }
    }

    /**
     * With an api attached, the View framework throws unless the api sets a measured dimension,
     * for example through the parent api.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onVisibilityChanged(changedView, visibility);
        } else {
            super.onVisibilityChanged(changedView, visibility);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.onWindowFocusChanged(hasWindowFocus);
        } else {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (mAdComponentViewApi != null) {
            mAdComponentViewApi.setLayoutParams(params);
        } else {
            super.setLayoutParams(params);
        }
    }
}

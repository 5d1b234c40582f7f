/*
 * Holds the optional views of a native ad layout, typed as TextView, Button, ImageView or plain
 * View. The views are gathered in a mutable builder and then fixed in an immutable holder. Callers
 * set whichever builder fields they have and call build, which copies each field once, so later
 * changes to the builder do not affect a holder that already exists.
 */
package app.nativead.adapter.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativeAdViewHolder {

    /**
     * Any of these may be null when the layout has no matching view for that asset.
     */
    @Nullable public final TextView ageView;
    @Nullable public final TextView bodyView;
    @Nullable public final Button callToActionView;
    @Nullable public final TextView storeView;
    @Nullable public final ImageView faviconView;
    @Nullable public final Button feedbackView;
    @Nullable public final ImageView imageView;
    @Nullable public final ImageView iconView;
    @Nullable public final TextView priceView;
    /**
     * Typed only as View; UnifiedViewBinder sets it only when the view implements Rating.
     */
    @Nullable public final View ratingView;
    @Nullable public final TextView reviewCountView;
    @Nullable public final TextView advertiserView;
    @Nullable public final TextView headlineView;
    @Nullable public final TextView warningView;

    /**
     * Reads the builder's current values, so one builder can produce several holders, each
     * reflecting the fields as they stood at build time.
     */
    public NativeAdViewHolder(ViewHolderBuilder builder) {
        this.ageView = builder.ageView;
        this.bodyView = builder.bodyView;
        this.callToActionView = builder.callToActionView;
        this.storeView = builder.storeView;
        this.faviconView = builder.faviconView;
        this.feedbackView = builder.feedbackView;
        this.imageView = builder.imageView;
        this.iconView = builder.iconView;
        this.priceView = builder.priceView;
        this.ratingView = builder.ratingView;
        this.reviewCountView = builder.reviewCountView;
        this.advertiserView = builder.advertiserView;
        this.headlineView = builder.headlineView;
        this.warningView = builder.warningView;
    }

    /**
     * Every field starts null, and fields left unset stay null in the built holder.
     */
    public static final class ViewHolderBuilder {

        @Nullable public TextView ageView;
        @Nullable public TextView bodyView;
        @Nullable public Button callToActionView;
        @Nullable public TextView storeView;
        @Nullable public ImageView faviconView;
        @Nullable public Button feedbackView;
        @Nullable public ImageView imageView;
        @Nullable public ImageView iconView;
        @Nullable public TextView priceView;
        @Nullable public View ratingView;
        @Nullable public TextView reviewCountView;
        @Nullable public TextView advertiserView;
        @Nullable public TextView headlineView;
        @Nullable public TextView warningView;

        @NonNull
        public final NativeAdViewHolder build() {
            return new NativeAdViewHolder(this);
        }
    }
}

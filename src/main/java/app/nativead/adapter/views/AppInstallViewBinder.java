/*
 * Collects the views of a Google app-install ad layout into a NativeAdViewHolder. Standard assets
 * come from the ad view's own getters. The extra assets (age, feedback, review count, sponsored,
 * warning and rating) are found through view IDs listed in the extras bundle, using ViewIdLookup.
 * Each view is passed through ViewCaster with the widget type its holder slot takes before it is
 * set on the builder.
 */
package app.nativead.adapter.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.yandex.mobile.ads.nativeads.Rating;

public final class AppInstallViewBinder {

    /**
     * Built once from the constructor's extras, and reused by every call to bind.
     */
    @NonNull public final ViewIdLookup assetFinder;

    public AppInstallViewBinder(@NonNull Bundle extras) {
        this.assetFinder = new ViewIdLookup(extras);
    }

    @NonNull
    public final NativeAdViewHolder bind(@NonNull NativeAppInstallAdView adView) {
        TextView bodyView = ViewCaster.cast(adView.getBodyView(), TextView.class);
        Button callToActionView = ViewCaster.cast(adView.getCallToActionView(), Button.class);
        TextView storeView = ViewCaster.cast(adView.getStoreView(), TextView.class);
        ImageView iconView = ViewCaster.cast(adView.getIconView(), ImageView.class);
        ImageView imageView = ViewCaster.cast(adView.getImageView(), ImageView.class);
        TextView priceView = ViewCaster.cast(adView.getPriceView(), TextView.class);
        TextView headlineView = ViewCaster.cast(adView.getHeadlineView(), TextView.class);

        // Each lookup gives null when the bundle has no ID under that name, or when no view with
        // that ID is under adView.
        View ageView = assetFinder.findView(adView, "age");
        View feedbackView = assetFinder.findView(adView, "feedback");
        View reviewCountView = assetFinder.findView(adView, "review_count");
        View sponsoredView = assetFinder.findView(adView, "sponsored");
        View warningView = assetFinder.findView(adView, "warning");

        NativeAdViewHolder.ViewHolderBuilder builder = new NativeAdViewHolder.ViewHolderBuilder();
        builder.ageView = ViewCaster.cast(ageView, TextView.class);
        // Feedback is the only extra asset narrowed to a Button; the other text assets are
        // narrowed to TextView.
        builder.feedbackView = ViewCaster.cast(feedbackView, Button.class);

        // The rating asset is used only when its view implements Rating.
        View ratingView;
        // Any exception thrown by the lookup leaves the rating slot null, so a bad rating view
        // does not stop the rest of the bind.
        try {
            ratingView = assetFinder.findView(adView, "rating");
            if (!(ratingView instanceof Rating)) {
                ratingView = null;
            }
        } catch (Exception e) {
            ratingView = null;
        }
        builder.ratingView = ratingView;
        builder.reviewCountView = ViewCaster.cast(reviewCountView, TextView.class);
        // For this format, the sponsored asset is what fills the holder's advertiser slot.
        builder.advertiserView = ViewCaster.cast(sponsoredView, TextView.class);
        builder.warningView = ViewCaster.cast(warningView, TextView.class);
        builder.bodyView = bodyView;
        builder.callToActionView = callToActionView;
        builder.storeView = storeView;
        builder.iconView = iconView;
        builder.imageView = imageView;
        builder.priceView = priceView;
        builder.headlineView = headlineView;
        // The favicon slot is never set for app-install ads.
        return builder.build();
    }

}

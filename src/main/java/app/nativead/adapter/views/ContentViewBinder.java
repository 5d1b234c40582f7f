/*
 * Collects the views of a Google content ad layout into a NativeAdViewHolder, in the same way as
 * the app-install binder. Standard assets come from the ad view's getters. Age, domain, favicon,
 * feedback and warning are found through view IDs held in the extras bundle. Each view is passed
 * through ViewCaster with the widget type of the slot it fills.
 */
package app.nativead.adapter.views;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.NativeContentAdView;

public final class ContentViewBinder {

    @NonNull public final ViewIdLookup assetFinder;

    public ContentViewBinder(@NonNull Bundle extras) {
        this.assetFinder = new ViewIdLookup(extras);
    }

    @NonNull
    public final NativeAdViewHolder bind(@NonNull NativeContentAdView adView) {
        TextView bodyView = ViewCaster.cast(adView.getBodyView(), TextView.class);
        Button callToActionView = ViewCaster.cast(adView.getCallToActionView(), Button.class);
        ImageView imageView = ViewCaster.cast(adView.getImageView(), ImageView.class);
        TextView advertiserView = ViewCaster.cast(adView.getAdvertiserView(), TextView.class);
        TextView headlineView = ViewCaster.cast(adView.getHeadlineView(), TextView.class);

        View ageView = assetFinder.findView(adView, "age");
        View domainView = assetFinder.findView(adView, "domain");
        View faviconView = assetFinder.findView(adView, "favicon");
        View feedbackView = assetFinder.findView(adView, "feedback");
        View warningView = assetFinder.findView(adView, "warning");

        NativeAdViewHolder.ViewHolderBuilder builder = new NativeAdViewHolder.ViewHolderBuilder();
        builder.ageView = ViewCaster.cast(ageView, TextView.class);
        // The domain view fills the store slot, so a layout's domain TextView sits where an
        // app-install ad would show its store.
        builder.storeView = ViewCaster.cast(domainView, TextView.class);
        builder.faviconView = ViewCaster.cast(faviconView, ImageView.class);
        builder.feedbackView = ViewCaster.cast(feedbackView, Button.class);
        builder.warningView = ViewCaster.cast(warningView, TextView.class);
        builder.bodyView = bodyView;
        builder.callToActionView = callToActionView;
        builder.imageView = imageView;
        builder.advertiserView = advertiserView;
        builder.headlineView = headlineView;
        // No rating, review count, price or icon slot is set for this format.
        return builder.build();
    }
}

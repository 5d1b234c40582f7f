// Stand-in for the Facebook Audience Network SDK: internal.api.AdComponentViewApiProvider.
package com.facebook.ads.internal.api;

public interface AdComponentViewApiProvider {

    AdComponentViewApi getAdComponentViewApi();
}

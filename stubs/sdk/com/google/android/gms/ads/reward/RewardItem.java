// Stand-in for the Google Mobile Ads SDK (pre-v20 API): RewardItem, the reward a watched video grants (a type only).
package com.google.android.gms.ads.reward;

/**
 * Has no getType or getAmount, which the SDK's RewardItem declares.
 */
public interface RewardItem {
}

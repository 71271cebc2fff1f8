// Stand-in for Xiaomi mediation ads' reward of a watched video.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}

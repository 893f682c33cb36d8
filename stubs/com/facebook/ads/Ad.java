// Stand-in for Audience Network com.facebook.ads.Ad: any loaded ad.
package com.facebook.ads;

public interface Ad {
}

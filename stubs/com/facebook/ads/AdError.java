// Stand-in for Audience Network com.facebook.ads.AdError.
package com.facebook.ads;

public class AdError {
}

// Plain stand-in for the ads service's load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}

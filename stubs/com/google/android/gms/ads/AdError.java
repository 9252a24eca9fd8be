// Plain stand-in for the ads service's error; the stand-in never fails, so none is made.
package com.google.android.gms.ads;

/**
 * Has no code or message here, unlike the SDK's AdError.
 */
public class AdError {
}

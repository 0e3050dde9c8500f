/*
 * Stand-in for the Google consent SDK's ConsentStatus, which is not served.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}

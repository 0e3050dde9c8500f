/*
 * Carries one ad request as a flat set of public final fields and writes them into a Parcel. The
 * constructor stores each argument as given, except that impressionUrls and keywords become
 * read-only lists and never stay null. writeToParcel opens an outer block and emits every field
 * under its own numeric id, in ascending id order. It closes the block with the offset it got at
 * the start. Two floats are written with hand-built headers, and testDeviceIds gets its own nested
 * block.
 */
package ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import client.AdRequestSpec;
import client.AdSizeHint;
import client.AdSizeSpec;
import parcel.BaseParcelable;

@ParametersAreNonnullByDefault
public final class AdRequestParcel extends BaseParcelable {
  /**
   * Android's Parcelable contract looks up this public static CREATOR to rebuild instances from a
   * Parcel.
   */
  public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();

  /**
   * Sent first, as field id 1.
   */
  public final int versionCode;


  public final Bundle extras;
  public final AdSizeSpec adSize;

  public final AdRequestSpec adRequest;

  public final String adUnit;
  public final ApplicationInfo applicationInfo;
  public final PackageInfo packageInfo;
  public final String signals;
  public final String contentUrl;
  public final String userAgent;
  public final AdConfig configuration;
  public final Bundle serviceExtras;
  public final int screenOrientation;
  /**
   * Every element must be an Integer, because writeToParcel casts each one and any other type
   * throws ClassCastException. A null list omits field 53 entirely.
   */
  public final List testDeviceIds;
  public final Bundle deviceExtras;
  public final boolean manualImpressions;
  public final int widthPx;
  public final int heightPx;
  /**
   * Written by hand as field 20 with a raw header rather than through a helper call.
   */
  public final float density;
  public final String displayName;
  public final long timestampMs;
  public final String locale;
  /**
   * Never null after construction. It is an unmodifiable view over the caller's list, so later
   * changes to that ArrayList show through.
   */
  public final List keywords;
  public final String clickUrl;
  public final VideoSettings videoOptions;
  /**
   * Same rule as keywords: empty when null was passed, otherwise a read-only view.
   */
  public final List impressionUrls;
  public final long refreshMs;
  public final String mediationTag;
  /**
   * Written by hand as field 34, with the same header layout as density.
   */
  public final float scale;
  /**
   * Declared among the sizing fields but written as field 40, between publisherId (39) and
   * sessionId (41).
   */
  public final boolean isInterstitial;
  public final int minWidthPx;
  public final int minHeightPx;
  public final boolean isFluid;

  public final String publisherId;

  public final String sessionId;
  public final boolean isRewarded;

  /**
   * Request-level value sent as field 43; it is not the flags argument of writeToParcel, which
   * goes only to the nested object writes.
   */
  public final int flags;
  public final Bundle mediationExtras;

  public final String requestAgent;
  public final AdSizeHint adSizeHint;
  public final boolean isTestMode;
  public final Bundle testExtras;

  public final String appId;

  public final String appName;
  public final String appVersion;
  public final boolean isDebug;

  public final String contentBucket;
  public final List cookies;
  public final int retryCount;
  public final boolean isPreview;
  public final boolean isPrivate;
  public final boolean isLoaded;
  public final ArrayList eventLog;
  public final String logTag;
  public final NativeAdSettings nativeAd;

  public final String extraTag;
  public final Bundle pendingExtras;
  /**
   * Stored exactly as passed; it is the constructor's fourteenth argument and is written as field
   * 14.
   */
  public final List trackingUrls;

  /**
   * Argument order differs from field declaration order (trackingUrls follows screenOrientation,
   * testDeviceIds sits near the end), so call sites must follow the parameter list, not the field
   * list. Bundles, objects and every list other than impressionUrls and keywords are kept by
   * reference, so a caller that mutates them afterwards changes this request.
   */
  public AdRequestParcel(int versionCode, Bundle extras, AdSizeSpec adSize, AdRequestSpec adRequest, String adUnit,
      ApplicationInfo applicationInfo, PackageInfo packageInfo, String signals, String contentUrl,
      String userAgent, AdConfig configuration, Bundle serviceExtras, int screenOrientation,
      ArrayList trackingUrls, Bundle deviceExtras, boolean manualImpressions, int widthPx,
      int heightPx, float density, String displayName, long timestampMs, String locale,
      ArrayList keywords, String clickUrl, VideoSettings videoOptions,
      ArrayList impressionUrls, long refreshMs, String mediationTag, float scale, boolean isInterstitial,
      int minWidthPx, int minHeightPx, boolean isFluid, String publisherId, String sessionId,
      boolean isRewarded, int flags, Bundle mediationExtras, String requestAgent,
      AdSizeHint adSizeHint, boolean isTestMode, Bundle testExtras, String appId, String appName,
      String appVersion, boolean isDebug, ArrayList testDeviceIds, String contentBucket,
      ArrayList cookies, int retryCount, boolean isPreview,
      boolean isPrivate, boolean isLoaded, ArrayList eventLog, String logTag,
      NativeAdSettings nativeAd, String extraTag, Bundle pendingExtras) {
    this.versionCode = versionCode;
    this.extras = extras;
    this.adSize = adSize;
    this.adRequest = adRequest;
    this.adUnit = adUnit;
    this.applicationInfo = applicationInfo;
    this.packageInfo = packageInfo;
    this.signals = signals;
    this.contentUrl = contentUrl;
    this.userAgent = userAgent;
    this.configuration = configuration;
    this.serviceExtras = serviceExtras;
    this.screenOrientation = screenOrientation;
    this.trackingUrls = trackingUrls;
    // Null becomes the shared empty list, so readers and writeToParcel never see null here.
    if (impressionUrls == null) {
      this.impressionUrls = Collections.emptyList();
    } else {
      this.impressionUrls = Collections.unmodifiableList(impressionUrls);
    }
    this.deviceExtras = deviceExtras;
    this.manualImpressions = manualImpressions;
    this.widthPx = widthPx;
    this.heightPx = heightPx;
    this.density = density;
    this.displayName = displayName;
    this.timestampMs = timestampMs;
    this.locale = locale;
    if (keywords == null) {
      this.keywords = Collections.emptyList();
    } else {
      this.keywords = Collections.unmodifiableList(keywords);
    }
    this.clickUrl = clickUrl;
    this.videoOptions = videoOptions;
    this.refreshMs = refreshMs;
    this.mediationTag = mediationTag;
    this.scale = scale;
    this.isInterstitial = isInterstitial;
    this.minWidthPx = minWidthPx;
    this.minHeightPx = minHeightPx;
    this.isFluid = isFluid;
    this.publisherId = publisherId;
    this.sessionId = sessionId;
    this.isRewarded = isRewarded;
    this.flags = flags;
    this.mediationExtras = mediationExtras;
    this.requestAgent = requestAgent;
    this.adSizeHint = adSizeHint;
    this.isTestMode = isTestMode;
    this.testExtras = testExtras;
    this.appId = appId;
    this.appName = appName;
    this.appVersion = appVersion;
    this.isDebug = isDebug;
    this.testDeviceIds = testDeviceIds;
    this.contentBucket = contentBucket;
    this.cookies = cookies;
    this.retryCount = retryCount;
    this.isPreview = isPreview;
    this.isPrivate = isPrivate;
    this.isLoaded = isLoaded;
    this.eventLog = eventLog;
    this.logTag = logTag;
    this.nativeAd = nativeAd;
    this.extraTag = extraTag;
    this.pendingExtras = pendingExtras;
  }

  /**
   * Writes fields in ascending id order inside one outer block; ids 17, 22 to 24, 32, 38 and 62
   * are never written.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The offset returned here must reach the closing call at the end; every write in between
    // falls inside this block.
    int childOffset = androidx.window.layout.e_2.o(dest, 20293);
    androidx.window.layout.e_2.g(dest, 1, versionCode);
    androidx.window.layout.e_2.d(dest, 2, extras);
    androidx.window.layout.e_2.i(dest, 3, adSize, flags);
    androidx.window.layout.e_2.i(dest, 4, adRequest, flags);
    androidx.window.layout.e_2.j(dest, 5, adUnit);
    androidx.window.layout.e_2.i(dest, 6, applicationInfo, flags);
    androidx.window.layout.e_2.i(dest, 7, packageInfo, flags);
    androidx.window.layout.e_2.j(dest, 8, signals);
    androidx.window.layout.e_2.j(dest, 9, contentUrl);
    androidx.window.layout.e_2.j(dest, 10, userAgent);
    androidx.window.layout.e_2.i(dest, 11, configuration, flags);
    androidx.window.layout.e_2.d(dest, 12, serviceExtras);
    androidx.window.layout.e_2.g(dest, 13, screenOrientation);
    androidx.window.layout.e_2.l(dest, 14, trackingUrls);
    androidx.window.layout.e_2.d(dest, 15, deviceExtras);
    androidx.window.layout.e_2.c(dest, 16, manualImpressions);
    androidx.window.layout.e_2.g(dest, 18, widthPx);
    androidx.window.layout.e_2.g(dest, 19, heightPx);
    {
      // header of field 20 with a four-byte payload
      dest.writeInt(262164);
      // 262164 is 4 << 16 | 20, that is 262144 + 20: the four-byte size sits in the upper half, id
      // 20 in the lower, and the float follows at once.
      dest.writeFloat(density);
    }
    androidx.window.layout.e_2.j(dest, 21, displayName);
    androidx.window.layout.e_2.h(dest, 25, timestampMs);
    androidx.window.layout.e_2.j(dest, 26, locale);
    androidx.window.layout.e_2.l(dest, 27, keywords);
    androidx.window.layout.e_2.j(dest, 28, clickUrl);
    androidx.window.layout.e_2.i(dest, 29, videoOptions, flags);
    androidx.window.layout.e_2.l(dest, 30, impressionUrls);
    androidx.window.layout.e_2.h(dest, 31, refreshMs);
    androidx.window.layout.e_2.j(dest, 33, mediationTag);
    {
      // header of field 34 with a four-byte payload
      dest.writeInt(262178);
      // Same layout as density: 262178 is 262144 + 34.
      dest.writeFloat(scale);
    }
    androidx.window.layout.e_2.g(dest, 35, minWidthPx);
    androidx.window.layout.e_2.g(dest, 36, minHeightPx);
    androidx.window.layout.e_2.c(dest, 37, isFluid);
    androidx.window.layout.e_2.j(dest, 39, publisherId);
    androidx.window.layout.e_2.c(dest, 40, isInterstitial);
    androidx.window.layout.e_2.j(dest, 41, sessionId);
    androidx.window.layout.e_2.c(dest, 42, isRewarded);
    // this.flags is the request field; the bare flags used elsewhere in this method is the
    // parameter.
    androidx.window.layout.e_2.g(dest, 43, this.flags);
    androidx.window.layout.e_2.d(dest, 44, mediationExtras);
    androidx.window.layout.e_2.j(dest, 45, requestAgent);
    androidx.window.layout.e_2.i(dest, 46, adSizeHint, flags);
    androidx.window.layout.e_2.c(dest, 47, isTestMode);
    androidx.window.layout.e_2.d(dest, 48, testExtras);
    androidx.window.layout.e_2.j(dest, 49, appId);
    androidx.window.layout.e_2.j(dest, 50, appName);
    androidx.window.layout.e_2.j(dest, 51, appVersion);
    androidx.window.layout.e_2.c(dest, 52, isDebug);
    // A null list writes nothing, so field 53 is absent rather than empty.
    if (testDeviceIds != null) {
      // Nested block under id 53 holding the element count, then one int per element, closed below
      // with listOffset.
      int listOffset = androidx.window.layout.e_2.o(dest, 53);
      dest.writeInt(testDeviceIds.size());
      for (int i = 0; i < testDeviceIds.size(); i++) {
        dest.writeInt((Integer) testDeviceIds.get(i));
      }
      androidx.window.layout.e_2.p(dest, listOffset);
    }
    androidx.window.layout.e_2.j(dest, 54, contentBucket);
    androidx.window.layout.e_2.l(dest, 55, cookies);
    androidx.window.layout.e_2.g(dest, 56, retryCount);
    androidx.window.layout.e_2.c(dest, 57, isPreview);
    androidx.window.layout.e_2.c(dest, 58, isPrivate);
    androidx.window.layout.e_2.c(dest, 59, isLoaded);
    androidx.window.layout.e_2.l(dest, 60, eventLog);
    androidx.window.layout.e_2.j(dest, 61, logTag);
    androidx.window.layout.e_2.i(dest, 63, nativeAd, flags);
    androidx.window.layout.e_2.j(dest, 64, extraTag);
    androidx.window.layout.e_2.d(dest, 65, pendingExtras);
    // Closes the outer block with the offset taken at the start, so it must stay the last write.
    androidx.window.layout.e_2.p(dest, childOffset);
  }

}

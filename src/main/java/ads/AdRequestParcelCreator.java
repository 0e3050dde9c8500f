/*
 * Rebuilds an AdRequestParcel from a parcel. It reads the object header to find where the object
 * ends, then reads one tagged field at a time into a local chosen by field id, skips ids it does
 * not know, and checks that reading stopped exactly at the end. Only then does it pass all the
 * locals to the AdRequestParcel constructor. newArray only allocates the typed array that
 * Parcelable needs.
 */
package ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import client.AdRequestSpec;
import client.AdSizeHint;
import client.AdSizeSpec;

/** Reads the ids AdRequestParcel.writeToParcel writes; an id not written leaves its default. */
final class AdRequestParcelCreator implements Parcelable.Creator<AdRequestParcel> {
  @Override
  public AdRequestParcel createFromParcel(Parcel in) {
    // validateObjectHeader consumes the object's header and answers the data position where the
    // object's body ends, which bounds the loop below.
    int end = SafeParcelReader.validateObjectHeader(in);
    // Each local starts at the Java default (0, false or null); for example, a parcel holding only
    // id 5 yields adUnit set and widthPx 0.
    int versionCode = 0, screenOrientation = 0, widthPx = 0, heightPx = 0, minWidthPx = 0;
    int minHeightPx = 0, flags = 0, retryCount = 0;
    long timestampMs = 0, refreshMs = 0;
    float density = 0, scale = 0;
    boolean manualImpressions = false, isInterstitial = false, isFluid = false, isRewarded = false;
    boolean isTestMode = false, isDebug = false, isPreview = false, isPrivate = false;
    boolean isLoaded = false;
    Bundle extras = null, serviceExtras = null, deviceExtras = null, mediationExtras = null;
    Bundle testExtras = null, pendingExtras = null;
    AdSizeSpec adSize = null;
    AdRequestSpec adRequest = null;
    AdSizeHint adSizeHint = null;
    AdConfig configuration = null;
    VideoSettings videoOptions = null;
    NativeAdSettings nativeAd = null;
    ApplicationInfo applicationInfo = null;
    PackageInfo packageInfo = null;
    String adUnit = null, signals = null, contentUrl = null, userAgent = null, displayName = null;
    String locale = null, clickUrl = null, mediationTag = null, publisherId = null;
    String sessionId = null, requestAgent = null, appId = null, appName = null;
    String appVersion = null, contentBucket = null, logTag = null, extraTag = null;
    // The lists stay raw because createStringList gives string lists while id 53 is read with
    // createIntegerList.
    ArrayList trackingUrls = null, keywords = null, impressionUrls = null, testDeviceIds = null;
    ArrayList cookies = null, eventLog = null;
    // Each pass consumes one whole field, header and body, so the position moves forward until it
    // reaches end.
    while (in.dataPosition() < end) {
      // The header packs the field id with the body's size; the readers below take h to know how
      // many bytes to read.
      int h = SafeParcelReader.readHeader(in);
      // Ids 17, 22 to 24, 32, 38 and 62, and any id above 65, have no case and go to default; an
      // id that appears twice keeps its later value.
      switch (SafeParcelReader.getFieldId(h)) {
        case 1: versionCode = SafeParcelReader.readInt(in, h); break;
        case 2: extras = SafeParcelReader.createBundle(in, h); break;
        // Nested parcelables are read through their own CREATOR, which handles the nested object's
        // header and fields.
        case 3: adSize = SafeParcelReader.createParcelable(in, h, AdSizeSpec.CREATOR); break;
        case 4: adRequest = SafeParcelReader.createParcelable(in, h, AdRequestSpec.CREATOR); break;
        case 5: adUnit = SafeParcelReader.createString(in, h); break;
        case 6: applicationInfo = SafeParcelReader.createParcelable(in, h, ApplicationInfo.CREATOR); break;
        case 7: packageInfo = SafeParcelReader.createParcelable(in, h, PackageInfo.CREATOR); break;
        case 8: signals = SafeParcelReader.createString(in, h); break;
        case 9: contentUrl = SafeParcelReader.createString(in, h); break;
        case 10: userAgent = SafeParcelReader.createString(in, h); break;
        case 11: configuration = SafeParcelReader.createParcelable(in, h, AdConfig.CREATOR); break;
        case 12: serviceExtras = SafeParcelReader.createBundle(in, h); break;
        case 13: screenOrientation = SafeParcelReader.readInt(in, h); break;
        case 14: trackingUrls = SafeParcelReader.createStringList(in, h); break;
        case 15: deviceExtras = SafeParcelReader.createBundle(in, h); break;
        case 16: manualImpressions = SafeParcelReader.readBoolean(in, h); break;
        case 18: widthPx = SafeParcelReader.readInt(in, h); break;
        case 19: heightPx = SafeParcelReader.readInt(in, h); break;
        case 20: density = SafeParcelReader.readFloat(in, h); break;
        case 21: displayName = SafeParcelReader.createString(in, h); break;
        case 25: timestampMs = SafeParcelReader.readLong(in, h); break;
        case 26: locale = SafeParcelReader.createString(in, h); break;
        case 27: keywords = SafeParcelReader.createStringList(in, h); break;
        case 28: clickUrl = SafeParcelReader.createString(in, h); break;
        case 29: videoOptions = SafeParcelReader.createParcelable(in, h, VideoSettings.CREATOR); break;
        case 30: impressionUrls = SafeParcelReader.createStringList(in, h); break;
        case 31: refreshMs = SafeParcelReader.readLong(in, h); break;
        case 33: mediationTag = SafeParcelReader.createString(in, h); break;
        case 34: scale = SafeParcelReader.readFloat(in, h); break;
        case 35: minWidthPx = SafeParcelReader.readInt(in, h); break;
        case 36: minHeightPx = SafeParcelReader.readInt(in, h); break;
        case 37: isFluid = SafeParcelReader.readBoolean(in, h); break;
        case 39: publisherId = SafeParcelReader.createString(in, h); break;
        case 40: isInterstitial = SafeParcelReader.readBoolean(in, h); break;
        case 41: sessionId = SafeParcelReader.createString(in, h); break;
        case 42: isRewarded = SafeParcelReader.readBoolean(in, h); break;
        case 43: flags = SafeParcelReader.readInt(in, h); break;
        case 44: mediationExtras = SafeParcelReader.createBundle(in, h); break;
        case 45: requestAgent = SafeParcelReader.createString(in, h); break;
        case 46: adSizeHint = SafeParcelReader.createParcelable(in, h, AdSizeHint.CREATOR); break;
        case 47: isTestMode = SafeParcelReader.readBoolean(in, h); break;
        case 48: testExtras = SafeParcelReader.createBundle(in, h); break;
        case 49: appId = SafeParcelReader.createString(in, h); break;
        case 50: appName = SafeParcelReader.createString(in, h); break;
        case 51: appVersion = SafeParcelReader.createString(in, h); break;
        case 52: isDebug = SafeParcelReader.readBoolean(in, h); break;
        // Id 53 is the only list read as integers; reading it as strings would misread the body.
        case 53: testDeviceIds = SafeParcelReader.createIntegerList(in, h); break;
        case 54: contentBucket = SafeParcelReader.createString(in, h); break;
        case 55: cookies = SafeParcelReader.createStringList(in, h); break;
        case 56: retryCount = SafeParcelReader.readInt(in, h); break;
        case 57: isPreview = SafeParcelReader.readBoolean(in, h); break;
        case 58: isPrivate = SafeParcelReader.readBoolean(in, h); break;
        case 59: isLoaded = SafeParcelReader.readBoolean(in, h); break;
        case 60: eventLog = SafeParcelReader.createStringList(in, h); break;
        case 61: logTag = SafeParcelReader.createString(in, h); break;
        case 63: nativeAd = SafeParcelReader.createParcelable(in, h, NativeAdSettings.CREATOR); break;
        case 64: extraTag = SafeParcelReader.createString(in, h); break;
        case 65: pendingExtras = SafeParcelReader.createBundle(in, h); break;
        // The size in the header lets skipUnknownField jump past the body, so a parcel with ids
        // this reader lacks still parses.
        default: SafeParcelReader.skipUnknownField(in, h);
      }
    }
    // Throws if the position is not exactly end, which catches a field body whose size disagrees
    // with the object header.
    SafeParcelReader.ensureAtEnd(in, end);
    // Arguments follow the constructor's parameter order, not field-id order (isInterstitial, id
    // 40, comes before minWidthPx, id 35), so a new field must be placed by parameter position.
    return new AdRequestParcel(versionCode, extras, adSize, adRequest, adUnit, applicationInfo,
        packageInfo, signals, contentUrl, userAgent, configuration, serviceExtras,
        screenOrientation, trackingUrls, deviceExtras, manualImpressions, widthPx, heightPx,
        density, displayName, timestampMs, locale, keywords, clickUrl, videoOptions,
        impressionUrls, refreshMs, mediationTag, scale, isInterstitial, minWidthPx, minHeightPx,
        isFluid, publisherId, sessionId, isRewarded, flags, mediationExtras, requestAgent,
        adSizeHint, isTestMode, testExtras, appId, appName, appVersion, isDebug, testDeviceIds,
        contentBucket, cookies, retryCount, isPreview, isPrivate, isLoaded, eventLog, logTag,
        nativeAd, extraTag, pendingExtras);
  }

  @Override
  public AdRequestParcel[] newArray(int size) {
    // Only allocates the array; its slots are null.
    return new AdRequestParcel[size];
  }
}

/*
 * Defines shared, static configuration flags; each pairs a string key with a typed default, either
 * a long or a boolean, through the ConfigFlag factory methods, so callers read every setting from
 * one place.
 */
package ads;

public final class AdsConfig {
    public static final ConfigFlag contentAgeWeight = ConfigFlag.ofLong("gads:content_age_weight", 1L);
    public static final ConfigFlag enableContentFetching = ConfigFlag.ofBoolean("gads:enable_content_fetching", true);
    public static final ConfigFlag fingerprintNumber = ConfigFlag.ofLong("gads:fingerprint_number", 10L);
    public static final ConfigFlag contentLengthWeight = ConfigFlag.ofLong("gads:content_length_weight", 1L);
    public static final ConfigFlag minContentLen = ConfigFlag.ofLong("gads:min_content_len", 11L);
    public static final ConfigFlag sleepSec = ConfigFlag.ofLong("gads:sleep_sec", 10L);
}

/*
 * Plain data model of an ad bid request whose public fields fastjson maps to the JSON keys given
 * in each @JSONField, so Java names and wire names differ (impressions is written as imp,
 * currencies as cur). Nested static classes mirror the JSON nesting: impressions with an optional
 * video, the app, the device with its ext and geo, and a request-level ext. Fields marked
 * @Nullable may stay unset, and the model does no validation of its own.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import com.zensaza.app.StringCipher;

import java.util.List;

public class BidRequest {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "imp")
    public List<Impression> impressions;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    /**
     * Nullable list of currency codes; when it is null, fastjson leaves the cur key out, because
     * it skips null fields by default.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    public static class Impression {
        @JSONField(name = "id")
        public String impressionId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;
        @JSONField(name = "video")
        @Nullable
        public Video video;

        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
        }
    }

    public static class App {
        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "bundle")
        public String bundle;

        @JSONField(name = "name")
        @Nullable
        public String name;
    }

    public static class Device {
        @JSONField(name = "language")
        @Nullable
        public String language;
        @JSONField(name = "os")
        @Nullable
        public String os = StringCipher.decode("");
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        /**
         * Primitive int, so it is written as 0 when left unassigned.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Device-level extension that is serialized under device.ext and holds the extra
         * identifiers and the time zone.
         */
        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }

        public static class Geo {
            @JSONField(name = "country")
            public String country;
            /**
             * Latitude and longitude are held as strings, not numbers, so they are serialized as
             * JSON strings.
             */
            @JSONField(name = "lat")
            public String latitude;
            @JSONField(name = "long")
            public String longitude;
        }
    }

    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomOut; // true 支持
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;
    }
}

/*
 * Holds the settings a host app hands to this library, created through the nested
 * BucketConfigBuilder. The builder gathers values with chained with* calls, and build copies them
 * into a new BucketConfig. build also changes global state: it pushes the enabled flag into
 * ChannelUtils and Logger. It also falls back to the name when no prefix was given. After build,
 * only extra, level and callback can change through setters; everything else is read through
 * getters.
 */
package com.obraren.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.noah.keeplivedemo.NotificationConfig;
import com.zensaza.app.StringCipher;
import com.obraren.tool.utils.ChannelUtils;
import com.obraren.tool.utils.Logger;

import java.util.List;

import unnamed.ConfigListener;
import unnamed.StatisticsCallback;

/**
 * 工具库参数配置类
 */
public class BucketConfig {

    /**
     * These initial values matter only for a BucketConfig made without the builder; build
     * overwrites every field the builder also holds with the builder's value.
     */
    private String name = "";
    private String appId = StringCipher.decode("");
    private String version = "";
    private String url = "";
    private String content = "";
    /**
     * Fields without an initializer, such as placeId and appKey, stay null unless the matching
     * builder method was called.
     */
    private String placeId;
    private String placement = "";
    private int maxCount = 0;
    private String label = "";

    private String groupId = "";
    private String theme = StringCipher.decode("");
    private String hint = "";
    private String targetPackage = "";
    private String imageUrl = "";
    private String buttonText = "";
    private String category = "";
    private String type = "";
    private String spaceKey = StringCipher.decode("");
    private String sign = StringCipher.decode("");
    private String prefix = "";
    private String iconUrl = StringCipher.decode("");
    private String scheme = StringCipher.decode("");
    private String appKey;
    /**
     * No default is assigned, so targetClass and fragmentClass hold whatever the builder had: null
     * if withTargetClass or withFragmentClass was never called.
     */
    @NonNull
    private Class<?> targetClass;
    @NonNull
    private Class<?> fragmentClass;
    @NonNull
    private String param = "";
    /**
     * Null unless withClassList was called, in which case it is the caller's own list object, not
     * a copy.
     */
    private List<Class<?>> classList;

    private boolean enabled;

    /**
     * False here, but the builder starts cacheable at true, so a built config is cacheable unless
     * withCacheable(false) was called.
     */
    private boolean cacheable;

    private boolean forceUpdate = false;

    private boolean nightMode = false;

    /**
     * The builder starts sceneType at 1. A built config therefore reports 1 when withSceneType was
     * not called, while a directly created one reports 0.
     */
    private int sceneType;

    private boolean showTips;

    private int level;

    private ConfigListener listener;

    private String channelId;

    private NotificationConfig notificationConfig;

    private StatisticsCallback callback;

    private String pageName;

    private Object extra;

    private boolean autoShow;

    private String tag;

    private String ownerName;

    private String source;

    /**
     * extraInfo, memo, detail and suffix have no builder method or setter, and build never assigns
     * them, so they always keep these initial decoded values.
     */
    private String extraInfo = StringCipher.decode("");

    private String memo = StringCipher.decode("");

    private String detail = StringCipher.decode("");

    private String suffix = StringCipher.decode("");

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Along with setLevel and setCallback, one of the only ways to change a config after build;
     * every holder of the same instance sees the new value.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public ConfigListener getListener() {
        return listener;
    }

    public String getAppKey() {
        return appKey;
    }

    public StatisticsCallback getCallback() {
        return callback;
    }

    public String getLabel() {
        return label;
    }

    public String getPlaceId() {
        return placeId;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getTheme() {
        return theme;
    }

    public String getPageName() {
        return pageName;
    }

    public int getSceneType() {
        return sceneType;
    }

    public String getVersion() {
        return version;
    }

    public int getLevel() {
        return level;
    }

    public String getSign() {
        return sign;
    }

    public String getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getPlacement() {
        return placement;
    }

    public String getMemo() {
        return memo;
    }

    public String getDetail() {
        return detail;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getSpaceKey() {
        return spaceKey;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getSource() {
        return source;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Replaces the level from withLevel; no range is enforced, so any int, including negatives, is
     * stored.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public List<Class<?>> getClassList() {
        return classList;
    }

    public String getCategory() {
        return category;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public String getTargetPackage() {
        return targetPackage;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    @NonNull
    public String getParam() {
        return param;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowTips() {
        return showTips;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    /**
     * Zero unless withMaxCount was called; no range check is applied on either side.
     */
    public int getMaxCount() {
        return maxCount;
    }

    public String getScheme() {
        return scheme;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns either the value given to withPrefix or, when that was null or empty, the name,
     * because build fills the name in as a fallback.
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * Reads the same prefix field as getPrefix and getPathSegment, so all three always return the
     * same value.
     */
    public String getBaseUrl() {
        return prefix;
    }

    public String getPathSegment() {
        return prefix;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * Returned exactly as stored; the caller must cast it to the type that was put in through
     * withExtra or setExtra.
     */
    public Object getExtra() {
        return extra;
    }

    /**
     * Replaces the callback from withCallback; null is accepted and stored as given, so readers of
     * getCallback should expect null.
     */
    public void setCallback(StatisticsCallback callback) {
        this.callback = callback;
    }

    public String getHint() {
        return hint;
    }

    /**
     * 配置参数构建器
     */
    public static final class BucketConfigBuilder {

        /**
         * Builder defaults: sceneType starts at 1 and cacheable at true, unlike the 0 and false of
         * BucketConfig itself; every other field starts as it does in BucketConfig.
         */
        private int sceneType = 1;
        private String theme = StringCipher.decode("");
        private String appKey;
        private String hint = "";
        private boolean enabled;
        private String name = "";
        private String appId = StringCipher.decode("");
        private String version = "";
        private String url = "";
        private String content = "";
        private String placeId;
        private String placement = "";
        private int maxCount = 0;
        private String label = "";
        private String groupId = "";

        private String targetPackage = "";
        private String imageUrl = "";
        private String buttonText = "";
        private String category = "";
        private String type = "";
        private String spaceKey = StringCipher.decode("");
        private String sign = StringCipher.decode("");
        private String prefix = "";
        private String iconUrl = StringCipher.decode("");
        private String scheme = StringCipher.decode("");
        private boolean cacheable = true;

        @NonNull
        private Class<?> targetClass;
        @NonNull
        private Class<?> fragmentClass;
        @NonNull
        private String param = "";
        private List<Class<?>> classList;
        private int level;
        private String channelId;
        private NotificationConfig notificationConfig;
        private StatisticsCallback callback;
        private String pageName;
        private Object extra;
        private boolean autoShow;
        private String tag;
        private boolean forceUpdate = false;
        private boolean nightMode = false;
        private String ownerName;
        private boolean showTips;
        private String source;
        private ConfigListener listener;

        /**
         * Each call returns a fresh builder, so values set on one builder never reach another.
         */
        public static BucketConfigBuilder create() {
            return new BucketConfigBuilder();
        }

        /**
         * Each with* method stores its argument with no null or range check and returns this so
         * calls chain in any order; a later call for the same field overwrites the earlier value.
         */
        public BucketConfigBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public BucketConfigBuilder withGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public BucketConfigBuilder withVersion(String version) {
            this.version = version;
            return this;
        }

        public BucketConfigBuilder withNightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public BucketConfigBuilder withHint(String hint) {
            this.hint = hint;
            return this;
        }

        public BucketConfigBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public BucketConfigBuilder withListener(ConfigListener listener) {
            this.listener = listener;
            return this;
        }

        public BucketConfigBuilder withIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public BucketConfigBuilder withExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public BucketConfigBuilder withSource(String source) {
            this.source = source;
            return this;
        }

        public BucketConfigBuilder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public BucketConfigBuilder withAutoShow(boolean show) {
            this.autoShow = show;
            return this;
        }

        public BucketConfigBuilder withButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public BucketConfigBuilder withImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public BucketConfigBuilder withPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public BucketConfigBuilder withCacheable(boolean cacheable) {
            this.cacheable = cacheable;
            return this;
        }

        public BucketConfigBuilder withPlaceId(String placeId) {
            this.placeId = placeId;
            return this;
        }

        public BucketConfigBuilder withSpaceKey(String key) {
            this.spaceKey = key;
            return this;
        }

        public BucketConfigBuilder withTargetClass(@NonNull Class<?> targetClass) {
            this.targetClass = targetClass;
            return this;
        }

        public BucketConfigBuilder withNotificationConfig(NotificationConfig config) {
            this.notificationConfig = config;
            return this;
        }

        public BucketConfigBuilder withTheme(String theme) {
            this.theme = theme;
            return this;
        }

        public BucketConfigBuilder withCategory(String category) {
            this.category = category;
            return this;
        }


        public BucketConfigBuilder withPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public BucketConfigBuilder withCallback(StatisticsCallback callback) {
            this.callback = callback;
            return this;
        }

        public BucketConfigBuilder withLabel(String label) {
            this.label = label;
            return this;
        }

        public BucketConfigBuilder withLevel(int level) {
            this.level = level;
            return this;
        }

        public BucketConfigBuilder withFragmentClass(@NonNull Class<?> fragmentClass) {
            this.fragmentClass = fragmentClass;
            return this;
        }

        public BucketConfigBuilder withChannelId(String channel) {
            this.channelId = channel;
            return this;
        }

        public BucketConfigBuilder withOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        /**
         * A null or empty prefix does not survive build, which replaces it with the name. For
         * example, withName("demo") with no withPrefix gives getPrefix() equal to "demo".
         */
        public BucketConfigBuilder withPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }


        public BucketConfigBuilder withUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Copies every builder field into a new BucketConfig. The builder can be changed or reused
         * afterwards without touching configs already built, but object fields such as classList,
         * extra and the callbacks are shared by reference.
         */
        public BucketConfig build() {
            BucketConfig config = new BucketConfig();
            config.placement = this.placement;
            config.label = this.label;
            config.type = this.type;
            config.name = this.name;
            config.scheme = this.scheme;
            config.spaceKey = this.spaceKey;
            config.buttonText = this.buttonText;
            config.category = this.category;
            config.theme = this.theme;
            config.appId = this.appId;
            config.groupId = this.groupId;
            config.content = this.content;
            config.targetPackage = this.targetPackage;
            config.iconUrl = this.iconUrl;
            config.sign = this.sign;
            config.prefix = this.prefix;
            config.imageUrl = this.imageUrl;
            config.url = this.url;
            config.hint = this.hint;
            config.version = this.version;
            config.maxCount = this.maxCount;
            config.enabled = this.enabled;
            config.sceneType = this.sceneType;
            config.notificationConfig = this.notificationConfig;
            config.cacheable = this.cacheable;
            config.appKey = this.appKey;
            config.pageName = this.pageName;
            config.showTips = this.showTips;
            config.callback = this.callback;
            config.fragmentClass = this.fragmentClass;
            config.targetClass = this.targetClass;
            config.param = this.param;
            config.level = this.level;
            config.extra = this.extra;
            config.classList = this.classList;
            config.channelId = this.channelId;
            config.tag = this.tag;
            config.forceUpdate = this.forceUpdate;
            config.nightMode = this.nightMode;
            config.listener = this.listener;
            config.placeId = this.placeId;
            config.ownerName = this.ownerName;
            config.source = this.source;
            config.autoShow = this.autoShow;

            // These are static calls, so building several configs leaves ChannelUtils and Logger
            // following the enabled flag of the last one built, even if that config is never
            // passed to init.
            ChannelUtils.setEnabled(this.enabled);
            Logger.setEnabled(this.enabled);
            // Checks the builder's own prefix; TextUtils.isEmpty treats null and "" alike, so both
            // fall back to name, and if name is also empty the prefix stays empty.
            if (TextUtils.isEmpty(prefix)) {
                config.prefix = this.name;
            }

            return config;
        }

        public BucketConfigBuilder withSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public BucketConfigBuilder withMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * Only the reference is kept, so later changes the caller makes to this list also show in
         * every config built from it.
         */
        public BucketConfigBuilder withClassList(@NonNull List<Class<?>> classList) {
            this.classList = classList;
            return this;
        }

        public BucketConfigBuilder withTargetPackage(String targetPackage) {
            this.targetPackage = targetPackage;
            return this;
        }

        public BucketConfigBuilder withType(String type) {
            this.type = type;
            return this;
        }

        public BucketConfigBuilder withForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public BucketConfigBuilder withParam(@NonNull String param) {
            this.param = param;
            return this;
        }

        public BucketConfigBuilder withSign(String sign) {
            this.sign = sign;
            return this;
        }

        public BucketConfigBuilder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public BucketConfigBuilder withContent(String content) {
            this.content = content;
            return this;
        }

        public BucketConfigBuilder withShowTips(boolean showTips) {
            this.showTips = showTips;
            return this;
        }

        public BucketConfigBuilder withScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        /**
         * Besides setting the config's own flag, this value is pushed into ChannelUtils and Logger
         * when build runs, not when this method is called.
         */
        public BucketConfigBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }

}

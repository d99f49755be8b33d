/*
 * Holds the settings used to start an analytics tracking SDK: the Android context, a channel, a
 * debug flag, an upload server URL, four feature switches, a map of super properties and a map of
 * limit keys. The only constructor is private and the class exposes getters alone, so values are
 * gathered on the nested Builder and copied across by build(). Both maps are kept by reference, so
 * the config shares the same map objects the caller gave the Builder.
 */
package com.zenrilix.android.service.datatrace.config;

import android.content.Context;

import java.util.Map;

public class TrackConfig {
    private Context context;
    private String channel;
    private boolean isDebug;//是否开启debug模式
    /**
     * Properties to attach to every event; may be null, and SensorsDataTrackHandler.init treats
     * null and empty alike by skipping registration.
     */
    private Map<String, Object> superProperties;

    //神策专用
    private String dataUploadServerUrl;

    public Map<String, String> getLimitKeys() {
        return limitKeys;
    }

    /**
     * Passed to the SDK options only when non-null and non-empty; null means no limit keys are
     * registered.
     */
    private Map<String, String> limitKeys;

    public String getDataUploadServerUrl() {
        return dataUploadServerUrl;
    }

    public Map<String, Object> getSuperProperties() {
        return superProperties;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public Context getContext() {
        return context;
    }

    public String getChannel() {
        return channel;
    }


    public boolean enableJavaScriptBridge() {
        return javaScriptBridge;
    }

    public boolean enableVisualizedAutoTrack() {
        return enableVisualizedAutoTrack;
    }

    public boolean enableScreenOrientation() {
        return enableScreenOrientation;
    }

    public boolean enableTrackPageLeave() {
        return enableTrackPageLeave;
    }

    /**
     * Each switch is false unless set on the Builder, because build() copies the Builder's fields
     * and Java booleans start false.
     */
    private boolean javaScriptBridge;
    private boolean enableVisualizedAutoTrack;
    private boolean enableScreenOrientation;
    private boolean enableTrackPageLeave;


    /**
     * Takes every value by position, so the argument order must match the call in Builder.build();
     * several booleans sit side by side there, and a swap would still compile.
     */
    private TrackConfig(Context context, String channel, boolean isDebug, String dataUploadServerUrl, boolean javaScriptBridge, boolean enableVisualizedAutoTrack, boolean enableScreenOrientation, boolean enableTrackPageLeave, Map<String, Object> superProperties, Map<String, String> limitKeys) {
        this.context = context;
        this.channel = channel;
        this.isDebug = isDebug;
        this.superProperties = superProperties;
        this.dataUploadServerUrl = dataUploadServerUrl;

        this.javaScriptBridge = javaScriptBridge;
        this.enableVisualizedAutoTrack = enableVisualizedAutoTrack;
        this.enableScreenOrientation = enableScreenOrientation;
        this.enableTrackPageLeave = enableTrackPageLeave;
        this.limitKeys = limitKeys;

    }

    /**
     * Only the context is needed up front, and everything else stays null or false until set. The
     * four enable setters, dataUploadServerUrl, channel, setDebug, registerSuperProperties and
     * setLimitKeys return this for chaining, while setContext, setChannel, setSuperProperties and
     * setDataUploadServerUrl return void.
     */
    public static class Builder {
        private Context context;
        private String channel;
        private boolean isDebug;//是否开启debug模式
        private Map<String, Object> superProperties;

        public Map<String, String> getLimitKeys() {
            return limitKeys;
        }

        //神策专用
        private String dataUploadServerUrl;
        private Map<String, String> limitKeys;

        public Context getContext() {
            return context;
        }

        /**
         * Can replace the context given to the constructor; setting null here makes build() return
         * null.
         */
        public void setContext(Context context) {
            this.context = context;
        }

        public String getChannel() {
            return channel;
        }

        /**
         * Writes the same field as channel(String), so whichever is called last wins.
         */
        public void setChannel(String channel) {
            this.channel = channel;
        }

        public boolean isDebug() {
            return isDebug;
        }

        public Map<String, Object> getSuperProperties() {
            return superProperties;
        }

        public void setSuperProperties(Map<String, Object> superProperties) {
            this.superProperties = superProperties;
        }

        public String getDataUploadServerUrl() {
            return dataUploadServerUrl;
        }

        public void setDataUploadServerUrl(String dataUploadServerUrl) {
            this.dataUploadServerUrl = dataUploadServerUrl;
        }


        public boolean isJavaScriptBridge() {
            return javaScriptBridge;
        }

        public Builder setJavaScriptBridge(boolean javaScriptBridge) {
            this.javaScriptBridge = javaScriptBridge;
            return this;
        }

        public boolean isEnableVisualizedAutoTrack() {
            return enableVisualizedAutoTrack;
        }

        public Builder setEnableVisualizedAutoTrack(boolean enableVisualizedAutoTrack) {
            this.enableVisualizedAutoTrack = enableVisualizedAutoTrack;
            return this;
        }

        public boolean isEnableScreenOrientation() {
            return enableScreenOrientation;
        }

        public Builder setEnableScreenOrientation(boolean enableScreenOrientation) {
            this.enableScreenOrientation = enableScreenOrientation;
            return this;
        }

        public boolean isEnableTrackPageLeave() {
            return enableTrackPageLeave;
        }

        public Builder setEnableTrackPageLeave(boolean enableTrackPageLeave) {
            this.enableTrackPageLeave = enableTrackPageLeave;
            return this;
        }

        private boolean javaScriptBridge;
        private boolean enableVisualizedAutoTrack;
        private boolean enableScreenOrientation;
        private boolean enableTrackPageLeave;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dataUploadServerUrl(String dataUploadServerUrl) {
            this.dataUploadServerUrl = dataUploadServerUrl;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * Stores the map itself rather than a copy, so entries added to it afterwards are still
         * present when the handler registers them.
         */
        public Builder registerSuperProperties(Map<String, Object> superProperties) {
            this.superProperties = superProperties;
            return this;
        }

        public Builder setLimitKeys(Map<String, String> limitKeys) {
            this.limitKeys = limitKeys;
            return this;
        }

        public TrackConfig build() {
            // Returns null instead of throwing when no context is set, so callers must check the
            // result; nothing else is checked, so a null URL or channel passes through.
            if (context == null) {
                return null;
            }

            return new TrackConfig(context, channel, isDebug, dataUploadServerUrl, javaScriptBridge, enableVisualizedAutoTrack, enableScreenOrientation, enableTrackPageLeave, superProperties, limitKeys);
        }
    }
}

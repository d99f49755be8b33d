/*
 * Stands in for Huawei ScanKit's analyzer options (not served): which code types to look for and
 * whether the image is a still photo.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Builder {
        private boolean photoMode;

        public Builder setHmsScanTypes(int type, int... more) {
            return this;
        }

        public Builder setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}

/*
 * Stands in for the ReYun Solar Engine SDK's config (ad attribution; not served).
 */
package com.reyun.solar.engine;

public class SolarEngineConfig {

    public static class Builder {
        public SolarEngineConfig build() {
            return new SolarEngineConfig();
        }
    }
}

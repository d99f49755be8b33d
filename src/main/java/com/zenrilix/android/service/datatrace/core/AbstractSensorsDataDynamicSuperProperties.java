package com.zenrilix.android.service.datatrace.core;

import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;

/** Properties worked out again for every event, added to it by the analytics SDK. */
public abstract class AbstractSensorsDataDynamicSuperProperties implements SensorsDataDynamicSuperProperties {
}

/*
 * Stands in for the Tingyun APM agent's bitmap hook (not on Maven Central): decodes through
 * BitmapFactory, measuring nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class NBSBitmapFactoryInstrumentation {

    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }
}

/*
 * Stands in for React Native's com.facebook.react.bridge.Arguments under Robolectric: createMap and
 * createArray give the pure-Java JavaOnlyMap / JavaOnlyArray instead of the native-backed
 * WritableNativeMap / WritableNativeArray, whose library cannot load on the JVM.
 */
package com.cyrivia.android.acn.host;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Arguments.class)
public class ShadowArguments {

  @Implementation
  protected static WritableMap createMap() {
    return new JavaOnlyMap();
  }

  @Implementation
  protected static WritableArray createArray() {
    return new JavaOnlyArray();
  }
}

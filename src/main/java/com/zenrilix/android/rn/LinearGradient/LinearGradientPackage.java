package com.zenrilix.android.rn.LinearGradient;

/**
 * The linear-gradient React package under the name the older app registers it by.
 */
public class LinearGradientPackage extends com.rnlineargradient.LinearGradientPackage {
}

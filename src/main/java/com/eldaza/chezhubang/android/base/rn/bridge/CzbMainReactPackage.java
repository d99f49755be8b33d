package com.eldaza.chezhubang.android.base.rn.bridge;

import com.facebook.react.shell.MainReactPackage;

/**
 * RN 内置的核心模块与视图
 */
public class CzbMainReactPackage extends MainReactPackage {
}

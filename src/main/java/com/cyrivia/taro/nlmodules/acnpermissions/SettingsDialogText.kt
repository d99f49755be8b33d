/*
 * Fixed strings for the settings dialog's message and its two buttons.
 */
package com.cyrivia.taro.nlmodules.acnpermissions

/** 去设置对话框文案. */
object SettingsDialogText {
  const val MESSAGE = "您已拒绝该权限,可前往系统设置开启"
  const val CANCEL = "暂不开启"
  const val CONFIRM = "去设置"
}

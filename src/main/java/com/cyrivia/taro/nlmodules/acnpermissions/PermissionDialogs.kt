/*
 * Builds the permission dialogs entirely in code from shared helpers. bare gives a title-less
 * Dialog with a transparent window, card draws the white rounded panel, text and button style
 * TextViews, and dp converts dp sizes to pixels for the given activity. showReason returns a
 * non-cancelable card pinned near the top, and the caller closes it later through dismiss.
 * showSettings owns its dialog and reports its end only through closed. The shared settingsShowing
 * flag keeps a second settings dialog from opening while one is showing.
 */
package com.cyrivia.taro.nlmodules.acnpermissions

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 主线程 Dialog UI.
 */
internal object PermissionDialogs {
  /**
   * Set just before the settings dialog is shown and cleared when it is dismissed or fails to
   * show; while it is set, further showSettings calls return at once through closed.
   */
  private var settingsShowing = false

  /** 在顶部弹出权限申请说明小卡片,不可取消.activity 不可用或 show 失败时返回 null. */
  fun showReason(
    activity: Activity,
    kind: Kind,
  ): Dialog? {
    // Nothing is built for an activity that is finishing or destroyed, and the caller gets null.
    if (activity.isFinishing || activity.isDestroyed) return null
    val dialog = bare(activity)
    val root =
      card(activity, horizontal = 16, vertical = 14).apply {
        addView(
          text(activity, kind.title, 16f, TITLE, bold = true),
        )
        addView(
          text(activity, kind.reason, 14f, CONTENT).apply {
            setPadding(0, dp(activity, 6), 0, 0)
          },
        )
      }
    // The wrapping FrameLayout adds 12dp side margins, 4dp above and 8dp below, leaving room
    // around the card inside the full-width window.
    dialog.setContentView(wrap(activity, root, 12))
    dialog.setCancelable(false)
    // Only when the dialog has a window is it placed at the top, full width and without dimming,
    // so the screen behind stays visible while the system permission prompt is handled.
    dialog.window?.run {
      setGravity(Gravity.TOP)
      setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
      clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      // attributes is read, changed and assigned back because a change to y takes effect only once
      // the params are set on the window again; the card then sits 32dp below the top edge.
      val params = attributes
      params.y = dp(activity, 32)
      attributes = params
    }
    // If show throws, null is returned rather than a dialog that is not showing.
    return try {
      dialog.show()
      dialog
    } catch (_: Exception) {
      null
    }
  }

  /**
   * Does nothing for null or an already closed dialog, and swallows any exception from dismiss, so
   * cleanup code can call it unconditionally.
   */
  fun dismiss(dialog: Dialog?) {
    try {
      if (dialog?.isShowing == true) dialog.dismiss()
    } catch (_: Exception) {
    }
  }

  /** 弹去设置引导框;已在显示或 activity 不可用时直接回调 closed.关闭后也回调 closed. */
  fun showSettings(
    activity: Activity,
    kind: Kind,
    openSettings: () -> Unit,
    closed: () -> Unit,
  ) {
    // closed runs once for every call: here at once, later from the dismiss listener, or in the
    // catch below if show fails.
    if (settingsShowing || activity.isFinishing || activity.isDestroyed) {
      closed()
      return
    }
    val dialog = bare(activity)
    val root =
      card(activity, horizontal = 24, vertical = 20).apply {
        addView(
          text(activity, kind.title, 17f, TITLE, bold = true).apply {
            gravity = Gravity.CENTER
          },
        )
        addView(
          text(
            activity,
            SettingsDialogText.MESSAGE,
            14f,
            HINT,
          ).apply {
            gravity = Gravity.CENTER
            setPadding(0, dp(activity, 8), 0, 0)
          },
        )

        // The buttons share the row equally because each has width 0 and weight 1. Each is 40dp
        // tall, and the 6dp end and start margins leave a 12dp gap between them.
        val row =
          LinearLayout(activity).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dp(activity, 20), 0, 0)
          }
        val cancel = button(activity, SettingsDialogText.CANCEL, CONTENT, CANCEL_BG)
        val confirm = button(activity, SettingsDialogText.CONFIRM, "#FFFFFF", PRIMARY)
        row.addView(
          cancel,
          LinearLayout
            .LayoutParams(
              0,
              dp(activity, 40),
              1f,
            ).apply { marginEnd = dp(activity, 6) },
        )
        row.addView(
          confirm,
          LinearLayout
            .LayoutParams(
              0,
              dp(activity, 40),
              1f,
            ).apply { marginStart = dp(activity, 6) },
        )
        addView(row)

        // Cancel only dismisses, and the dismiss listener then clears the flag and calls closed.
        cancel.setOnClickListener { dialog.dismiss() }
        confirm.setOnClickListener {
          // dismiss runs in finally, so the dialog closes and closed fires even if openSettings
          // throws; the exception still propagates.
          try {
            openSettings()
          } finally {
            dialog.dismiss()
          }
        }
      }
    dialog.setContentView(root)
    // A back press may cancel the dialog, which also ends in the dismiss listener, while taps
    // outside do not close it.
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setOnDismissListener {
      settingsShowing = false
      closed()
    }
    // The dialog has a fixed 296dp width and a height that follows its content; this card has no
    // wrap, so this width alone sets its size.
    dialog.window?.setLayout(dp(activity, 296), WindowManager.LayoutParams.WRAP_CONTENT)
    try {
      settingsShowing = true
      dialog.show()
    } catch (_: Exception) {
      // The dismiss listener never runs for a dialog that failed to show, so the flag is reset and
      // closed is called here instead.
      settingsShowing = false
      closed()
    }
  }

  /**
   * With no title feature and a transparent window background, only the card's own rounded
   * drawable is visible.
   */
  private fun bare(activity: Activity) =
    Dialog(activity).apply {
      requestWindowFeature(Window.FEATURE_NO_TITLE)
      window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

  /**
   * horizontal and vertical are dp values, each applied to both opposite sides as padding.
   */
  private fun card(
    activity: Activity,
    horizontal: Int,
    vertical: Int,
  ): LinearLayout =
    LinearLayout(activity).apply {
      orientation = LinearLayout.VERTICAL
      setPadding(
        dp(
          activity,
          horizontal,
        ),
        dp(activity, vertical),
        dp(activity, horizontal),
        dp(activity, vertical),
      )
      background =
        GradientDrawable().apply {
          setColor(Color.WHITE)
          cornerRadius = dp(activity, 12).toFloat()
        }
      elevation = dp(activity, 4).toFloat()
    }

  /**
   * margin is the left and right padding in dp, while top and bottom are fixed; the child fills
   * the width and wraps its height.
   */
  private fun wrap(
    activity: Activity,
    child: View,
    margin: Int,
  ): FrameLayout =
    FrameLayout(activity).apply {
      setPadding(dp(activity, margin), dp(activity, 4), dp(activity, margin), dp(activity, 8))
      addView(child, FrameLayout.LayoutParams(-1, -2))
    }

  /**
   * hex must be a string that Color.parseColor accepts, or the call throws.
   */
  private fun text(
    activity: Activity,
    value: String,
    sp: Float,
    hex: String,
    bold: Boolean = false,
  ): TextView =
    TextView(activity).apply {
      text = value
      textSize = sp
      setTextColor(Color.parseColor(hex))
      if (bold) typeface = Typeface.DEFAULT_BOLD
    }

  /**
   * The 20dp corner radius is half of the 40dp height the row gives each button.
   */
  private fun button(
    activity: Activity,
    value: String,
    textHex: String,
    bgHex: String,
  ): TextView =
    TextView(activity).apply {
      text = value
      gravity = Gravity.CENTER
      textSize = 15f
      setTextColor(Color.parseColor(textHex))
      background =
        GradientDrawable().apply {
          setColor(Color.parseColor(bgHex))
          cornerRadius = dp(activity, 20).toFloat()
        }
    }

  /**
   * The result truncates toward zero: at density 2.75, 6dp is 16.5px and becomes 16, while 12dp is
   * exactly 33.
   */
  private fun dp(
    activity: Activity,
    value: Int,
  ): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), activity.resources.displayMetrics).toInt()

  private const val TITLE = "#262626"
  private const val CONTENT = "#404040"
  private const val HINT = "#8C8C8C"
  private const val PRIMARY = "#298BDC"
  private const val CANCEL_BG = "#F5F5F5"
}

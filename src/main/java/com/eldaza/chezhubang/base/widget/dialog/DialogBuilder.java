/*
 * Builds a dialog from one inflated layout instead of the platform's standard alert content,
 * keeping that layout in the builder and letting setters reshape it before or after showing. Most
 * setters find a child view by id, set its text, style or click handler, make it visible and
 * return the builder so calls can be chained. The inner DBAlertDialog owns the window: on show()
 * or showBottom() it puts the same inflated view into its window, stretches it to full width and
 * places it centred or at the bottom. Each button handler dismisses the dialog first and then
 * calls the caller's listener with a fixed button code. Back-key and outside-touch cancelling are
 * controlled separately.
 */
package com.eldaza.chezhubang.base.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.utils.ScreenUtils;

/**
 * One builder wraps exactly one dialog and one view tree, both created in the constructor and
 * never replaced, so a builder is meant to be configured and shown as a single dialog rather than
 * reused for different content.
 */
public class DialogBuilder {

	/**
	 * Kept for resource and screen lookups: the title's maximum height and the default side
	 * margins of setView(View) both read it.
	 */
	private Context mContext;
	/**
	 * Passed as the DialogInterface to every button callback, and checked by each handler before
	 * dismissing.
	 */
	private DBAlertDialog mDialog;
	/**
	 * Root of every findViewById call here; it becomes the window content only inside
	 * DBAlertDialog.show() or showBottom(), so ids that the layout lacks would fail in the setter,
	 * not at show time.
	 */
	private View mView;

	private int editBoxHintLength;


	public DialogBuilder(Context context) {
		this.mContext = context;
		mDialog = new DBAlertDialog(context);
		// Outside touches do not cancel by default; callers opt in with
		// setCanceledOnTouchOutside(true).
		mDialog.setCanceledOnTouchOutside(false);
		// Inflated with no parent, so the root carries no parent layout params until the window
		// adopts it as content.
		mView = LayoutInflater.from(context).inflate(R.layout.dialog_base_layout, null);
	}

	public DialogBuilder(Context context, int themeResId) {
		this.mContext = context;
		// Identical to the one-argument constructor except that the theme id is passed on to
		// AlertDialog, which affects the window style but not the inflated layout.
		mDialog = new DBAlertDialog(context, themeResId);
		mDialog.setCanceledOnTouchOutside(false);
		mView = LayoutInflater.from(context).inflate(R.layout.dialog_base_layout, null);
	}

	/**
	 * 设置dialog背景
	 * @param resId res资源id
	 */
	public DialogBuilder setBgStyle(int resId) {
		// The background goes on the inner layout_dialog_base layout, not on the window, whose
		// background show() replaces.
		LinearLayout linearLayout = mView.findViewById(R.id.layout_dialog_base);
		linearLayout.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置dialog外边距
	 * @param left 距离左边margin
	 * @param top 距离顶部margin
	 * @param right 距离右边margin
	 * @param bottom 距离底部margin
	 */
	public DialogBuilder setMargin(int left, int top, int right, int bottom) {
		LinearLayout linearLayout = mView.findViewById(R.id.layout_dialog_base);
		// New params replace whatever the layout gave this view, so its width becomes MATCH_PARENT
		// and its height WRAP_CONTENT regardless of the XML; margins are taken as pixels, for
		// example setMargin(40, 0, 40, 0) leaves 40 px on each side.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(left, top, right, bottom);
		linearLayout.setLayoutParams(layoutParams);
		return this;
	}

	/**
	 * 关闭对话框
	 */
	public void cancelDialog() {
		// Only a showing dialog is dismissed, so calling this before show() or twice in a row does
		// nothing; any exception thrown while dismissing is printed and swallowed, so callers
		// never see it.
		try {
			if(mDialog != null && mDialog.isShowing()) {
				mDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 设置标题
	 *
	 * @param stringId 提示内容的资源id
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setTitle(int stringId) {
		TextView tvTitle = (TextView) mView.findViewById(R.id.title);
		// The scrolling movement method lets a long title scroll inside its capped height instead
		// of pushing the buttons off screen.
		tvTitle.setMovementMethod(new ScrollingMovementMethod());
		tvTitle.setText(stringId);
		// The cap is three fifths of the screen height, multiplied before dividing, so a 1920 px
		// screen gives 1920 * 3 / 5 = 1152 px with truncation only at the end.
		tvTitle.setMaxHeight(ScreenUtils.getScreenHeight(mContext) * 3 / 5);
		// Visibility matters beyond display: show() and showBottom() test whether the title is
		// GONE to decide about the topmargin view.
		tvTitle.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置标题
	 *
	 * @param title 标题对应字符串
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setTitle(CharSequence title) {
		TextView tvTitle = (TextView) mView.findViewById(R.id.title);
		tvTitle.setMovementMethod(new ScrollingMovementMethod());
		// Same as the resource-id overload, applied to a CharSequence.
		tvTitle.setText(title);
		tvTitle.setMaxHeight(ScreenUtils.getScreenHeight(mContext) * 3 / 5);
		tvTitle.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置标题文字大小
	 *
	 * @param sp 标题文字大小
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setTitleSize(int sp) {
		TextView tvTitle = (TextView) mView.findViewById(R.id.title);
		// TextView.setTextSize(float) treats the value as scaled pixels, so 16 means 16sp.
		tvTitle.setTextSize(sp);
		return this;
	}

	/**
	 * 设置标题文字布局
	 * @param gravity 标题文字布局
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setTitleGravity(int gravity) {
		TextView tvTitle = (TextView) mView.findViewById(R.id.title);
		tvTitle.setGravity(gravity);
		return this;
	}

	/**
	 * 设置对话框信息
	 *
	 * @param message 提示内容的资源id
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setMessage(int message) {
		TextView tvMessage = (TextView) mView.findViewById(R.id.desc);
		// Unlike the title, the message gets scrolling but no maximum height, so its height is
		// whatever the layout allows.
		tvMessage.setMovementMethod(new ScrollingMovementMethod());
		tvMessage.setText(message);
		// Making the message visible is what lets show() turn on the topmargin view when no title
		// is set.
		tvMessage.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置对话框信息
	 *
	 * @param message 提示内容的字符串
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setMessage(CharSequence message) {
		TextView tvMessage = (TextView) mView.findViewById(R.id.desc);
		tvMessage.setMovementMethod(new ScrollingMovementMethod());
		tvMessage.setText(message);
		tvMessage.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置对话框内容布局
	 * @param gravity 对话框内容布局
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setMessageGravity(int gravity) {
		TextView tvMessage = (TextView) mView.findViewById(R.id.desc);
		tvMessage.setGravity(gravity);
		return this;
	}

	/**
	 * 设置对话框信息文字大小
	 *
	 * @param sp 信息文字大小
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setMessageSize(int sp) {
		TextView tvDesc = (TextView) mView.findViewById(R.id.desc);
		tvDesc.setTextSize(sp);
		return this;
	}

	/**
	 * 设置对话框信息文字颜色
	 *
	 * @param color
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setMessageColor(int color) {
		TextView tvDesc = (TextView) mView.findViewById(R.id.desc);
		// The argument is a resolved colour value, not a colour resource id, because
		// TextView.setTextColor(int) takes a colour.
		tvDesc.setTextColor(color);
		return this;
	}

	/**
	 * 设置中间主图片
	 *
	 * @param iconId 图片资源id
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setIcon(int iconId) {
		ImageView ivIcon = (ImageView) mView.findViewById(R.id.icon);
		// The icon view is shown only once one of the setIcon overloads runs.
		ivIcon.setImageResource(iconId);
		ivIcon.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置中间主图片
	 *
	 * @param drawable 图片{@link Drawable}
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setIcon(Drawable drawable) {
		ImageView ivIcon = (ImageView) mView.findViewById(R.id.icon);
		ivIcon.setImageDrawable(drawable);
		ivIcon.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置中部顶部图片
	 *
	 * @param drawable 图片{@link Drawable}
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setTopIcon(Drawable drawable) {
		ImageView ivIcon = (ImageView) mView.findViewById(R.id.topIcon);
		// topIcon is a different ImageView from icon, so both may be shown at once.
		ivIcon.setImageDrawable(drawable);
		ivIcon.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置中部顶部图片
	 *
	 * @param iconId
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setTopIcon(int iconId) {
		ImageView ivIcon = (ImageView) mView.findViewById(R.id.topIcon);
		ivIcon.setImageResource(iconId);
		ivIcon.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 输入框提示文字
	 */
	public DialogBuilder setEditBoxHint(int stringId) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		// This and the other edit-box setters that call setVisibility reveal the input box as a
		// side effect, so no separate call is needed.
		etEditBoxContent.setHint(stringId);
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 输入框提示文字
	 */
	public DialogBuilder setEditBoxHint(CharSequence stringId) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		etEditBoxContent.setHint(stringId);
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 输入框提示文字颜色
	 */
	public DialogBuilder setEditBoxHintColor(int colorId) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		// TextView.setHintTextColor(int) takes a colour value, so despite its name colorId must
		// already be resolved.
		etEditBoxContent.setHintTextColor(colorId);
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 显示输入框
	 */
	public DialogBuilder setEditBoxContent() {
		// Only reveals the input box; hint, colour and limits keep their layout values.
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置输入框最大输入长度
	 */
	public DialogBuilder setEditBoxHintLength(int length) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		// setFilters replaces every existing filter, including any length limit from the layout,
		// with this one; with length 6 a seventh typed character is dropped.
		etEditBoxContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置输入框输入内容颜色
	 */
	public DialogBuilder setEditBoxContentColor(int colorId) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		// Like the hint colour, the argument is a colour value, not a resource id.
		etEditBoxContent.setTextColor(colorId);
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置输入框内容字体大小
	 */
	public DialogBuilder setEditBoxContentSize(int sp) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		etEditBoxContent.setTextSize(sp);
		etEditBoxContent.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置输入框内容文字位置
	 */
	public DialogBuilder setEditBoxContentGravity(int gravity) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		// Does not touch visibility, so on its own it leaves a hidden box hidden.
		etEditBoxContent.setGravity(gravity);
		return this;
	}

	/**
	 * 设置输入框内容是否是密码方式
	 */
	public DialogBuilder setEditBoxPassword(boolean isPassword) {
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		if (isPassword) {
			// The input type is replaced as a whole, so any class or flags from the layout, such
			// as a number class, are lost; true yields masked text and false plain text.
			etEditBoxContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		} else {
			etEditBoxContent.setInputType(InputType.TYPE_CLASS_TEXT);
		}
		return this;
	}

	/**
	 * 获取输入框内容
	 */
	public String getEditBoxContent() {
		// Reads the view directly, so it also works after the dialog is dismissed and returns an
		// empty string if nothing was typed.
		EditText etEditBoxContent = (EditText) mView.findViewById(R.id.edit_box_content);
		return etEditBoxContent.getText().toString();
	}

	/**
	 * 设置 右边按钮
	 *
	 * @param btnStringId 按钮名称资源id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setConfirmButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		// The divider view is shown whenever any of the confirm, cancel, neutral or extend buttons
		// is set.
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView tvSure = (TextView) mView.findViewById(R.id.sure);
		tvSure.setText(btnStringId);
		tvSure.setVisibility(View.VISIBLE);
		// Setting a new click handler replaces the previous one, so calling this twice keeps only
		// the last text and listener.
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal happens before the callback, so the listener runs with the dialog
				// already closed and reading getEditBoxContent() there still works because the
				// view tree is kept.
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// A null listener is accepted; the button then only closes the dialog.
				if (onClickListener != null) {
					// The code passed is BUTTON_POSITIVE, which is -1.
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置 右边按钮
	 *
	 * @param btnString 按钮名称对应的字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setConfirmButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView tvSure = (TextView) mView.findViewById(R.id.sure);
		tvSure.setText(btnString);
		tvSure.setVisibility(View.VISIBLE);
		// Same flow as the resource-id overload: dismiss if showing, then report BUTTON_POSITIVE
		// to a non-null listener.
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 确定按钮背景和文字颜色
	 * @param resId res 资源id
	 * @param colorId 文字颜色
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setConfirmButtonBG(int resId, int colorId) {
		TextView tvSure = mView.findViewById(R.id.sure);
		// colorId is a colour value; the button is not made visible here, so this only has an
		// effect alongside setConfirmButton.
		tvSure.setTextColor(colorId);
		tvSure.setBackgroundResource(resId);
		return this;
	}


	/**
	 * 取消按钮背景和文字颜色
	 * @param resId res 资源id
	 * @param colorId 文字颜色
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setCancelButtonBG(int resId, int colorId) {
		TextView tvSure = mView.findViewById(R.id.cancel);
		// Styles the cancel view, the same one setCancelButton fills in; it does not reveal it.
		tvSure.setTextColor(colorId);
		tvSure.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置 取消按钮
	 *
	 * @param btnStringId 按钮名称对应id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setCancelButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView tvCancel = (TextView) mView.findViewById(R.id.cancel);
		tvCancel.setText(btnStringId);
		tvCancel.setVisibility(View.VISIBLE);
		// Same dismiss-then-callback flow as the confirm button, reporting BUTTON_NEGATIVE (-2).
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置 取消按钮
	 *
	 * @param btnString 按钮名称对应字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setCancelButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView tvCancel = (TextView) mView.findViewById(R.id.cancel);
		tvCancel.setText(btnString);
		tvCancel.setVisibility(View.VISIBLE);
		// Same flow as the resource-id overload, again reporting BUTTON_NEGATIVE.
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置 中 按钮
	 *
	 * @param btnStringId 按钮名称对应id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setNeutralButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView btnNeutral = (TextView) mView.findViewById(R.id.Neutral);
		btnNeutral.setText(btnStringId);
		btnNeutral.setVisibility(View.VISIBLE);
		// The neutral view reports BUTTON_NEUTRAL (-3) after dismissing.
		btnNeutral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_NEUTRAL);
				}
			}
		});
		return this;
	}

	/**
	 * 设置 中 按钮
	 *
	 * @param btnString 按钮名称对应字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setNeutralButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView btnNeutral = (TextView) mView.findViewById(R.id.Neutral);
		btnNeutral.setText(btnString);
		btnNeutral.setVisibility(View.VISIBLE);
		// Same flow as the resource-id overload, reporting BUTTON_NEUTRAL.
		btnNeutral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_NEUTRAL);
				}
			}
		});
		return this;
	}

	/**
	 * 设置扩展按钮
	 *
	 * @param btnStringId 按钮名称对应id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setExtendButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView btnExtend = (TextView) mView.findViewById(R.id.extend);
		btnExtend.setText(btnStringId);
		btnExtend.setVisibility(View.VISIBLE);
		// The extend view reports BUTTON_POSITIVE, the same code as the confirm button, so one
		// listener shared by both cannot tell them apart by the code alone.
		btnExtend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置扩展按钮
	 *
	 * @param btnString 按钮名称对应字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setExtendButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.line).setVisibility(View.VISIBLE);
		TextView btnExtend = (TextView) mView.findViewById(R.id.extend);
		btnExtend.setText(btnString);
		btnExtend.setVisibility(View.VISIBLE);
		// Same flow as the resource-id overload, also reporting BUTTON_POSITIVE.
		btnExtend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置独立按钮
	 *
	 * @param btnStringId 按钮名称对应id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setIndependentButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		// Unlike the row buttons, this does not show the divider view; it reports BUTTON_POSITIVE
		// after dismissing.
		TextView btnExtend = (TextView) mView.findViewById(R.id.btn_independent);
		btnExtend.setText(btnStringId);
		btnExtend.setVisibility(View.VISIBLE);
		btnExtend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置独立按钮
	 *
	 * @param btnString 按钮名称对应字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setIndependentButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		// Same flow as the resource-id overload, reporting BUTTON_POSITIVE.
		TextView btnExtend = (TextView) mView.findViewById(R.id.btn_independent);
		btnExtend.setText(btnString);
		btnExtend.setVisibility(View.VISIBLE);
		btnExtend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置独立按钮背景
	 *
	 * @param resId 按钮背景
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setIndependentButtonBg(int resId) {
		TextView btnExtend = mView.findViewById(R.id.btn_independent);
		// Only the background changes; visibility and text come from setIndependentButton.
		btnExtend.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置 右边按钮
	 *
	 * @param btnStringId 按钮名称对应的资源id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleConfirmButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		// The simple buttons live in their own container, layout_simple_btn, which is revealed
		// here instead of the divider, and use views separate from sure and cancel.
		mView.findViewById(R.id.layout_simple_btn).setVisibility(View.VISIBLE);
		TextView tvSure = (TextView) mView.findViewById(R.id.simple_sure);
		tvSure.setText(btnStringId);
		tvSure.setVisibility(View.VISIBLE);
		// Same dismiss-then-callback flow, reporting BUTTON_POSITIVE.
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置 右边按钮
	 *
	 * @param btnString 按钮名称对应字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleConfirmButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.layout_simple_btn).setVisibility(View.VISIBLE);
		TextView tvSure = (TextView) mView.findViewById(R.id.simple_sure);
		tvSure.setText(btnString);
		tvSure.setVisibility(View.VISIBLE);
		// Same flow as the resource-id overload, reporting BUTTON_POSITIVE.
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_POSITIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置简单确定按钮背景
	 * @param resId 按钮背景
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleConfirmButtonBG(int resId) {
		TextView tvSure = (TextView) mView.findViewById(R.id.simple_sure);
		tvSure.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置简单确定按钮文字颜色
	 * @param colorId 文字颜色
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleConfirmButtonTextColor(int colorId) {
		TextView tvSure = (TextView) mView.findViewById(R.id.simple_sure);
		// Takes a colour value, passed straight to TextView.setTextColor(int).
		tvSure.setTextColor(colorId);
		return this;
	}

	/**
	 * 设置 取消按钮
	 *
	 * @param btnStringId 按钮名称对应资源id
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleCancelButton(int btnStringId, final DialogInterface.OnClickListener onClickListener) {
		// Reveals the same simple-button container as setSimpleConfirmButton, so either button
		// alone makes it visible.
		mView.findViewById(R.id.layout_simple_btn).setVisibility(View.VISIBLE);
		TextView tvCancel = (TextView) mView.findViewById(R.id.simple_cancel);
		tvCancel.setText(btnStringId);
		tvCancel.setVisibility(View.VISIBLE);
		// Same dismiss-then-callback flow, reporting BUTTON_NEGATIVE.
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置 取消按钮
	 *
	 * @param btnString 按钮名称对应字符串
	 * @param onClickListener ((DialogInterface)点击的对话框,(int)按钮编号);
	 *                        -1(DialogInterface.BUTTON_POSITIVE);
	 *                        -2(DialogInterface.BUTTON_NEGATIVE);
	 *                        -3(DialogInterface.BUTTON_NEUTRAL)
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleCancelButton(CharSequence btnString, final DialogInterface.OnClickListener onClickListener) {
		mView.findViewById(R.id.layout_simple_btn).setVisibility(View.VISIBLE);
		TextView tvCancel = (TextView) mView.findViewById(R.id.simple_cancel);
		tvCancel.setText(btnString);
		tvCancel.setVisibility(View.VISIBLE);
		// Same flow as the resource-id overload, reporting BUTTON_NEGATIVE.
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mDialog.isShowing()) {
					try {
						if(mDialog != null && mDialog.isShowing()) {
							mDialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (onClickListener != null) {
					onClickListener.onClick(mDialog, DialogInterface.BUTTON_NEGATIVE);
				}
			}
		});
		return this;
	}

	/**
	 * 设置简单取消按钮背景
	 * @param resId 按钮背景
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleCancelButtonBG(int resId) {
		TextView tvCancel = (TextView) mView.findViewById(R.id.simple_cancel);
		tvCancel.setBackgroundResource(resId);
		return this;
	}

	/**
	 * 设置简单取消按钮文字颜色
	 * @param colorId 文字颜色
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setSimpleCancelButtonTextColor(int colorId) {
		TextView tvCancel = (TextView) mView.findViewById(R.id.simple_cancel);
		// Takes a colour value, not a resource id.
		tvCancel.setTextColor(colorId);
		return this;
	}

	/**
	 * 设置对话框是否可取消
	 *
	 * @param isDismiss 传入true可取消；传入false不可取消
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setCancelable(boolean isDismiss) {
		// This is the framework flag; the back key also depends on the separate flag set by
		// setCouldCancelable, and only cancels when both allow it.
		mDialog.setCancelable(isDismiss);
		return this;
	}

	/**
	 * 取消监听
	 *
	 * @param onCancelListener
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
		// Fires only on cancellation, such as the back key or an outside touch; the button
		// handlers call dismiss(), so they trigger the dismiss listener but not this one.
		mDialog.setOnCancelListener(onCancelListener);
		return this;
	}

	/**
	 * 添加自定义内容
	 *
	 * @param view 自定义view布局
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setView(View view) {
		// getDimension returns pixels as a float, truncated here to int for the left and right
		// margins.
		setView(view, (int)mContext.getResources().getDimension(R.dimen.space_20),
				(int)mContext.getResources().getDimension(R.dimen.space_20));
		return this;
	}

	/**
	 * 添加自定义内容
	 *
	 * @param view 自定义view布局
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setViewNoPadding(View view) {
		// Zero margins let the view span the full width of its container.
		setView(view, 0, 0);
		return this;
	}

	/**
	 * 添加自定义内容
	 *
	 * @param view 自定义view布局
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setView(View view, int leftMarOrPing, int rightMarOrPing) {
		// The view is added to custom_view with addView, so repeated calls stack views, and a view
		// that already has a parent makes addView throw IllegalStateException.
		ViewGroup customView = mView.findViewById(R.id.custom_view);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = leftMarOrPing;
		layoutParams.rightMargin = rightMarOrPing;
		customView.addView(view, layoutParams);
		customView.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * 设置自定义布局，边距参数未使用
	 * @param view 自定义view
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setView(View view, int left, int top, int right, int bottom) {
		// The view goes into layoutContainer, a different container from the one used by the
		// three-argument setView.
		RelativeLayout container = mView.findViewById(R.id.layoutContainer);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		container.addView(view, layoutParams);
		container.setVisibility(View.VISIBLE);
		return this;
	}


	/**
	 * 显示对话框
	 *
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder show() {
		TextView tvDesc = mView.findViewById(R.id.desc);
		TextView title = mView.findViewById(R.id.title);
		// topmargin is shown only when the message is visible and the title is GONE: setMessage
		// alone reveals it, setTitle plus setMessage does not. It is never hidden again, so a
		// later setTitle leaves both visible.
		if(tvDesc.getVisibility() == View.VISIBLE && title.getVisibility() == View.GONE){
			mView.findViewById(R.id.topmargin).setVisibility(View.VISIBLE);
		}
		// Delegates to DBAlertDialog.show(), which returns silently when the context is not an
		// Activity or is finishing.
		mDialog.show();
		return this;
	}

	/**
	 * 在底部显示对话框
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder showBottom() {
		TextView tvDesc = mView.findViewById(R.id.desc);
		TextView title = mView.findViewById(R.id.title);
		// Same topmargin rule as show().
		if(tvDesc.getVisibility() == View.VISIBLE && title.getVisibility() == View.GONE){
			mView.findViewById(R.id.topmargin).setVisibility(View.VISIBLE);
		}
		// Unlike show(), this path does not require an Activity context.
		mDialog.showBottom();
		return this;
	}

	/**
	 * 设置消失监听
	 *
	 * @param onDismissListener
	 * @return{@link DialogBuilder}
	 */
	public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
		// Fires for button clicks, which dismiss, and for cancellations, since cancelling also
		// dismisses.
		mDialog.setOnDismissListener(onDismissListener);
		return this;
	}

	/**
	 * 设置点击窗体外取消dialog
	 */
	public DialogBuilder setCanceledOnTouchOutside(boolean isCan){
		// The framework's setCanceledOnTouchOutside(true) also turns the dialog's cancelable flag
		// on, so it can undo an earlier setCancelable(false).
		mDialog.setCanceledOnTouchOutside(isCan);
		return this;
	}

	/**
	 * 设置返回键是否可以用
	 */
	public DialogBuilder setCouldCancelable(boolean isCan){
		// Sets only the back-key flag of DBAlertDialog. An outside touch is still governed by
		// setCanceledOnTouchOutside.
		mDialog.setCouldCancelable(isCan);
		return this;
	}

	/**
	 * @see android.app.Dialog#isShowing()
	 * @return 是否正在显示DB的对话框
	 */
	public boolean isShowing() {
		// Stays false if show() returned early because the context was not a usable Activity.
		return mDialog.isShowing();
	}

	/**
	 * Declared as a non-static inner class so its show methods can install the builder's mView as
	 * window content.
	 */
	public class DBAlertDialog extends AlertDialog {

		/**
		 * Kept so both show methods can check whether the context is an Activity and whether that
		 * Activity is finishing.
		 */
		private Context mContext;

		/**
		 * 返回键是否可以取消掉对话框
		 */
		private boolean cancelable = true;

		protected DBAlertDialog(Context context) {
			super(context);
			mContext = context;
		}

		protected DBAlertDialog(Context context, int themeResId) {
			super(context, themeResId);
			mContext = context;
		}

		@Override
		public void show() {

			try {
				// A builder made from a non-Activity context never shows through this method; the
				// call simply returns.
				if(!(mContext instanceof Activity)) {
					return;
				}
				if(((Activity)mContext).isFinishing()) {
					return;
				}
				// super.show() runs first because AlertDialog installs its own content while being
				// shown, so setting mView earlier would be overwritten.
				super.show();
				getWindow().setContentView(mView);
				WindowManager.LayoutParams alertParams = getWindow().getAttributes();
				// Full width makes the inner layout's margins, not the window's default width, set
				// the dialog's horizontal size.
				alertParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				getWindow().setAttributes(alertParams);
				getWindow().setGravity(Gravity.CENTER);
				getWindow().setBackgroundDrawable(null);
				// The window's own background is replaced with the base_translate colour, so what
				// shows around the content comes from that colour and the inner layout's
				// background.
				getWindow().setBackgroundDrawableResource(R.color.base_translate);
				// AlertDialog sets this flag when its own content has no text editor, which would
				// keep the soft keyboard from opening for the input box inside mView.
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			} catch (Exception e) {
				// Any exception while showing, such as a BadTokenException from a window that is
				// gone, is printed and swallowed, so the call just appears to do nothing.
				e.printStackTrace();
			}
		}

		public void showBottom() {
			try {
				// Unlike show(), this goes on for a non-Activity context. Only a finishing
				// Activity stops it.
				if(mContext instanceof Activity) {
					if(((Activity)mContext).isFinishing()) {
						return;
					}
				}
				super.show();
				getWindow().setContentView(mView);
				WindowManager.LayoutParams alertParams = getWindow().getAttributes();
				alertParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				getWindow().setAttributes(alertParams);
				// Bottom gravity plus the down_enter_down_exit_anim window animations place the
				// dialog at the bottom edge; only the background drawable is cleared, without the
				// colour that show() sets.
				getWindow().setGravity(Gravity.BOTTOM);
				getWindow().setBackgroundDrawable(null);
				getWindow().setWindowAnimations(R.style.down_enter_down_exit_anim);
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void setCouldCancelable(boolean isCan){
			this.cancelable = isCan;
		}

		@Override
		public void onBackPressed() {
			// Back is ignored only when this flag is false. It starts true and only the inner
			// setCouldCancelable changes it, which DialogBuilder.setCouldCancelable calls.
			if(cancelable){ //为true时表示允许取消显示框
				// The framework only cancels here if its own cancelable flag is also true, so
				// setCancelable(false) still blocks back when this flag is true.
				super.onBackPressed();
			}
		}

	}

}

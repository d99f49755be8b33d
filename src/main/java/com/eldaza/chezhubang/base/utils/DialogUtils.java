package com.eldaza.chezhubang.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StyleRes;

import com.bumptech.glide.Glide;
import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.comm.dialog.ICallBack;
import com.eldaza.chezhubang.base.comm.dialog.NormalDialog;
import com.eldaza.chezhubang.base.constant.WebCode;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.entity.InvoiceInfoReq;
import com.eldaza.chezhubang.base.widget.dialog.PermissionType;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

/**
 * Holds no state apart from the three static dialog references below, and every method is static.
 * Since the methods inflate views and show dialogs, they must be called on the UI thread.
 */
@NBSInstrumented
public class DialogUtils {
    /**
     * Holds the latest invoice dialog, set by showInvoiceDialog and dismissed by
     * closeInvoiceCommitDialog. A new showInvoiceDialog call overwrites this reference without
     * dismissing the previous dialog.
     */
    public static NormalDialog dialogInvoiceCommit;
    /**
     * Holds the latest permission hint. showDynamicPermissionDialog dismisses the previous one
     * before replacing it, so at most one dialog created through this field is showing at a time.
     */
    public static NormalDialog dialogPermission;
    /**
     * Holds the most recent order status dialog. The click handlers dismiss the dialog they were
     * attached to.
     */
    public static NormalDialog dialogOrderStatus;
    /**
     * Delegates with a null title, so the title view stays hidden and the layout placeholder keeps
     * its default visibility. The returned Dialog is discarded, so callers cannot dismiss it in
     * code.
     */
    public static void showOneBtn(final Context context, String message, String btn, final ICallBack.OneCallBack oneCallBack) {
        showOneBtnWithTitle(context,null,message,btn,oneCallBack);
    }


    /**
     * The context must be an Activity because it is cast before any other step, and any other
     * Context type throws ClassCastException. Returns null when the Activity is finishing,
     * otherwise the dialog that is already showing.
     */
    public static Dialog showOneBtnWithTitle(final Context context, String title, String message, String btn, final ICallBack.OneCallBack oneCallBack) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dlg = createDialog(context, R.style.commDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_btn_one, null);
        TextView textTV = view.findViewById(R.id.tv_dialog_message);
        textTV.setText(message);
        TextView btnTV = view.findViewById(R.id.tv_center);
        // A null or empty btn leaves the button text defined in the layout.
        if(!TextUtils.isEmpty(btn)){
            btnTV.setText(btn);
        }

        // With a title, the title view is shown in place of the placeholder. Without one, the
        // layout's default visibility for both views is kept.
        if (!TextUtils.isEmpty(title)) {
            TextView titleTV = view.findViewById(R.id.tv_title);
            View placeHolder = view.findViewById(R.id.placeHolder);
            titleTV.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
            titleTV.setText(title);
        }

        // The callback runs before dismiss, so it still sees the dialog open. With a null
        // callback, the button only closes the dialog.
        btnTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != oneCallBack) {
                oneCallBack.clickCenter();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }






    /**
     * Delegates with a null title, and the next overload then sets both button colours to the base
     * 333333 colour.
     */
    public static void showTwoBtn(final Context context, String message, String leftBtn, String rightBtn, final ICallBack.TwoCallBack twoCallBack) {
        showTwoBtnWithTitle(context,null,message,leftBtn,rightBtn,twoCallBack);
    }

    /**
     * Delegates with a null title. Both messages keep their spans because they are set as
     * CharSequence, not parsed as HTML.
     */
    public static void showSpanTwoBtn(final Context context, SpannableStringBuilder message,SpannableStringBuilder message1, String leftBtn, String rightBtn, final ICallBack.TwoCallBack twoCallBack) {
        showSpanTwoBtnWithTitle(context,null,message,message1,leftBtn,rightBtn,twoCallBack);
    }

    /**
     * Resolves the base 333333 colour resource once for each button. Resources.getColor(int) is
     * the form without a theme, so any theme attributes in that colour are not applied.
     */
    public static void showTwoBtnWithTitle(final Context context, String title, String message, String leftBtn, String rightBtn, final ICallBack.TwoCallBack twoCallBack) {
        showTwoBtnWithTitle(context,title,message,leftBtn,rightBtn,
                context.getResources().getColor(R.color.base_color_333333),
                context.getResources().getColor(R.color.base_color_333333),twoCallBack);
    }

    /**
     * 传统双按钮弹框
     * @param context
     * @param title
     * @param message
     * @param leftBtn
     * @param rightBtn
     * @param leftBtnColor
     * @param rightBtnColor
     * @param twoCallBack
     */
    public static Dialog showTwoBtnWithTitle(final Context context, String title, String message, String leftBtn, String rightBtn,
                                       int leftBtnColor, int rightBtnColor, final ICallBack.TwoCallBack twoCallBack) {
        // Fixes isShow to true, so a dialog returned from this overload is already on screen.
        return showTwoBtnWithTitle(context,title,message,leftBtn,rightBtn,leftBtnColor,rightBtnColor,twoCallBack,true);
    }


    /**
     * 是否展示先
     * @param context
     * @param title
     * @param message
     * @param leftBtn
     * @param rightBtn
     * @param leftBtnColor
     * @param rightBtnColor
     * @param twoCallBack
     * @param isShow
     * @return
     */
    public static Dialog showTwoBtnWithTitle(final Context context, String title, String message, String leftBtn, String rightBtn,
                                       int leftBtnColor, int rightBtnColor, final ICallBack.TwoCallBack twoCallBack, boolean isShow) {
        // The same Activity cast and finishing check as the other builders apply. A finishing
        // Activity yields null even when isShow is false.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dlg = createDialog(context,R.style.commDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_btn_two, null);

        LinearLayout copyllContent=view.findViewById(R.id.ll_content);

        // An empty or null message hides the whole content block, so a title-only prompt has no
        // blank gap. The text is still set below, as an empty string.
        if(TextUtils.isEmpty(message)){
            copyllContent.setVisibility(View.GONE);
        }
        TextView textTV = view.findViewById(R.id.tv_dialog_message);
        // The message is parsed as HTML so callers can pass markup. For example, "line1<br>line2"
        // renders on two lines. A null message becomes "" before parsing.
        textTV.setText(Html.fromHtml(message == null ? "" : message));

        if (!TextUtils.isEmpty(title)) {
            TextView titleTV = view.findViewById(R.id.tv_title);
            View placeHolder = view.findViewById(R.id.placeHolder);
            titleTV.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
            titleTV.setText(title);
        }
        // The colour is applied only together with a non-empty label. With an empty label, the
        // layout's text and colour both stay.
        if(!TextUtils.isEmpty(leftBtn)) {
            TextView leftBtnTV = view.findViewById(R.id.tv_left);
            leftBtnTV.setText(leftBtn);
            leftBtnTV.setTextColor(leftBtnColor);
        }
        if(!TextUtils.isEmpty(rightBtn)) {
            TextView rightBtnTV = view.findViewById(R.id.tv_right);
            rightBtnTV.setText(rightBtn );
            rightBtnTV.setTextColor(rightBtnColor);
        }
        // Listeners are attached to the rl_left and rl_right containers rather than the TextViews,
        // so the whole button area responds to taps.
        view.findViewById(R.id.rl_left).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != twoCallBack) {
                twoCallBack.clickLeft();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.rl_right).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (twoCallBack != null) {
                twoCallBack.clickRight();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        // With isShow false, the dialog is fully built and returned unshown, so the caller decides
        // when to call show(). The finishing check ran at build time, not at show time.
        if (isShow)dlg.show();
        return dlg;
    }


    /**
     * 未支付的订单只需要点击一个按钮返回
     * @return
     */
    public static Dialog showOneBtnWithTitleFreeze(String orderID, final Context context, String title, String message
                                         ,String leftBtn
                                         ,String rightBtn
                                          , final ICallBack.TwoCallBack twoCallBack) {

        // Requires an Activity context, which is cast here and again by the right button handler
        // in two-button mode. Returns null when the Activity is finishing.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dlg = createDialog(context,R.style.commDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_freeze_one_button, null);

        TextView tvLeft = view.findViewById(R.id.tvLeft);
        TextView tvRight = view.findViewById(R.id.tvRight);
        View viewLine = view.findViewById(R.id.viewLine);

        TextView textTV = view.findViewById(R.id.tv_dialog_message);
        textTV.setText(message);

        // The mode depends only on leftBtn. A non-empty value shows both buttons with both labels.
        // An empty value hides the left button and the divider, and rightBtn is not applied, so
        // the right button keeps its layout text. For example, leftBtn "" and rightBtn "Back"
        // shows the layout's own label.
        if (!TextUtils.isEmpty(leftBtn)){
            tvLeft.setText(leftBtn);
            tvRight.setText(rightBtn);
            tvLeft.setVisibility(View.VISIBLE);
        }else {
            viewLine.setVisibility(View.GONE);
            tvLeft.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(title)) {
            TextView titleTV = view.findViewById(R.id.tv_title);
            View placeHolder = view.findViewById(R.id.placeHolder);
            titleTV.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
            titleTV.setText(title);
        }

        tvRight.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // In two-button mode the right button dismisses the dialog and finishes the Activity
            // without calling clickRight. In single-button mode it runs clickRight and
            // then dismisses.
            if (!TextUtils.isEmpty(leftBtn)){
                dlg.dismiss();
                ((Activity)context).finish();
            }else {
                if (null != twoCallBack) {
                    twoCallBack.clickRight();
                }
                dlg.dismiss();
            }
            // Runs in both modes after the dismiss, and in two-button mode after finish() was
            // requested. It reports the order id, the title and the rightBtn argument, even in
            // single-button mode where that label was never displayed.
            TrackManager.INSTANCE.orderProcessPopupClick(orderID,title,rightBtn);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvLeft.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != twoCallBack) {
                twoCallBack.clickLeft();
            }
            dlg.dismiss();
            // Reports the left label after the callback and the dismiss have run.
            TrackManager.INSTANCE.orderProcessPopupClick(orderID,title,leftBtn);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        // Display is tracked only after show() succeeds, so the early null return for a finishing
        // Activity records nothing.
        TrackManager.INSTANCE.orderProcessPopupDisplay(orderID,title);
        return dlg;
    }



    /**
     * Builds a two-action prompt whose picture comes from the URL returned by
     * WebCode.getCarAuthImg. As with the nine-argument showTwoBtnWithTitle, isShow false returns
     * the dialog built but unshown.
     */
    public static Dialog showCarCerDialog(final Context context,final ICallBack.TwoCallBack twoCallBack,boolean isShow) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dlg = createDialog(context,R.style.commDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_carcer, null);
        ImageView backIV=view.findViewById(R.id.backIV);
        // Glide loads the image asynchronously and ties the request to the context's lifecycle, so
        // the dialog can appear before its picture does.
        Glide.with(context).load(WebCode.getCarAuthImg()).into(backIV);
        view.findViewById(R.id.leftLL).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != twoCallBack) {
                twoCallBack.clickLeft();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.rightLL).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (twoCallBack != null) {
                twoCallBack.clickRight();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        if (isShow)dlg.show();
        return dlg;
    }


    /**
     * A variant for styled text. Both SpannableStringBuilder messages are set directly without
     * HTML parsing, and button colours come from the layout. It returns nothing, so callers cannot
     * dismiss it from code.
     */
    public static void showSpanTwoBtnWithTitle(final Context context, String title,  SpannableStringBuilder message,SpannableStringBuilder message1, String leftBtn, String rightBtn, final ICallBack.TwoCallBack twoCallBack) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        final Dialog dlg = createDialog(context,R.style.commDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_btn_two, null);
        TextView textTV = view.findViewById(R.id.tv_dialog_message);
        textTV.setText(message);

        // The second message view is made visible whatever message1 holds, so a null or empty
        // message1 still occupies an empty line.
        TextView textTV1 = view.findViewById(R.id.tv_dialog_message1);
        textTV1.setVisibility(View.VISIBLE);
        textTV1.setText(message1);

        if (!TextUtils.isEmpty(title)) {
            TextView titleTV = view.findViewById(R.id.tv_title);
            View placeHolder = view.findViewById(R.id.placeHolder);
            titleTV.setVisibility(View.VISIBLE);
            placeHolder.setVisibility(View.GONE);
            titleTV.setText(title);
        }
        if(!TextUtils.isEmpty(leftBtn)) {
            TextView leftBtnTV = view.findViewById(R.id.tv_left);
            leftBtnTV.setText(leftBtn);
        }
        if(!TextUtils.isEmpty(rightBtn)) {
            TextView rightBtnTV = view.findViewById(R.id.tv_right);
            rightBtnTV.setText(rightBtn );
        }
        view.findViewById(R.id.rl_left).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != twoCallBack) {
                twoCallBack.clickLeft();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.rl_right).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (twoCallBack != null) {
                twoCallBack.clickRight();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
    }

    /**
     * Shows a full-width title and message panel. No outside-touch setting is made here, so that
     * behaviour is whatever NormalDialog configures.
     */
    public static void showExplainDialog(Context context, String title, String message) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.common_dlg_rule_explain, null);
        TextView titleTv = view.findViewById(R.id.title);
        TextView messageTv = view.findViewById(R.id.message);
        titleTv.setText(title);
        messageTv.setText(message);

        // NormalDialog receives the view and a width of FILL_PARENT, the older name for
        // MATCH_PARENT, with WRAP_CONTENT height. setContentView is still called below with the
        // same view.
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView closeIv = view.findViewById(R.id.iv_close);
        // iv_close is optional in this layout. When it is absent, the dialog has no close control
        // of its own.
        if (closeIv != null) {
            closeIv.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                dlg.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        dlg.setContentView(view);
        dlg.show();
    }

    /**
     * Returns null when the Activity is finishing. commitCallBack must be non-null because both
     * handlers call it without a check. Neither commit() nor share() dismisses the dialog, and
     * outside touches are disabled, so only iv_close closes it.
     */
    public static Dialog showImageDialog(Context context, String imageUrl,String isShareFlag, CommitCallBack commitCallBack) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_ad, null);
        ImageView adIv = view.findViewById(R.id.iv_show);
        Glide.with(context).load(imageUrl).into(adIv);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        ImageView closeIv = view.findViewById(R.id.iv_close);
        if (closeIv != null) {
            closeIv.setOnClickListener(v -> {
                NBSActionInstrumentation.onClickEventEnter(v);
                dlg.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        LinearLayout shareLL=view.findViewById(R.id.ll_share);

        // "1".equals is null-safe, so a null or any other flag value counts as not shareable. In
        // that case the share row keeps its layout visibility.
        if("1".equals(isShareFlag)){
            shareLL.setVisibility(View.VISIBLE);
        }


        // The share tap leaves the dialog open, so the caller closes it if needed.
        shareLL.setOnClickListener(v ->{
            NBSActionInstrumentation.onClickEventEnter(v);
            commitCallBack.share();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The image tap depends on the same flag. For example, flag "1" ignores the tap because
        // sharing is offered instead, while flag "0" or null calls commit().
        adIv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if(!"1".equals(isShareFlag)){
                commitCallBack.commit();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }



    /**
     * 修改车牌时的样式弹框
     * @param context
     * @param title
     * @param message
     * @param leftBtn
     * @param rightBtn
     * @param twoCallBack
     */
    public static Dialog showTwoBtnWithTitleCarNum(final Context context, String title, String message, String leftBtn, String rightBtn, final ICallBack.TwoCallBack twoCallBack) {
        // Uses a layout without a placeholder, so a non-empty title only makes the title view
        // visible. The buttons are the tv_left and tv_right TextViews themselves, and they keep
        // the text from the layout.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        final Dialog dlg = createDialog(context, R.style.commDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.base_car_num_dialog_btn_two, null);
        if (!TextUtils.isEmpty(title)) {
            TextView titleTV = view.findViewById(R.id.tv_title);
            titleTV.setVisibility(View.VISIBLE);
            titleTV.setText(title);
        }


        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (null != twoCallBack) {
                twoCallBack.clickLeft();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (twoCallBack != null) {
                twoCallBack.clickRight();
            }
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }

    /**
     * 提示弹框
     * @param context context
     */
    public static Dialog showAlertTipsDialog(final Context context) {
        // Shows fixed layout content. Outside touches are ignored, so only greateTV closes it.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_tips, null);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        TextView greateTV = view.findViewById(R.id.greateTV);
        greateTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }

    /**
     * Uses R.mipmap.close as the close icon and no close callback.
     */
    public static void showImageDialog(Context context, int resId) {
        showImageDialog(context, resId, R.mipmap.close);
    }

    /**
     * Delegates with a null closeRun, so the close button only dismisses.
     */
    public static void showImageDialog(Context context, int resId, int closeId) {
        showImageDialog(context, resId, closeId, null);
    }

    /**
     * resId is applied as the view background, not as the image source, so the drawable is
     * stretched to the ImageView's bounds.
     */
    public static void showImageDialog(Context context, int resId, int closeId, Runnable closeRun) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_image, null);
        ImageView adIv = view.findViewById(R.id.iv_show);
        adIv.setBackgroundResource(resId);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView closeIv = view.findViewById(R.id.iv_close);
        // iv_close is used without a null check, so this layout must contain it. closeId replaces
        // whatever icon the layout declares.
        closeIv.setImageResource(closeId);
        closeIv.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // closeRun runs before dismiss. A null closeRun is skipped.
            if (closeRun != null) closeRun.run();
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dlg.setContentView(view);
        dlg.show();
    }

    /**
     * Title, message and button label are set exactly as given. The listener receives the button
     * view, and dismiss runs after it regardless, so the listener cannot keep the dialog open.
     */
    public static Dialog showNormalTipsDialog(Context context, String title, String message, String btn, View.OnClickListener confirmListener) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_normal_tips, null);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        TextView titleTV = view.findViewById(R.id.tv_tips_title);
        TextView contentTV = view.findViewById(R.id.tv_tips_content);

        titleTV.setText(title);
        contentTV.setText(message);
        TextView confirmBtnTV = view.findViewById(R.id.tv_confirm);
        confirmBtnTV.setText(btn);

        confirmBtnTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (confirmListener != null) confirmListener.onClick(v);
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }

    /**
     * Follows the same flow as showNormalTipsDialog with a title, but inflates
     * comm_red_dlg_normal_tips instead.
     */
    public static Dialog showNormalTipsRedDialog(Context context, String title, String message, String btn, View.OnClickListener confirmListener) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_red_dlg_normal_tips, null);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        TextView titleTV = view.findViewById(R.id.tv_tips_title);
        TextView contentTV = view.findViewById(R.id.tv_tips_content);

        titleTV.setText(title);
        contentTV.setText(message);
        TextView confirmBtnTV = view.findViewById(R.id.tv_confirm);
        confirmBtnTV.setText(btn);

        confirmBtnTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            if (confirmListener != null) confirmListener.onClick(v);
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }


    /**
     * This overload sets only the message. The button text comes from the "know" layout, and
     * tapping the button only closes the dialog.
     */
    public static Dialog showNormalTipsDialog(Context context, String message) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_normal_tips_know, null);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        TextView contentTV = view.findViewById(R.id.tv_tips_content);
        contentTV.setText(message);
        TextView confirmBtnTV = view.findViewById(R.id.tv_confirm);
        confirmBtnTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }


    /**
     * Shares the "know" layout with the one-argument tips dialog. Here dismiss runs before
     * clickIKnow, the reverse of the other builders. callBack must be non-null because it is
     * called without a check.
     */
    public static Dialog showIKonwCallBackDialog(Context context, String message, IKnowCallBack callBack ) {
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_normal_tips_know, null);
        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        TextView contentTV = view.findViewById(R.id.tv_tips_content);
        contentTV.setText(message);
        TextView confirmBtnTV = view.findViewById(R.id.tv_confirm);
        confirmBtnTV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dlg.dismiss();
            callBack.clickIKnow();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }


    /**
     * 动态权限申请提示弹框
     */
    public static Dialog showDynamicPermissionDialog(Context context,PermissionType permissionType) {
        // Shows the hint with title, content and top image taken from permissionType. No button
        // here closes it, and outside touches are disabled. closePermissionDialog is the way this
        // class provides to close it.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_dynamic_permission, null);
        // The previous hint is dismissed before the field is overwritten, so its reference is not
        // lost while it is still showing.
        closePermissionDialog();
        dialogPermission = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,true);
        dialogPermission.setCanceledOnTouchOutside(false);
        Window win = dialogPermission.getWindow();
        // A dim amount of 0 removes the darkening behind the dialog, leaving the screen underneath
        // fully visible.
        win.setDimAmount(0);
        TextView tvHintNum=view.findViewById(R.id.tv_device_title);
        tvHintNum.setText(permissionType.getTitle());
        TextView tvDevice=view.findViewById(R.id.tv_device_describe);
        tvDevice.setText(permissionType.getContent());

        ImageView imageView=view.findViewById(R.id.im_bg_permission);
        imageView.setBackgroundResource(permissionType.getTop());

        dialogPermission.setContentView(view);
        dialogPermission.show();
        return dialogPermission;
    }

    /**
     * 展示警告框
     * @param dataList List<String>
     * @return Dialog
     */
    public static Dialog showAlertAdDialog(Context context,ArrayList<String> dataList, AdBannerCallBack mCallBack) {

        // Returns null when the Activity is finishing. Tapping a page reports its position to
        // mCallBack without dismissing the dialog, and a null mCallBack makes taps do nothing.
        // Only iv_ad_close closes the dialog, because outside touches are disabled.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dlg_multi_ad, null);
        final Banner bannerView = view.findViewById(R.id.bv_ad_banner);

        bannerView.setOnBannerListener((data, position) -> {
            if (mCallBack != null) mCallBack.commit(position);
        });
        // Each entry of dataList is a URL that Glide loads into the page's ImageView. start() is
        // chained after the adapter and the circle indicator are set.
        bannerView.setAdapter(new BannerImageAdapter<String>(dataList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(context).load(data).into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(context)).start();

        NormalDialog dlg = new NormalDialog(context, view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.setCanceledOnTouchOutside(false);
        ImageView closeIV = view.findViewById(R.id.iv_ad_close);
        if (closeIV != null) closeIV.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dlg.setContentView(view);
        dlg.show();
        return dlg;
    }

    /**
     * This builder has no finishing check and no Activity cast. infoReq must be non-null. The
     * commit button calls commitInvoice but leaves the dialog open, so the caller closes it
     * through closeInvoiceCommitDialog, while imClose dismisses it directly.
     */
    public static Dialog showInvoiceDialog(final Context context, InvoiceInfoReq infoReq, InvoiceCommitCallback commitCallback){
        View view=LayoutInflater.from(context).inflate(R.layout.base_dialog_invoice_commit,null);
        dialogInvoiceCommit=new NormalDialog(context,view,WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,true,true);
        // The close handler uses this local copy, so it dismisses its own instance even after a
        // later call has overwritten the static field.
        final NormalDialog invoiceDlg = dialogInvoiceCommit;

        TextView tvName=view.findViewById(R.id.tvName);
        TextView tvDutyCode=view.findViewById(R.id.tvDutyCode);
        TextView tvEmail=view.findViewById(R.id.tvEmail);

        TextView tvInvoice=view.findViewById(R.id.tvInvoice);
        tvInvoice.setText(infoReq.invoiceMsg);




        // Buyer name, tax number and email are displayed from infoReq as read-only text. The view
        // is passed to NormalDialog in the constructor, and no separate setContentView call is
        // made.
        tvName.setText(infoReq.getBuyerName());
        tvDutyCode.setText(infoReq.getBuyerTaxNo());
        tvEmail.setText(infoReq.getBuyerEmail());


        dialogInvoiceCommit.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.buCommit).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            commitCallback.commitInvoice();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.imClose).setOnClickListener(v ->{
            NBSActionInstrumentation.onClickEventEnter(v);
            invoiceDlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dialogInvoiceCommit.show();
        return dialogInvoiceCommit;
    }


    /**
     * 创建订单状态弹框
     * @param context
     */
    public static Dialog showOrderStatusDialog(Context context,int statusCode , OrderStatusCallback callback){

        // Returns null when the Activity is finishing. The dialog fills the screen (MATCH_PARENT
        // in both directions), and callback must be non-null because both action buttons call it
        // without a check.
        if (((Activity) context).isFinishing()) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.base_order_status_dialog, null);
        dialogOrderStatus=new NormalDialog(context,view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        final NormalDialog statusDlg = dialogOrderStatus;

        TextView tvContext = view.findViewById(R.id.tv_context);
        TextView tvRight = view.findViewById(R.id.tv_right);

        String strContext;
        String strRight;
        // Only statusCode 1 selects the charging-order text. Any other value, including 0, 2 or a
        // negative number, selects the unpaid-order text. For example, statusCode 2 shows the
        // "去支付" button.
        if (statusCode == 1){
            // 有正在充电订单
            strContext = "您有正在充电中的订单，是否查看？";
            strRight = "去查看";
        }else {
            // 有未支付订单
            strContext = "您有还未支付的订单，是否去支付？";
            strRight = "去支付";
        }
        tvContext.setText(strContext);
        tvRight.setText(strRight);

        // The close icon only dismisses and calls neither callback method.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            statusDlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each action calls the callback first and dismisses afterwards, so the callback runs
        // while the dialog is still showing.
        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            callback.left();
            statusDlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            callback.right();
            statusDlg.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        dialogOrderStatus.setCanceledOnTouchOutside(false);
        dialogOrderStatus.show();
        return dialogOrderStatus;
    }

    /**
     * The field is not cleared after dismissing, so repeated calls dismiss the same instance
     * again, which is harmless for an Android Dialog that is no longer showing.
     */
    public static void closeInvoiceCommitDialog(){
        if (null != dialogInvoiceCommit){
            dialogInvoiceCommit.dismiss();
        }
    }

    /**
     * 动态权限申请关闭
     */
    public static void closePermissionDialog(){
        // The field keeps the dismissed instance, and the next showDynamicPermissionDialog call
        // dismisses it again before replacing it.
        if (dialogPermission!=null){
            dialogPermission.dismiss();
        }
    }
    /**
     * Disables cancel-on-outside-touch only. The back key still cancels the dialog because
     * setCancelable is left at the Dialog default.
     */
    private static Dialog createDialog(Context context,@StyleRes int style){
        final Dialog dlg=new Dialog(context, style);
        dlg.setCanceledOnTouchOutside(false);
        return dlg;
    }



    /**
     * Used by the URL showImageDialog: commit() fires on image taps when sharing is off, and
     * share() fires on share-row taps. Neither is followed by a dismiss.
     */
    public  interface CommitCallBack{
          void commit();
          void share();
    }

    /**
     * Called on every tap of the commit button while the invoice dialog stays open.
     */
    public interface InvoiceCommitCallback{
          void commitInvoice();
    }

    /**
     * Called after the "know" dialog has already been dismissed.
     */
    public  interface  IKnowCallBack{
          void clickIKnow();
    }

    /**
     * Receives the position of the tapped banner page, and the ad dialog stays open.
     */
    public interface  AdBannerCallBack{
         void commit(int position);
    }

    /**
     * Both methods run before the order status dialog is dismissed, and the close icon triggers
     * neither.
     */
    public interface OrderStatusCallback{
        //dialog left按钮的回调
        void left();
        //dialog right按钮的回调
        void right();
    }
}

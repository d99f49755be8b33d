/*
 * Shows a modal message dialog with a title, a message and one or two buttons. The constructor
 * flag decides whether the second button is shown. onCreate inflates the layout, caches the views
 * and wires the click handlers. show(String) then opens the dialog and fills in the message.
 * Subclasses can override the two resource hooks to give the buttons their own backgrounds. The
 * left button and the v_cancel view both cancel the dialog, while the right button gets no
 * listener here.
 */
package com.eldaza.chezhubang.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.eldaza.chezhubang.base.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DefaultMsgDailog extends Dialog {
    protected TextView tv_msg;
    protected TextView tvTitle;
    protected TextView tvBtnRight;
    protected TextView tvBtnLeft;
    /**
     * The initializer value is always overwritten, because both constructors end up in the
     * two-argument one.
     */
    private boolean isSingleBtnTheme = true;

    protected DefaultMsgDailog(Context context, boolean isSingleBtnTheme) {
        super(context, R.style.BaseDefaultMsgDialogTheme);
        this.isSingleBtnTheme = isSingleBtnTheme;
    }

    /**
     * Defaults to the single-button theme, so only the left button is visible.
     */
    protected DefaultMsgDailog(Context context) {
        this(context , true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_default_msg);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        tvBtnLeft = (TextView) findViewById(R.id.tv_cancel);
        tvBtnRight = (TextView) findViewById(R.id.tv_cancel2);
        // Visibility is set from the flag on every onCreate, not just once in the constructor.
        if(isSingleBtnTheme){
            tvBtnRight.setVisibility(View.GONE);
        }else{
            tvBtnRight.setVisibility(View.VISIBLE);
        }

        // A return value of 0 means "no override", so the layout's own background is kept.
        if(getButtonLeft() != 0){
            tvBtnLeft.setBackgroundResource(getButtonLeft());
        }

        if(getButtonRight() != 0){
            tvBtnRight.setBackgroundResource(getButtonRight());
        }

        tvBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DefaultMsgDailog.this.cancel();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.v_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                DefaultMsgDailog.this.cancel();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * super.show() must come first: on the first show, Dialog runs onCreate, and only then is
     * tv_msg assigned, so setting the text earlier would dereference null.
     */
    public void show(String message){
        super.show();
        tv_msg.setText(message);
    }

    /**
     * The button views exist only after onCreate, so call this after the dialog has been shown.
     */
    protected void setLeftButtonColor(int color){
        tvBtnLeft.setTextColor(color);
    }

    protected void setRightButtonColor(int color){
        tvBtnRight.setTextColor(color);
    }

    /**
     * Subclasses return a drawable resource id; it is applied during onCreate and re-read on each
     * call.
     */
    protected int getButtonLeft(){
        return 0;
    }

    protected int getButtonRight(){
        return 0;
    }
}

package com.eldaza.charge.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.activity.MainAppActivity;

/**
 * The main component "/mode/flash/main": "/changeMainTab" brings the main screen forward on the tab
 * of index "tab" (MainAppActivity is singleTask and reads it in onNewIntent), and answers once it is
 * started.
 */
public class MainComponent implements IComponent {

    @Override
    public String getName() {
        return "/mode/flash/main";
    }

    @Override
    public boolean onCall(CC cc) {
        if (!"/changeMainTab".equals(cc.getActionName())) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("no action: " + cc.getActionName()));
            return false;
        }
        Context context = cc.getContext();
        Intent intent = new Intent(context, MainAppActivity.class).putExtra("tab", cc.<String>getParamItem("tab", ""));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
        return false;
    }
}

package com.eldaza.chezhubang.android.base.router;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;

import java.lang.reflect.Method;

/**
 * A CC component whose name is its @ComponentName and whose actions are its @Action methods; an
 * action it does not have is answered with an error.
 */
public abstract class BaseComponent implements IComponent {

    @Override
    public String getName() {
        return getClass().getAnnotation(ComponentName.class).value();
    }

    @Override
    public boolean onCall(CC cc) {
        for (Method method : getClass().getMethods()) {
            Action action = method.getAnnotation(Action.class);
            if (action != null && action.value().equals(cc.getActionName())) {
                try {
                    return (boolean) method.invoke(this, cc);
                } catch (ReflectiveOperationException e) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("error", e));
                    return false;
                }
            }
        }
        CC.sendCCResult(cc.getCallId(), CCResult.error("unsupported action: " + cc.getActionName()));
        return false;
    }
}

package com.eldaza.charge.mode.cg.charge.component;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;

/**
 * The charge module's component (/mode/flash/charge): answers the calls that other modules make
 * to it. /getArticlePublispList: the notice published at the location publishLocationCode, as
 * data items "articleTitle" and "content".
 */
public class ChargeComponent implements IComponent {

    @Override
    public String getName() {
        return "/mode/flash/charge";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("/getArticlePublispList".equals(cc.getActionName())) {
            RepositoryProvider.providerChargeRepository()
                    .getArticlePublispList(cc.getParamItem("publishLocationCode"), "10088001_app_android")
                    .subscribe(bean -> {
                        if (bean.isSuccess() && bean.getResult() != null) {
                            CCResult result = CCResult.success("articleTitle", bean.getResult().getArticleTitle());
                            result.getDataMap().put("content", bean.getResult().getContent());
                            CC.sendCCResult(cc.getCallId(), result);
                        } else {
                            CC.sendCCResult(cc.getCallId(), CCResult.error(bean.getMessage()));
                        }
                    }, e -> CC.sendCCResult(cc.getCallId(), CCResult.error(String.valueOf(e.getMessage()))));
            return true;
        }
        CC.sendCCResult(cc.getCallId(), CCResult.error("no action " + cc.getActionName()));
        return false;
    }
}

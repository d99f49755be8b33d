package com.eldaza.charge.mode.cg.charge.ui.stakecode.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider;
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult;
import com.eldaza.charge.mode.cg.charge.ui.presenter.QRScanResultSubscriber;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;

import java.util.Collections;
import java.util.List;

import rx.Subscription;

/**
 * Manual pile-code entry, for a code that cannot be scanned: the code is looked up like a scanned
 * one and goes on into the charging flow; an unknown code shows the backend's message.
 */
public class EnterStakeCodeActivity extends AppCompatActivity {

    private Subscription lookup;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, EnterStakeCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.charge_activity_enter_stake_code);
        EditText code = findViewById(R.id.et_stake_code);
        findViewById(R.id.tv_stake_code_confirm).setOnClickListener(v -> {
            String text = code.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                new ToastBuilder(this).setTitle("请输入充电桩编码").show();
                return;
            }
            lookup = RepositoryProvider.providerChargeRepository().enterStackCode(text, "", "", "", "")
                    .compose(RxSchedulers.io_main())
                    .subscribe(new QRScanResultSubscriber(this, Collections.singletonList(text), "输入编码") {
                        @Override
                        public void getResultFail(String message) {
                            new ToastBuilder(EnterStakeCodeActivity.this).setTitle(message).show();
                        }

                        @Override
                        public void onActivityJump(ChargeQRScanResult.ResultBean result) {
                            finish();
                        }

                        @Override
                        public void onActivityJumpH5(ChargeQRScanResult.ResultBean result) {
                            finish();
                        }

                        @Override
                        public void getOperatorList(List<ChargeQRScanResult.ResultBean.ChargePile.OperatorDetail> operatorList) {
                        }

                        @Override
                        public void _onError(Throwable e) {
                            new ToastBuilder(EnterStakeCodeActivity.this).setTitle("网络异常，请稍后重试").show();
                        }
                    });
        });
    }

    @Override
    protected void onDestroy() {
        if (lookup != null) {
            lookup.unsubscribe();
        }
        super.onDestroy();
    }
}

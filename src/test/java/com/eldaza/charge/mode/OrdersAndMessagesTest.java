package com.eldaza.charge.mode;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.cyrivia.android.acn.Start;
import com.eldaza.charge.mode.message.repository.RepositoryProvider;
import com.eldaza.charge.mode.message.ui.message.Message;
import com.eldaza.charge.mode.message.ui.message.MessageActivity;
import com.eldaza.charge.mode.order.R;
import com.eldaza.charge.mode.order.ui.invoice.ElecInvoiceInfoActivity;
import com.eldaza.charge.mode.order.ui.invoicelist.OrderInvoiceFragment;
import com.eldaza.charge.mode.order.ui.timeoutdetail.TimeOutDetailActivity;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.widget.SmartRecyclerView;
import com.zenrilix.android.rn.container.ReactRootActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.OlderBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older app's message centre, overtime order and invoice screens against the older-backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OrdersAndMessagesTest {

    private static OlderBackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = new OlderBackendServer();
        System.setProperty("older.backend", server.start());
    }

    private static List<Message.ResultBean> storedMessages() {
        return RepositoryProvider.providerMessageRepository().getMessageList(1, 20).toBlocking().first().getResult();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        Start.settle();
    }

    @Test
    public void messagesLoadPageByPageAndAreMarkedReadOneOrAll() {
        Activity a = Start.launch(MessageActivity.class.getName()).shown;
        RecyclerView list = a.findViewById(com.eldaza.charge.mode.message.R.id.recyclerView);
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Start.settle();
        assertEquals(12 + 1, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<Object> opened = new ArrayList<>();
        CC.registerComponent(new IComponent() {
            @Override
            public String getName() {
                return "/mode/flash/promotions";
            }

            @Override
            public boolean onCall(CC cc) {
                opened.add(cc.getParamItem("url"));
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                return false;
            }
        });
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.settle();
        assertEquals(List.of("https://example.org/notice/1"), opened);
        assertEquals(1, storedMessages().get(0).getStatus());
        assertEquals(0, storedMessages().get(1).getStatus());

        click(a, com.eldaza.charge.mode.message.R.id.imgClearAll);
        for (Message.ResultBean m : storedMessages()) assertEquals(m.getId(), 1, m.getStatus());
    }

    @Test
    public void anOvertimeOrderShowsItsTimesAndFeeAndAnUnknownOneTheErrorView() {
        Activity a = Start.launch(TimeOutDetailActivity.class.getName(), "fleetingpower://order/timeOutDetail?orderId=CS202612180001").shown;
        assertEquals("科技园充电站", ((TextView) a.findViewById(R.id.tvStationName)).getText().toString());
        assertEquals("40分钟", ((TextView) a.findViewById(R.id.tvOvertime)).getText().toString());
        assertEquals("12.50元", ((TextView) a.findViewById(R.id.tvOvertimePrice)).getText().toString());

        a = Start.launch(TimeOutDetailActivity.class.getName(), "fleetingpower://order/timeOutDetail?orderId=NONE").shown;
        assertFalse(a.findViewById(R.id.tvStationName).isShown());
    }

    @Test
    public void selectedOrdersAreTotalledAndHandedToTheInvoiceForm() {
        Bundle args = new Bundle();
        args.putInt("index", 0);
        Activity a = Start.host(OrderInvoiceFragment.class.getName(), args).shown;
        RecyclerView list = ((SmartRecyclerView) a.findViewById(R.id.invoiceRecyclerView)).getRecyclerView();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2个订单,共20.00元", ((TextView) a.findViewById(R.id.invoiceOrderNum)).getText().toString());

        click(a, R.id.invoiceNextBtn);
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ElecInvoiceInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("CD2026121001,CD2026121102", form.getStringExtra("order_list"));
        assertEquals("20.00", form.getStringExtra("total_money"));
        assertEquals(0, form.getIntExtra("orderType", -1));

        click(a, R.id.timeOutOrderTV);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void selectAllTappedAgainClearsTheSelection() {
        Bundle args = new Bundle();
        args.putInt("index", 0);
        Activity a = Start.host(OrderInvoiceFragment.class.getName(), args).shown;
        a.findViewById(R.id.invoiceChooseAll).performClick();
        a.findViewById(R.id.invoiceChooseAll).performClick();
        assertFalse(((CheckBox) a.findViewById(R.id.invoiceChooseAll)).isChecked());
        assertEquals("0个订单,共0.00元", ((TextView) a.findViewById(R.id.invoiceOrderNum)).getText().toString());
    }

    private static Activity invoiceForm() {
        return Start.launch(ElecInvoiceInfoActivity.class.getName(), "--extra=order_list=CD2026121203",
                "--extra=total_money=30.00", "--extra=orderType:int=0").shown;
    }

    @Test
    public void aSavedTitleIsConfirmedInTheNoticeStoredAndShownOnTheRnPage() {
        Activity a = invoiceForm();
        assertEquals("深圳市快电科技有限公司", ((EditText) a.findViewById(R.id.invoiceTitleET)).getText().toString());
        click(a, R.id.commitTV);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("电子发票将发送至您填写的邮箱，请确认抬头与税号无误。",
                ((TextView) notice.findViewById(com.eldaza.chezhubang.base.R.id.tvInvoice)).getText().toString());

        notice.findViewById(com.eldaza.chezhubang.base.R.id.buCommit).performClick();
        Start.settle();
        assertEquals(1, server.invoices.size());
        assertEquals("CD2026121203", server.invoices.get(0).optString("orderList"));
        Intent rn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReactRootActivity.class.getName(), rn.getComponent().getClassName());
        assertTrue(rn.getData().toString().contains("InvoiceDetailsData={"));
    }

    @Test
    public void typingATitleOffersCompaniesAndPickingOneFillsTheTaxNumber() {
        Activity a = invoiceForm();
        EditText title = a.findViewById(R.id.invoiceTitleET);
        title.requestFocus();
        title.setText("快电");
        Start.settle();
        ListView companies = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(2, companies.getCount());
        companies.performItemClick(null, 1, 1);
        assertEquals("深圳市快电能源有限公司", title.getText().toString());
        assertEquals("91440300MA5FGHIJ2Y", ((EditText) a.findViewById(R.id.taxpayerNumberET)).getText().toString());
    }

    @Test
    public void anEmptyOrMalformedTaxNumberGetsTheFormsMessage() throws Exception {
        Activity a = invoiceForm();
        EditText taxNumber = a.findViewById(R.id.taxpayerNumberET);
        taxNumber.setText("");
        click(a, R.id.commitTV);
        assertEquals("请填写纳税人识别号", ShadowToast.getTextOfLatestToast());

        Thread.sleep(1100); // the commit button takes one tap a second
        taxNumber.setText("9144-0300");
        click(a, R.id.commitTV);
        assertEquals("请填写正确的纳税人识别号", ShadowToast.getTextOfLatestToast());
    }
}

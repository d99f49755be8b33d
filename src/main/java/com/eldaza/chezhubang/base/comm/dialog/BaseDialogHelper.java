/*
 * Builds two bottom-sheet pickers for bills: one picks a bill type from a supplied list, the other
 * picks either a whole month or a custom day range. Each picker inflates its layout into an
 * undimmed BottomDialog. It then wires wheel or calendar listeners that write the current choice
 * into this class's static fields. On confirm it reads those fields, hands the result to the
 * caller's callback, dismisses and calls clearData. Because the selection lives in static fields
 * shared by both pickers, a second open picker would overwrite the first one's choice.
 */
package com.eldaza.chezhubang.base.comm.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.comm.dialog.calendarview.CustomRangeMonthView;
import com.eldaza.chezhubang.base.comm.dialog.calendarview.CustomRangeWeekView;
import com.eldaza.chezhubang.base.entity.AccountBillTypeBean;
import com.eldaza.chezhubang.base.wheelview.widget.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * 公共dialog
 **/
@NBSInstrumented
public class BaseDialogHelper {
    /**
     * Labels shown on the type wheel, cleared and refilled on every showSelectBillType call.
     */
    public static ArrayList dataList = new ArrayList();
    public static Calendar calendar;
    /**
     * Unpadded "year-month-day" strings written by the range listener; isEndCheck is true only
     * once the end of a range has been tapped.
     */
    public static String startTime;
    public static String endTime;
    public static boolean isEndCheck;
    /**
     * Month wheel label such as "3月"; an empty value means the wheel was never moved, so confirm
     * falls back to the current month.
     */
    public static String selectMonth;
    /**
     * Label last chosen on the type wheel; an empty value makes confirm fall back to the first
     * list entry.
     */
    public static String selectType;
    /**
     * "year-month" text built on month confirm, for example "Y-3" for March of year Y.
     */
    public static String currentYearAnd;
    /**
     * Dict value matched to selectType on confirm; it keeps its previous value when no label
     * matches.
     */
    public static int  selectDictValue;

    static {
        // This runs once, when the class loads. showSelectDateBill takes a fresh instance each
        // time a dialog opens.
        calendar= Calendar.getInstance(); //获取日历实例，默认为当前日期
    }

    /**
     * 选择消费类型
     */
    public static void showSelectBillType(final Context context, ArrayList<AccountBillTypeBean.ResultBean> typeList, final TypeCallback typeCallback, DialogInterface.OnDismissListener mOnDismissListener) {
        View view = View.inflate(context, R.layout.base_dailog_select_type, null);
        Button btSure = view.findViewById(R.id.buSure);

        // Half the app screen height, for example 1920 px gives a 960 px sheet.
        int screenHeight = ScreenUtils.getAppScreenHeight();
        int height = screenHeight / 2;
        final BottomDialog dialog = new BottomDialog(context, view, true, height);
        // A dim amount of zero leaves the page behind the sheet undimmed.
        dialog.getWindow().setDimAmount(0f);

        WheelView wheelView = view.findViewById(R.id.wheel_view);
        // Resetting here drops labels and a selection left from an earlier dialog, which confirm
        // would otherwise report.
        dataList.clear();
        clearData();
        if (typeList.size() > 0){
            for (int i = 0; i < typeList.size(); i++){
                dataList.add(typeList.get(i).getDictLabel());
            }
        }
        wheelView.setData(dataList);
        // If the wheel was never moved, selectType is empty, so the first label is taken. The scan
        // then copies the value of every entry whose label matches, so with duplicate labels the
        // last one wins. Example: labels A and B with no scrolling report "A" and A's value.
        btSure.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            for (int i = 0; i < typeList.size(); i++){
                if (TextUtils.isEmpty(selectType)){
                    selectType = typeList.get(0).getDictLabel();
                }
                if (typeList.get(i).getDictLabel().equals(selectType)){
                    selectDictValue = typeList.get(i).getDictValue();
                }
            }
            typeCallback.onClickSelectType(selectType,selectDictValue);
            dialog.dismiss();
            // Runs after the callback, so the shared fields are emptied only once the result has
            // been handed over.
            clearData();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The wheel reports the label string itself, not its index.
        wheelView.setOnSelectListen(dataList -> selectType = dataList);
        view.findViewById(R.id.iv_cancel)
                .setOnClickListener(v -> {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    dialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
        // The caller's listener fires on confirm, on cancel and on any other dismissal.
        dialog.setOnDismissListener(mOnDismissListener);
        dialog.show();
    }

    public static void clearData(){
        startTime = "";
        endTime = "";
        selectMonth = "";
        selectType = "";
    }

    /**
     * 按月、自定义时间查询
     */
    public static void showSelectDateBill(final Context context, final Callback callback, DialogInterface.OnDismissListener mOnDismissListener) {
        View view = View.inflate(context, R.layout.base_dialog_select_date, null);

        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Half the screen plus 230 px, for example 1920 px gives 1190 px, which leaves room for
        // the tabs and the calendar.
        int height = screenHeight / 2 + 230;
        final BottomDialog dialog = new BottomDialog(context, view, true, height);
        dialog.getWindow().setDimAmount(0f);

        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        WheelView wheelView = view.findViewById(R.id.wheel_view);
        ImageView cancel = view.findViewById(R.id.iv_cancel);
        TextView mTextMonthDay = view.findViewById(R.id.mTextMonthDay);
        LinearLayout llCalendar = view.findViewById(R.id.ll_calendar);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        Button buSelectMonthSure = view.findViewById(R.id.buSelectMonthSure);
        Button buSelectCustomDataSure = view.findViewById(R.id.buSelectCustomDataSure);
        ImageView imgLeft = view.findViewById(R.id.img_left);
        ImageView imgRight = view.findViewById(R.id.img_right);

        // 设置日期
        calendarView.setMonthView(CustomRangeMonthView.class);
        calendarView.setWeekView(CustomRangeWeekView.class);
        // Index i holds the label for month i+1, so a 0-based Calendar.MONTH indexes the list
        // directly.
        java.util.List<String> list = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
        wheelView.setData(list);
        clearData();
        // A fresh instance makes the default month and year reflect the moment the dialog opens;
        // for example, a MONTH value of 3 scrolls to "4月".
        calendar = Calendar.getInstance();
        //月份从0-11
        int currentMonth = calendar.get(Calendar.MONTH);
        wheelView.scrollTo(currentMonth);
        mTextMonthDay.setText(calendarView.getCurYear() +"年"+calendarView.getCurMonth() +"月");
        // Selectable days run from a fixed earliest day up to today, so future days cannot be
        // picked; taps outside this window reach onCalendarSelectOutOfRange.
        calendarView.setRange(2020, 11, 8, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

        // A range may span 1 to 90 days; a longer one triggers onSelectOutOfRange instead.
        calendarView.setSelectRange(1,90);
        // Posting defers scrollToCurrent until the setup above has finished and the view has had
        // its turn on the UI thread.
        calendarView.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                calendarView.scrollToCurrent();
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
        imgLeft.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            //日历切换上一月
            calendarView.scrollToPre(false);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        imgRight.setOnClickListener(v ->{
            NBSActionInstrumentation.onClickEventEnter(v);
            //日历切换下一个月
            calendarView.scrollToNext(false);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancel.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            dialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The year is always the current year. An empty selectMonth falls back to the current
        // month, and split strips the "月" suffix. Example: "3月" gives "Y-3", which "yyyy-MM"
        // parses to the first of March at local midnight.
        buSelectMonthSure.setOnClickListener((View.OnClickListener) v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            //获取当前年份
            int year = calendar.get(Calendar.YEAR);
            if (TextUtils.isEmpty(selectMonth)){
                //获取月份从0-11  so+1
                int month = calendar.get(Calendar.MONTH) + 1;
                selectMonth = month +"月";
            }
            currentYearAnd = year+"-"+selectMonth.split("月")[0];
            long timestamp = TimeUtils.string2Millis(currentYearAnd, "yyyy-MM");
            callback.onClickSelectMonth(timestamp);
            dialog.dismiss();
            clearData();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        buSelectCustomDataSure.setOnClickListener((View.OnClickListener)v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            // All three checks are needed: after only a start tap, isEndCheck is false, so the
            // toast shows and the dialog stays open.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime) && isEndCheck) {
                // The unpadded strings, for example "Y-3-7", parse as local midnight of each day,
                // so the callback gets the midnights of both end days.
                long startTimeMill = TimeUtils.string2Millis(startTime, "yyyy-MM-dd");
                long endTimeMill = TimeUtils.string2Millis(endTime, "yyyy-MM-dd");
                callback.onClickSelectCustomDate(startTimeMill,endTimeMill);
                dialog.dismiss();
                clearData();
            } else {
                ToastUtils.showShort("开始结束日期不能为空");
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        wheelView.setOnSelectListen(dataList -> selectMonth = dataList);

        //设置范围选择监听
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
                ToastUtils.showShort("已超出可筛选范围");
            }

            @Override
            public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
                ToastUtils.showShort("已超出90天可筛选范围");
            }

            @Override
            public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
                // A false isEnd marks the first tap of a new range: the start is stored and
                // isEndCheck stays false until the second tap stores endTime.
                isEndCheck = isEnd;
                if(!isEnd){
                    startTime = calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
                } else {
                    endTime = calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
                }
            }
        });
        // Keeps the header in step with the month shown as the user pages.
        calendarView.setOnMonthChangeListener((year, month) -> mTextMonthDay.setText(year+"年"+month+"月"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is month mode and any other tab is custom-range mode; each mode shows only
                // its own confirm button.
                if (tab.getPosition() == 0){
                    llCalendar.setVisibility(View.GONE);
                    wheelView.setVisibility(View.VISIBLE);
                    buSelectCustomDataSure.setVisibility(View.GONE);
                    buSelectMonthSure.setVisibility(View.VISIBLE);
                } else {
                    wheelView.setVisibility(View.GONE);
                    llCalendar.setVisibility(View.VISIBLE);
                    buSelectMonthSure.setVisibility(View.GONE);
                    buSelectCustomDataSure.setVisibility(View.VISIBLE);
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        dialog.setOnDismissListener(mOnDismissListener);
        dialog.show();
    }


    /**
     * Receives the chosen label and its dict value.
     */
    public interface TypeCallback {
        void onClickSelectType(String type,int selectDictValue);
    }

    /**
     * Both methods receive epoch milliseconds: the custom range as two day midnights, and the
     * month as its first day.
     */
    public interface Callback {
        void onClickSelectCustomDate(Long startTime,Long endTime);

        void onClickSelectMonth(Long times);
    }
}

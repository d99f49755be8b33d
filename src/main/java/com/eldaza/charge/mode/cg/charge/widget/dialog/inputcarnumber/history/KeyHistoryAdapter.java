/*
 * Shows a list of previously entered car numbers as selectable chips, keeping at most one checked
 * and offering a delete icon on each row. The constructor installs an inner click wrapper as the
 * adapter's item listener. Each row tap therefore first updates the checked flags and then goes to
 * whatever listener was passed to setOnKeyClickListener. Deletion is reported separately through
 * OnDeleteCarNumListener with the row's car number. The delete listener must be set before any
 * delete icon is tapped, since the click calls it without a null check.
 */
package com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber.history;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.charge.mode.cg.charge.R;
import com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber.CheckedCarNumber;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@NBSInstrumented
public class KeyHistoryAdapter extends BaseQuickAdapter<CheckedCarNumber, BaseViewHolder> {

    /**
     * Created once and registered in the constructor; later calls to setOnKeyClickListener only
     * swap its delegate, so the selection logic stays in place.
     */
    private final OnItemClickListenerWrapper mOnItemClickListener = new OnItemClickListenerWrapper();
    public OnDeleteCarNumListener DeleteCarNumListener;

    public KeyHistoryAdapter() {
        super(R.layout.charge_item_input_car_number_history);
        setOnItemClickListener(mOnItemClickListener);
    }

    public void setOnKeyClickListener(OnItemClickListener onKeyClickListener) {
        mOnItemClickListener.setOnItemClickListener(onKeyClickListener);
    }

    public void setDeleteCarNumListener(OnDeleteCarNumListener deleteCarNumListener) {
        DeleteCarNumListener = deleteCarNumListener;
    }

    /**
     * Both branches set stroke width, background, stroke color and text color, because a recycled
     * row keeps its last styling and every property must be overwritten for the current item's
     * checked state.
     */
    @Override
    protected void convert(BaseViewHolder holder, CheckedCarNumber item) {

        holder.setText(R.id.tv_car_number, item.getCarNumber());
        RoundTextView textView = holder.getView(R.id.tv_car_number);
        RoundViewDelegate delegate = textView.getDelegate();
        if (item.isChecked()) {
            delegate.setStrokeWidth(1);
            delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_1fde1919));
            delegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.base_color_de1919));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_de1919));
        } else {
            delegate.setStrokeWidth(0);
            delegate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_f8f8f8));
            delegate.setStrokeColor(ContextCompat.getColor(mContext, R.color.base_color_f8f8f8));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_262626));
        }

        // A new listener is attached on every bind so that it captures this row's item and passes
        // the number shown in that row.
        holder.getView(R.id.imgDelete).setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view);
            DeleteCarNumListener.deleteCarNum(item.getCarNumber());
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private class OnItemClickListenerWrapper implements OnItemClickListener {

        private OnItemClickListener onItemClickListener;

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Guards the lookup below against an empty list. Because resetData clears every flag
            // first, the toggle always ends at checked. With A checked and B unchecked, tapping B
            // leaves only B checked; tapping an already checked A clears it and then re-checks it,
            // so it stays selected.
            if (getData().size() > 0) {
                resetData();
                CheckedCarNumber checkedCarNumber = getData().get(position);
                checkedCarNumber.setChecked(!checkedCarNumber.isChecked());
                notifyItemChanged(position);
            }

            // The outer listener runs after the flags change, so it sees the new selection.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(adapter, view, position);
            }
        }
    }

    /**
     * Clears every item's flag and redraws the whole list; it is public, so it can also be called
     * from outside to drop the selection.
     */
    public void resetData(){
        for (CheckedCarNumber carNumber : getData()){
            carNumber.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public interface OnDeleteCarNumListener{
        void deleteCarNum(String carNum);
    }
}

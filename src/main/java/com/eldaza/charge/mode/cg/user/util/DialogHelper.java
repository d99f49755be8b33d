/*
 * Builds and shows the user module's bottom sheets and centered dialogs: a picture-source chooser,
 * an on-screen plate-number keyboard and two single-choice grids for car use. Each static method
 * inflates its own layout, wires click listeners that report back through a callback interface
 * supplied by the caller, and calls show last. Nothing is kept between calls. The plate keyboard
 * keeps its per-dialog state in locals captured by its click lambda. The grid dialogs record the
 * choice by flipping select flags on the items of the list the caller passed in.
 */
package com.eldaza.charge.mode.cg.user.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.charge.mode.cg.user.R;
import com.eldaza.charge.mode.cg.user.adapter.ExpressCarUseAdapter;
import com.eldaza.charge.mode.cg.user.bean.setParam.ResponseCarUseChildrenExpressUiBean;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.PlateNumberInputAdapter;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.PlateNumberInputCallBack;
import com.eldaza.charge.mode.cg.user.ui.carcertificat.PlateNumberInputString;
import com.eldaza.charge.mode.cg.user.ui.selectcar.ExpressCarUseAdapterNew;
import com.eldaza.charge.mode.cg.user.ui.selectcar.SelectCarTypeEntity;
import com.eldaza.chezhubang.base.comm.dialog.BottomDialog;
import com.eldaza.chezhubang.base.comm.dialog.NormalDialog;
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogHelper {

    /**
     * Compared with equalsIgnoreCase against the trimmed key label; trim keeps the inner line
     * break, so the label must contain the same break to switch to the letter-and-digit keyboard.
     */
    public static final String KEY_CHANGE_PROVINCE = "ABC\n123";
    /**
     * Label of the backspace key, matched ignoring case.
     */
    public static final String KEY_DEL = "Del";
    /**
     * Label of the key that brings back the province keyboard, matched with exact equals.
     */
    public static final String KEY_PROVINCE = "省";

    /**
     * Receives the picture-source choice from showSelectPicMethod; each method is called before
     * the sheet is dismissed.
     */
    public interface Callback {
        /**
         * 点击拍照
         */
        void onClickCamera();

        /**
         * 从相册中选取
         */
        void onClickPhoto();
    }

    /**
     * Cancel only closes the sheet, while camera and photo call the matching callback method and
     * then close it. callback must be non-null, because both choice listeners call it without a
     * check.
     */
    public static void showSelectPicMethod(Context context, Callback callback) {
        View           view      = View.inflate(context, R.layout.us_dialog_select_picture_method, null);
        final BottomDialog dialog = new BottomDialog(context, view, true, true);

        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView camera = view.findViewById(R.id.tv_camera);
        TextView photo  = view.findViewById(R.id.tv_photo);

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        camera.setOnClickListener(v -> {
            callback.onClickCamera();
            dialog.dismiss();
        });

        photo.setOnClickListener(v -> {
            callback.onClickPhoto();
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Key presses edit the text view in place, and only the finish button hands its current text
     * to callBack and then closes the sheet. The grid shows ten keys per row and holds either the
     * province keys or the letter-and-digit keys, swapped by calling setNewData on one shared
     * adapter.
     */
    public static void showPlateNumber(Context context, String plateNumber, PlateNumberInputCallBack callBack) {
        View           view      = View.inflate(context, R.layout.us_dialog_plate_number, null);
        final BottomDialog dialog = new BottomDialog(context, view, false, true);

        TextView tvInput = view.findViewById(R.id.tv_input_plate_number);
        tvInput.setText(plateNumber);

        view.findViewById(R.id.tv_input_plate_finish).setOnClickListener(v -> {
            String plateNumberInput = tvInput.getText().toString();
            callBack.onTextInput(plateNumberInput);
            dialog.dismiss();
        });

        RecyclerView recyclerView = view.findViewById(R.id.rv_plate_number);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 10));
        List<String> listProvince = Arrays.asList(context.getResources().getStringArray(R.array.us_key_board_province));
        List<PlateNumberInputString> listProvinceItem = new ArrayList<>();
        for (int i = 0; i < listProvince.size(); i++) {
            PlateNumberInputString item = new PlateNumberInputString();
            item.string = listProvince.get(i);
            listProvinceItem.add(item);
        }
        List<String> listNumber = Arrays.asList(context.getResources().getStringArray(R.array.us_key_board_num));
        List<PlateNumberInputString> listNumberItem = new ArrayList<>();
        for (int i = 0; i < listNumber.size(); i++) {
            PlateNumberInputString item = new PlateNumberInputString();
            item.string = listNumber.get(i);
            listNumberItem.add(item);
        }
        // A one-element array lets the click lambda change the flag while the local itself stays
        // effectively final. It starts true only when no text was given: null or empty plateNumber
        // opens on the province keys, while "AB1" opens on the letter-and-digit keys.
        boolean[] isNeedInputProvince = new boolean[]{true};
        if (!TextUtils.isEmpty(plateNumber)) {
            isNeedInputProvince[0] = false;
        }

        PlateNumberInputAdapter adapter = new PlateNumberInputAdapter(null);
        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {

            // Only key labels are handled, and clicks on other child views are ignored. The three
            // special labels are tested before the last branch, which appends everything else as
            // text.
            if (view1 instanceof RoundTextView) {
                String string = ((RoundTextView) view1).getText().toString().trim();
                if (string.equalsIgnoreCase(KEY_DEL)) {
                    // Backspace on empty text does nothing; otherwise the last character is
                    // dropped, so "AB12" becomes "AB1".
                    int length = tvInput.length();
                    if (length > 0) {
                        tvInput.setText(tvInput.getText().subSequence(0, length - 1));
                    }
                } else if (string.equalsIgnoreCase(KEY_CHANGE_PROVINCE)) {
                    adapter.setNewData(listNumberItem);
                } else if (string.equals(KEY_PROVINCE)) {
                    adapter.setNewData(listProvinceItem);
                } else {
                    // The first ordinary key typed on the province keyboard switches the grid to
                    // letters and digits once. After that the flag stays false, and the keyboard
                    // changes only through the two switch keys.
                    if (isNeedInputProvince[0]) {
                        isNeedInputProvince[0] = false;
                        adapter.setNewData(listNumberItem);
                    }
                    tvInput.append(string);
                }
            }
        });
        // The starting key set is chosen before the adapter is attached, so the first layout
        // already shows the right keys.
        if (isNeedInputProvince[0]) {
            adapter.setNewData(listProvinceItem);
        } else {
            adapter.setNewData(listNumberItem);
        }
        recyclerView.setAdapter(adapter);

        dialog.show();
    }

    /**
     * Carries no value, so the caller reads the chosen item from the select flags of the list it
     * passed in.
     */
    public interface ExpressCallback {
        void onClickConfirm();

    }

    /**
     * Shows a centered four-column grid that cannot be closed by tapping outside. With a null list
     * no adapter is attached, and then confirm, when callback is set, always shows the prompt
     * toast.
     */
    public static void showExpressCarUseDialog(Context context, List<ResponseCarUseChildrenExpressUiBean.ChildrenBean> list, ExpressCallback callback) {
        View view = View.inflate(context, R.layout.us_dialog_express_car_use, null);
        NormalDialog dialog = new NormalDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        if (list != null) {
            ExpressCarUseAdapter adapter = new ExpressCarUseAdapter(context, list);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(adapter);
            // Keeps exactly one item selected: the tapped position gets true, every other item
            // gets false, and the whole grid is redrawn.
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                adapter1.notifyDataSetChanged();
            });
        }

        // Closing also reports a confirm when some item is already selected, then dismisses in
        // every case.
        iv_close.setOnClickListener(v -> {
            if (callback != null) {
                boolean isSelect = false;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (isSelect) {
                    callback.onClickConfirm();
                }
            }
            dialog.dismiss();

        });


        // With a null callback the button does nothing and the dialog stays open. Otherwise a
        // selection is required: without one it shows a toast and keeps the dialog, and with one
        // it dismisses first and then calls back.
        btn_confirm.setOnClickListener(v -> {
            if (callback != null) {
                boolean isSelect = false;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (!isSelect) {
                    new ToastBuilder(context).setTitle("请选择车辆类型").show();
                } else {
                    dialog.dismiss();
                    callback.onClickConfirm();
                }

            }

        });

        dialog.show();
    }


    /**
     * Same grid and single-choice rule as showExpressCarUseDialog, but over
     * SelectCarTypeEntity.ChildItem items. Here the close icon only dismisses, without reporting a
     * choice, and confirm shows a different prompt when nothing is picked.
     */
    public static void showExpressCarUseDialogNew(Context context, List<SelectCarTypeEntity.ChildItem> list, ExpressCallback callback) {
        View view = View.inflate(context, R.layout.us_dialog_express_car_use, null);
        NormalDialog dialog = new NormalDialog(context, view);
        dialog.setCanceledOnTouchOutside(false);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        RoundTextView btn_confirm = view.findViewById(R.id.btn_confirm);
        if (list != null) {
            ExpressCarUseAdapterNew adapter = new ExpressCarUseAdapterNew(list);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                adapter1.notifyDataSetChanged();
            });
        }

        iv_close.setOnClickListener(v -> {
            dialog.dismiss();
        });


        btn_confirm.setOnClickListener(v -> {
            if (callback != null) {
                boolean isSelect = false;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelect()) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (!isSelect) {
                    new ToastBuilder(context).setTitle("请选择渠道").show();
                } else {
                    dialog.dismiss();
                    callback.onClickConfirm();
                }

            }

        });

        dialog.show();
    }

}

package com.eldaza.chezhubang.base.widget.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of option buttons with a cancel button under them. A tap on an option reports its
 * index and closes the sheet; every close reports whether it was a cancel.
 */
public class ActionSheet extends DialogFragment {
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_TINT_COLOR = "tint_color";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_on_touch_outside";

    private ActionSheetListener mListener;
    private boolean mCancelled = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        int tint = args.getInt(ARG_TINT_COLOR);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.parseColor("#F2F2F2"));
        List<String> titles = args.getStringArrayList(ARG_OTHER_TITLES);
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            panel.addView(button(context, titles.get(i), tint, v -> {
                mCancelled = false;
                if (mListener != null) {
                    mListener.onOtherButtonClick(this, index);
                }
                dismiss();
            }));
        }
        View cancel = button(context, args.getString(ARG_CANCEL_TITLE), tint, v -> dismiss());
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = dp(context, 8);
        panel.addView(cancel);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private static TextView button(Context context, String title, int tint, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setTextColor(tint);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 52)));
        button.setOnClickListener(onClick);
        return button;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, mCancelled);
        }
    }

    public interface ActionSheetListener {
        void onOtherButtonClick(ActionSheet actionSheet, int index);

        void onDismiss(ActionSheet actionSheet, boolean isCancel);
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private final Bundle mArgs = new Bundle();
        private ActionSheetListener mListener;

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
            mArgs.putInt(ARG_TINT_COLOR, Color.BLACK);
            mArgs.putStringArrayList(ARG_OTHER_TITLES, new ArrayList<>());
        }

        public Builder setCancelButtonTitle(String title) {
            mArgs.putString(ARG_CANCEL_TITLE, title);
            return this;
        }

        public Builder setOtherButtonTitles(List<String> titles) {
            mArgs.putStringArrayList(ARG_OTHER_TITLES, new ArrayList<>(titles));
            return this;
        }

        public Builder setTintColor(int color) {
            mArgs.putInt(ARG_TINT_COLOR, color);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mArgs.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(mArgs);
            sheet.mListener = mListener;
            sheet.show(mFragmentManager, "actionSheet");
            return sheet;
        }
    }
}

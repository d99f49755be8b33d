package com.eldaza.charge.mode.cg.user.widget.vip;

/** How the membership dialog was closed. */
public interface OnVipConfirmClickListener {
    void onVipConfirmClick();

    void onVipConfirmCancel();
}

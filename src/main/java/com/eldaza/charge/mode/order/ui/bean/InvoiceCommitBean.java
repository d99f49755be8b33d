package com.eldaza.charge.mode.order.ui.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

import java.util.Map;

/** The reply to a saved invoice title: the invoice as the server recorded it, handed on as JSON. */
public class InvoiceCommitBean extends BaseEntity {

    private Map<String, Object> result;

    public Map<String, Object> getResult() {
        return result;
    }
}

package com.eldaza.charge.mode.cg.user.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply to binding a plate number: result is true when the plate was bound.
 */
public class BindPlateNoEntity extends BaseEntity {

    public boolean result;
}

package com.eldaza.charge.mode.cg.charge.ui.chargelist;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's getUnReadMessage call. The charge list checks isSuccess() and hands the
 * whole reply to its view.
 */
public class UnReadMessageCount extends BaseEntity {
}

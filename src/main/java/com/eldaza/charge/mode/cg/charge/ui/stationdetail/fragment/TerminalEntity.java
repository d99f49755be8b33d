package com.eldaza.charge.mode.cg.charge.ui.stationdetail.fragment;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's getTerminalList call. Only the type is named (API facade and
 * repository), so it holds just the envelope.
 */
public class TerminalEntity extends BaseEntity {
}

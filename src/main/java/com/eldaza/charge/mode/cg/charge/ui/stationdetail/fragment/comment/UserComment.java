package com.eldaza.charge.mode.cg.charge.ui.stationdetail.fragment.comment;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/**
 * Reply of the older API's commentList call. Only the type is named (API facade and repository), so
 * it holds just the envelope.
 */
public class UserComment extends BaseEntity {
}

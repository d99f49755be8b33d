package com.eldaza.charge.mode.cg.user.ui.carcertificat;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class CheckCardResult extends BaseEntity {
}

package com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class UserOCRCertificationResult extends BaseEntity {
}

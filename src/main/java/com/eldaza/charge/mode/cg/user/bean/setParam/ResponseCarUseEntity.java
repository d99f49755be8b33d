package com.eldaza.charge.mode.cg.user.bean.setParam;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class ResponseCarUseEntity extends BaseEntity {
}

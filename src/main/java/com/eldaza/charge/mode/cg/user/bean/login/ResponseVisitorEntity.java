package com.eldaza.charge.mode.cg.user.bean.login;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class ResponseVisitorEntity extends BaseEntity {
}

package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class CreditPayEntity extends BaseEntity {
}

package com.eldaza.chezhubang.base.entity;

public class RechargeDetail extends BaseEntity {
}

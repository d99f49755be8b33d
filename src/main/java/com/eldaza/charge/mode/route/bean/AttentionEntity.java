package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

/** Reply of following or unfollowing a station along a saved route. */
public class AttentionEntity extends BaseEntity {
}

package com.zenrilix.android.rn.pay

/** The RN pay module reads the same DouYin parameters as the pay manager. */
typealias DouYinPayEntity = com.eldaza.chezhubang.base.paymanager.pay.DouYinPayEntity

package com.eldaza.charge.bean

/** The user's open order as stored in MMKV `orderResult`: status 1 charging, 3 to pay. */
class OrderResult {
    var orderStatus: Int = -1
    var orderId: String = ""
    var payType: String = ""
}

/*
 * Carbon point details for one order, nested as GetCarbonPointByOrderIdEntity's result; every
 * field but pointStatus is a String, so numeric values need parsing before any arithmetic.
 */
package com.eldaza.charge.mode.order.ui.bean

data class Result(val availablePoint: String,
                  val carbonAccountId: String,
                  val carbonPointOrderId: String,
                  val disappearDay: String,
                  val orderPoint: String,
                  val pointStatus: Int,
                  val userId: String,
                  val userPhone: String,
                  val userPoint: String,
                  val jumpCarbonPoint: String,
                  val background: String)

/*
 * A BaseEntity response whose optional result carries a title and a content string.
 */
package com.eldaza.charge.mode.cg.charge.ui.refundcause

import com.eldaza.chezhubang.base.entity.BaseEntity
import java.io.Serializable

class PromptMessage : BaseEntity() {

    var result: Result? = null

    class Result : Serializable {
        var title = ""
        var content = ""
    }
}

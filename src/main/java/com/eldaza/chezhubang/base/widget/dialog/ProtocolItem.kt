/*
 * Holds one agreement link: the name to display and the URL it opens.
 */
package com.eldaza.chezhubang.base.widget.dialog

data class ProtocolItem(val name: String, val url: String) {
}

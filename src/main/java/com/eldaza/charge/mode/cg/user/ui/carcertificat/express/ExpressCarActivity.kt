package com.eldaza.charge.mode.cg.user.ui.carcertificat.express

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.chezhubang.base.widget.TitleBar

/**
 * The ride-hailing certification step (car use) after the ID card: it shows the
 * checked name and ID number that the ID card step hands on (extras idCardName, idCardNo, with
 * behindEncryptStr, frontEncryptStr and the earlier steps' extras).
 */
class ExpressCarActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.us_activity_certification_next)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_express_certification)
        titleBar.setLeftClickListener { finish() }
        findViewById<TextView>(R.id.tvIdCard).text =
                getString(R.string.us_certification_id_card, intent.getStringExtra("idCardName"), intent.getStringExtra("idCardNo"))
    }
}

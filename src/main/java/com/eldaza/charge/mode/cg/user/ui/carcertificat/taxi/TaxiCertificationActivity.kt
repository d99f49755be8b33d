package com.eldaza.charge.mode.cg.user.ui.carcertificat.taxi

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.chezhubang.base.widget.TitleBar

/**
 * The taxi certification step (operating permit) after the ID card: it shows the
 * checked name and ID number that the ID card step hands on (extras idCardName, idCardNo, with
 * behindEncryptStr, frontEncryptStr and the earlier steps' extras).
 */
class TaxiCertificationActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.us_activity_certification_next)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_taxi_certification)
        titleBar.setLeftClickListener { finish() }
        findViewById<TextView>(R.id.tvIdCard).text =
                getString(R.string.us_certification_id_card, intent.getStringExtra("idCardName"), intent.getStringExtra("idCardNo"))
    }
}

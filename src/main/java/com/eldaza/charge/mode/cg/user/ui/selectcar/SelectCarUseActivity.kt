package com.eldaza.charge.mode.cg.user.ui.selectcar

import android.app.Activity
import android.os.Bundle
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.chezhubang.base.widget.TitleBar

/**
 * Where a certified user chooses the car's use: opened by the "my car" hub; it shows its title.
 */
class SelectCarUseActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.us_activity_select_car_use)
        val titleBar = findViewById<TitleBar>(R.id.titleBar)
        titleBar.setTitle(R.string.us_select_car_use)
        titleBar.setLeftClickListener { finish() }
    }
}

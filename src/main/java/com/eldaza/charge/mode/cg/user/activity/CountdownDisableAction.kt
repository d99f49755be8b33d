package com.eldaza.charge.mode.cg.user.activity

import com.eldaza.charge.mode.cg.user.databinding.ActivityGyloginBinding

import rx.functions.Action0

/**
 * Disables the "get verification code" button when the countdown starts.
 */
internal class CountdownDisableAction internal constructor(private val binding: ActivityGyloginBinding) : Action0 {

    override fun call() {
        // Keeps the button from being tapped again while the countdown runs.
        binding.getVerifyCodeTvNewPhone.setEnabled(false)
    }
}

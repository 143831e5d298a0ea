/*
 * Lets the user turn a barrage setting on or off. The value is stored under the BARRAGE_SWITCH key
 * in PrefsStore and counts as true when nothing is saved. onResume sets the checkbox icon from the
 * stored value. Each tap reads that value, writes its opposite and swaps the icon to match,
 * keeping the icon and the stored value in step.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dalnora.pack.base.AppBaseActivity
import com.galteno.zmjc.R
import com.galteno.zmjc.databinding.ActivityBarrageBinding

import common.PrefsStore

class BarrageActivity : AppBaseActivity() {
    /**
     * Assigned in onCreate, before addListener and onResume read it.
     */
    lateinit var binding: ActivityBarrageBinding

    companion object Launcher {
        fun startActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, BarrageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarrageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addListener()
    }

    private fun addListener() {
        binding.aboutUsInclude.backIv.setOnClickListener {
            finish()
        }
        binding.aboutUsInclude.backTv.text = "弹幕开关"
        binding.checkboxIcon.setOnClickListener {
            // The tap reads the stored value, not the icon. For example, stored true means on, so
            // the tap shows the closed icon and writes false.
            val barrageSwitch = PrefsStore.getBoolean("BARRAGE_SWITCH", true)
            if (barrageSwitch) {
                binding.checkboxIcon.setBackgroundResource(R.drawable.setting_checkbox_close_icon)
                PrefsStore.putBoolean("BARRAGE_SWITCH", false)
            } else {
                binding.checkboxIcon.setBackgroundResource(R.drawable.setting_checkbox_open_icon)
                PrefsStore.putBoolean("BARRAGE_SWITCH", true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs after onCreate and each time the page comes back to the front, so the icon
        // shows the saved value even if it was changed elsewhere.
        val barrageSwitch = PrefsStore.getBoolean("BARRAGE_SWITCH", true)
        if (barrageSwitch) {
            binding.checkboxIcon.setBackgroundResource(R.drawable.setting_checkbox_open_icon)
        } else {
            binding.checkboxIcon.setBackgroundResource(R.drawable.setting_checkbox_close_icon)
        }
    }

    override fun getPageId(): String = "p_barrage"
}

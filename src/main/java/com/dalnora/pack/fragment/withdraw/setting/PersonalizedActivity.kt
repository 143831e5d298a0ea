/*
 * Offers the personalized-recommendation switch on its own screen. It writes the same UserSession
 * recoSwitch value that PersonalSettingsActivity toggles and posts it to the same endpoint.
 * onCreate inflates the layout and wires the back arrow and the switch, and onResume repaints the
 * icon from the session each time the screen is shown.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.login.UserSession
import com.appbox.baseutils.AesUtils
import com.appbox.retrofithttp.RetrofitHttpManager
import com.dalnora.pack.base.AppBaseActivity
import com.google.gson.Gson
import com.galteno.zmjc.R
import com.galteno.zmjc.databinding.ActivityPersonalizedBinding
import config.AppConfig
import java.util.HashMap

class PersonalizedActivity : AppBaseActivity() {
    /**
     * Public and late-initialized; set in onCreate before the listeners are attached and read
     * again in onResume.
     */
    lateinit var binding: ActivityPersonalizedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalizedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        addListener()
    }

    private fun addListener() {
        binding.aboutUsInclude.backIv.setOnClickListener {
            finish()
        }
        binding.aboutUsInclude.backTv.setText("个性化推荐")
        // 个性推荐开关
        binding.checkboxIcon.setOnClickListener {
            // Only 1 counts as on. The icon and session change before the request, so for example
            // 1 becomes 0 and {"reco_switch":"0"} is sent.
            if (UserSession.getInstance().recoSwitch == 1) {
                binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_unchecked_icon)
                UserSession.getInstance().recoSwitch = 0
            } else {
                binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_checked_icon)
                UserSession.getInstance().recoSwitch = 1
            }

            //调接口
            val blzMp: MutableMap<String, String> =
                HashMap()
            blzMp["reco_switch"] =
                UserSession.getInstance().recoSwitch.toString()
            // Encrypted with AesUtils only when AppConfig.encryptEnabled is set; unlike the
            // settings screen, this click sends no analytics event.
            val blzStr = if (AppConfig.encryptEnabled) {
                AesUtils.encrypt(Gson().toJson(blzMp))
            } else {
                Gson().toJson(blzMp)
            }
            RetrofitHttpManager.post(
                "http://api.example/behaviors/reco_switch"
            ).params("business_data", blzStr)
                .execute(PersonalizedRecoCallback());
        }
    }

    /**
     * 获取当前页面id
     */
    override fun getPageId(): String? {
        return "p_personalized"
    }

    companion object {
        fun startActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, PersonalizedActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Repaints from UserSession, so a change made on the settings screen shows here on return.
        if (UserSession.getInstance().recoSwitch == 1) {
            binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_checked_icon)
        } else {
            binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_unchecked_icon)
        }
    }
}

/*
 * Shows the about page with a back button that closes it, version and channel labels built from
 * string resources, and the about text and tips. An underlined label opens a record-query web page
 * in WebViewActivity, and repeated fast taps on it are ignored.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle

import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.web.WebViewActivity
import com.galteno.zmjc.R
import com.galteno.zmjc.databinding.ActivityAboutUsBinding

import common.ChannelInfo
import common.ClickGuard

/**
 * 关于我们
 */
class AboutUsActivity : AppBaseActivity() {

    companion object Launcher {
        fun startActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.aboutUsInclude.backIv.setOnClickListener {
            finish()
        }
        binding.aboutUsInclude.backTv.text = "关于我们"

        // Any exception while formatting the version is caught and ignored, so the page still
        // opens and the label keeps its layout text.
        try {
            val versionName = "1.0.1.3"
            binding.tvAppVersion.text = String.format(getString(R.string.setting_versionname), versionName)
        } catch (ignore: Exception) {
        }

        // The channel string from ChannelInfo.getChannel is placed into the setting_channel
        // resource format.
        binding.settingChannel.text = String.format(getString(R.string.setting_channel), ChannelInfo.getChannel(this))

        binding.abountApp2.text = resources.getString(R.string.about_content)
        binding.tvAppTips.text = resources.getString(com.galteno.zmjc.R.string.about_content_tips)
        // Underline is added to the existing paint flags.
        binding.baTv.paint.flags = binding.baTv.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.baTv.setOnClickListener {
            // Taps that ClickGuard reports as too fast for this view id are dropped, so quick
            // repeated taps do not open several web pages.
            if (ClickGuard.isFastClick(it.id)) {
                return@setOnClickListener
            }

            // The trailing lambda adds extras through putExtra: a source tag, a title and a flag
            // for black title text. Its it shadows the clicked view's it.
            WebViewActivity.startWebViewActivity(this@AboutUsActivity,"https://beian.miit.gov.cn/#/recordQuery") {
                it.putExtra("from",  "p_beian")
                it.putExtra("title",  "备案查询")
                it.putExtra("key_title_color_black",   true)
            }
        }
    }

    override fun getPageId(): String {
        return "p_about_us"
    }

}

/*
 * Shows the signed-in user's profile summary and a set of preference switches, and sends taps to
 * help, legal pages, account removal and sign-out. onCreate inflates the binding, fills the
 * profile fields through initData, then wires the switches in addListener. addListener also
 * registers the screen as a UserSession account listener, so updateAccountInfo can refill the
 * profile; onDestroy removes that listener. The recommendation switch lives in UserSession and is
 * posted to the server on each change, while the barrage and adolescent switches are kept only in
 * PrefsStore. onResume repaints the recommendation and barrage icons from their stored values, so
 * changes made on other screens show on return.
 */
package com.dalnora.pack.fragment.withdraw.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.dialog.DialogHelper
import app.login.UserSession
import com.appbox.baseutils.AesUtils
import com.appbox.retrofithttp.RetrofitHttpManager
import com.dalnora.pack.WelcomeActivity
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.utils.ChannelUtil
import com.dalnora.pack.utils.MeiqiaHelper
import com.dalnora.pack.utils.UrlUtil
import com.dalnora.pack.web.X5WebViewActivity
import com.google.gson.Gson
import com.galteno.zmjc.R
import com.galteno.zmjc.databinding.ActivityPersonalSettingsBinding
import common.ClickGuard
import common.ImageLoader
import common.PrefsStore
import analytics.Analytics
import config.AppConfig
import java.util.HashMap

class PersonalSettingsActivity : AppBaseActivity(), UserSession.AccountListener {
    /**
     * Assigned first in onCreate; initData, addListener and onResume all read views through it,
     * and Android calls onResume only after onCreate.
     */
    private lateinit var binding: ActivityPersonalSettingsBinding
    /**
     * Holds this activity itself; used as the Context for the channel check, the dialog and the
     * screens this one starts.
     */
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalSettingsBinding.inflate(layoutInflater)
        mContext = this;
        setContentView(binding.root)
        // Profile fields are filled before any listener exists; updateAccountInfo runs this same
        // method again later.
        initData()
        addListener()
    }

    private fun addListener() {
        binding.settingBackInclude.backTv.setText("设置")
        // Pairs with removeAccountListener in onDestroy; while registered, updateAccountInfo
        // refills the profile fields.
        UserSession.getInstance().addAccountListener(this)

        // 个性推荐开关
        binding.checkboxIcon2.setOnClickListener {
            // The switch counts as on only when it equals 1, so any other value flips to 1. The
            // icon and session value change before the request is made, so the screen does not
            // wait for the server.
            if (UserSession.getInstance().recoSwitch == 1) {
                binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_unchecked_icon)
                UserSession.getInstance().recoSwitch = 0
            } else {
                binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_checked_icon)
                UserSession.getInstance().recoSwitch = 1
            }

            // 埋点
            val analyParams: MutableMap<String, String> =
                HashMap()
            analyParams["type"] =
                UserSession.getInstance().recoSwitch.toString()
            Analytics.trackEvent(
                "b_click_customer_service",
                analyParams
            )

            //调接口
            val blzMp: MutableMap<String, String> =
                HashMap()
            blzMp["reco_switch"] =
                UserSession.getInstance().recoSwitch.toString()
            // Example: turning the switch off gives the JSON {"reco_switch":"0"}, which is
            // AES-encrypted when AppConfig.encryptEnabled is set and otherwise sent as is in the
            // business_data field.
            val blzStr = if (AppConfig.encryptEnabled) {
                AesUtils.encrypt(Gson().toJson(blzMp))
            } else {
                Gson().toJson(blzMp)
            }
            RetrofitHttpManager.post(
                "http://api.example/behaviors/reco_switch"
            ).params("business_data", blzStr)
                .execute(PersonalSettingsRecoCallback());
        }

        // 弹幕开关
        binding.checkboxIcon.setOnClickListener {
            // A missing key reads as true, so the barrage switch starts on and the first tap turns
            // it off.
            val switchState: Boolean = PrefsStore.getBoolean("BARRAGE_SWITCH", true)
            if (switchState) {
                binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_unchecked_icon)
                PrefsStore.putBoolean("BARRAGE_SWITCH", false)
            } else {
                binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_checked_icon)
                PrefsStore.putBoolean("BARRAGE_SWITCH", true)
            }
        }

        // 青少年开关
        val switchBean: Boolean = PrefsStore.getBoolean("ADOLESCENT_SWITCH", false)
        // The icon shows the stored adolescent flag (default false) on every channel, even where
        // the row is hidden below.
        if (switchBean) {
            binding.qsnIcon.setBackgroundResource(R.mipmap.bg_checked_icon)
        } else {
            binding.qsnIcon.setBackgroundResource(R.mipmap.bg_unchecked_icon)
        }
        // The adolescent row is shown and clickable only when ChannelUtil reports the Oppo
        // channel; on other channels it is hidden and no click listener is set.
        if (ChannelUtil.isOppoChannel(mContext)) {
            binding.qsn.visibility = View.VISIBLE
            binding.qsnIcon.setOnClickListener {
                // The flag is read again at click time rather than reusing switchBean, so repeated
                // taps keep alternating.
                val mSwitch: Boolean = PrefsStore.getBoolean("ADOLESCENT_SWITCH", false)
                if (mSwitch) {
                    binding.qsnIcon.setBackgroundResource(R.mipmap.bg_unchecked_icon)
                    PrefsStore.putBoolean("ADOLESCENT_SWITCH", false)
                    Toast.makeText(this@PersonalSettingsActivity, "青少年模式已关闭", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    binding.qsnIcon.setBackgroundResource(R.mipmap.bg_checked_icon)
                    PrefsStore.putBoolean("ADOLESCENT_SWITCH", true)
                    Toast.makeText(this@PersonalSettingsActivity, "青少年模式已开启", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        } else {
            binding.qsn.visibility = View.GONE
        }
    }

    /**
     * Reads avatar, nickname, level and id from UserSession and chooses the label of the logout
     * button.
     */
    private fun initData() {
        // 头像
        ImageLoader.loadImage(
            binding.imgUserAvatar,
            UserSession.getInstance().getAvatarUrl(),
            R.mipmap.user_head_bg
        )
        binding.txtUserNickName.setText(UserSession.getInstance().getUserName())
        // The level comes from a static UserSession call, while the other fields come from the
        // instance.
        binding.txtUserLevel.setText("LV." + UserSession.getUserLevel())
        binding.txtUserId.setText("ID:  " + UserSession.getInstance().getUserId())

        // The same check decides what tv_logout does in onClick: when true, the button reads as
        // WeChat login and opens a dialog instead of signing out.
        if (UserSession.getInstance().isChallengeCompleted()) {
            binding.tvLogout.setText("微信登录")
        } else {
            binding.tvLogout.setText("退出登录")
        }
    }

    /**
     * Picks an action by view id; a tap that ClickGuard flags as too fast for that id is dropped
     * before any branch runs.
     */
    fun onClick(v: View) {
        if (ClickGuard.isFastClick(v.id )) {
            return
        }
        when (v.getId()) {
            R.id.back_iv -> {
                finish()
            }

            R.id.item_customer_service -> {
                // Mode 1 opens the chat through MeiqiaHelper; any other value opens the
                // help-center page in the web view.
                if (AppConfig.customerServiceMode == 1) {
                    MeiqiaHelper.openChat(MeiqiaHelper.appKey)
                    Analytics.trackEvent("b_click_customer_service", null)
                } else {
                    Analytics.trackEvent( "b_click_help_center", null)
                    // Every web page started here gets the same from, title and black-title
                    // extras, put on the Intent by the lambda passed in.
                    X5WebViewActivity.startWebViewActivity(
                        mContext, AppConfig.helpCenterUrl,
                        { intent: Intent ->
                            intent.putExtra("from", "p_user")
                            intent.putExtra("title", "常见问题")
                            intent.putExtra("key_title_color_black", true)
                        })
                }
            }
            R.id.item_about_us -> {
                AboutUsActivity.startActivity(mContext)
            }

            R.id.item_customer_rules -> {
                X5WebViewActivity.startWebViewActivity(
                    mContext, UrlUtil.buildSecondaryUrl(false),
                    { intent: Intent ->
                        intent.putExtra("from", "p_user")
                        intent.putExtra("title", "用户协议")
                        intent.putExtra("key_title_color_black", true)
                    })
            }

            R.id.private_tv -> {
                X5WebViewActivity.startWebViewActivity(
                    mContext, UrlUtil.buildPrimaryUrl(false),
                    { intent: Intent ->
                        intent.putExtra("from", "p_user")
                        intent.putExtra("title", "隐私政策")
                        intent.putExtra("key_title_color_black", true)
                    })
            }

            R.id.item_unregister_account -> {
                X5WebViewActivity.startWebViewActivity(
                    mContext, UrlUtil.buildCancelAccountUrl(),
                    { intent: Intent ->
                        intent.putExtra("from", "p_user")
                        intent.putExtra("title", "账号注销")
                        intent.putExtra("key_title_color_black", true)
                    })
            }

            R.id.tv_logout -> {
                if (UserSession.getInstance().isChallengeCompleted()) {
                    DialogHelper.showWxLoginBasicDialog(mContext, true)
                } else {
                    Analytics.trackEvent( "b_click_login", null)
                    // Sign-out order: clear the session, finish each activity in UserSession's
                    // list, then open WelcomeActivity from this context.
                    UserSession.getInstance().logout(true)
                    // 清理所有activity
                    val activities: MutableList<Activity> =
                        UserSession.getInstance().getActivities()
                    var i = 0
                    val size: Int = activities.size
                    while (i < size) {
                        val activity: Activity = activities.get(i)
                        activity.finish()
                        i++
                    }

                    // 跳转欢迎页
                    val intent = Intent(mContext, WelcomeActivity::class.java)
                    // Started last, after the tracked activities have been told to finish.
                    startActivity(intent)
                }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in addListener, so updateAccountInfo is no longer reached
        // after this screen is destroyed.
        UserSession.getInstance().removeAccountListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return, repainting from stored values; the adolescent
        // icon is not refreshed here.
        if (UserSession.getInstance().recoSwitch == 1) {
            binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_checked_icon)
        } else {
            binding.checkboxIcon2.setBackgroundResource(R.mipmap.bg_unchecked_icon)
        }

        val switchState: Boolean = PrefsStore.getBoolean("BARRAGE_SWITCH", true)
        if (switchState) {
            binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_checked_icon)
        } else {
            binding.checkboxIcon.setBackgroundResource(R.mipmap.bg_unchecked_icon)
        }
    }

    /**
     * 获取当前页面id
     */
    override fun getPageId(): String? {
        return "p_personal_settings"
    }

    /**
     * Account listener callback: re-reads all profile fields and the logout label.
     */
    override fun updateAccountInfo() {
        initData()
    }

    companion object {
        /**
         * Starts this screen with a plain Intent that carries no extras.
         */
        fun startActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, PersonalSettingsActivity::class.java))
        }
    }
}

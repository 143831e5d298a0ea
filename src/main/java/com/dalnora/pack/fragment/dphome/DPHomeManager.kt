package com.dalnora.pack.fragment.dphome

import android.content.Context

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams

/**
 * Holds the DJX drama SDK: starts it (HomeActivity, or the player when it finds it not started)
 * and makes the home feed's draw widget.
 */
object DPHomeManager {

    /** This holder once the SDK has started; null until then. */
    @JvmField
    var instance: DPHomeManager? = null

    fun isInited(): Boolean = DJXSdk.isStartSuccess()

    /** Starts the SDK; [callback] gets whether it started. */
    fun init(context: Context, callback: ((Boolean) -> Unit)?) {
        DJXSdk.init(context)
        DJXSdk.start { isSuccess, _ ->
            instance = if (isSuccess) this else null
            callback?.invoke(isSuccess)
        }
    }

    /**
     * The draw (vertical drama feed) widget reporting to [listener], or null while the SDK has not
     * started. [adListener] is not used: the feed shows no ads.
     */
    fun createWidget(
        params: DJXWidgetDrawParams?,
        listener: IDJXDrawListener,
        @Suppress("UNUSED_PARAMETER") adListener: Any?
    ): IDJXWidget? {
        val factory = DJXSdk.factory() ?: return null
        return factory.createDraw((params ?: DJXWidgetDrawParams.obtain()).listener(listener))
    }
}

package com.dalnora.pack.fragment.withdraw.entry

import java.io.Serializable

/**
 * Serializable so instances can be put into an Intent or Bundle.
 */
data class RecordEntity(
    val withdraw_num: Double, //提现数量
    val desc: String, //提现描述
    val withdraw_time: String, //提现时间
    val extract_type: String, //提现方式
    val status: Int, //提现状态(0:待处理 1:成功 其它:失败)
    val title: String,
    val tip: String,//提示
) : Serializable

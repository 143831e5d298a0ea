/*
 * Shows a list of withdraw records, fetched once when the screen opens. onCreate wires the back
 * button and the title and hands the records list to a RecordAdapter. Only then does it call
 * requestRecords, whose callbacks use both the binding and that list. A successful reply replaces
 * the list's contents in place and notifies the adapter. Every reply or error ends in showEmpty,
 * which shows either the list or the no-records view depending on the list's size.
 */
package com.dalnora.pack.fragment.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.appbox.retrofithttp.GsonUtils
import com.appbox.retrofithttp.RetrofitHttpManager
import com.appbox.retrofithttp.callback.SimpleCallBack
import com.appbox.retrofithttp.exception.ApiException
import com.dalnora.pack.base.AppBaseActivity
import com.dalnora.pack.fragment.withdraw.adapter.RecordAdapter
import com.dalnora.pack.fragment.withdraw.entry.RecordEntity
import com.galteno.zmjc.databinding.ActivityCashingRecordBinding
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

import common.Logger

/**
 * 提现记录: the user's withdraw records, newest first, from behaviors/extract_cash_record; an
 * empty list shows the "no records" view.
 */
class CashingRecordActivity : AppBaseActivity() {

    companion object {
        private const val TAG = "CashingRecordActivity"

        fun startActivity(mContext: Context) {
            mContext.startActivity(Intent(mContext, CashingRecordActivity::class.java))
        }
    }

    private lateinit var binding: ActivityCashingRecordBinding
    /**
     * The one list the adapter holds; it is only cleared and refilled, never reassigned, so the
     * adapter always sees the current rows.
     */
    private val records = ArrayList<RecordEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashingRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cashingRecordInclude.backIv.setOnClickListener {
            finish()
        }
        binding.cashingRecordInclude.backTv.text = "提现记录"
        binding.reviewingCashingList.layoutManager = LinearLayoutManager(this)
        binding.reviewingCashingList.adapter = RecordAdapter(this, records)
        requestRecords()
    }

    private fun requestRecords() {
        RetrofitHttpManager.post("http://api-server.example/behaviors/extract_cash_record")
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(response: String) {
                    super.onSuccess(response)
                    Logger.d(TAG, "requestRecords onSuccess $response")
                    try {
                        val result = JSONObject(response)
                        // Any other code keeps the earlier rows, which on the first load means
                        // none, so the no-records view shows.
                        if (result.optInt("code") == 1) {
                            // A missing records array parses as "[]" into an empty list; a missing
                            // data object throws instead and lands in the catch, leaving the list
                            // as it was.
                            val list: List<RecordEntity> = GsonUtils.fromJson(
                                result.getJSONObject("data").optJSONArray("records")?.toString() ?: "[]",
                                object : TypeToken<List<RecordEntity>>() {}.type
                            )
                            records.clear()
                            records.addAll(list)
                            binding.reviewingCashingList.adapter?.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        Logger.logError(TAG, e)
                    }
                    // Runs after any outcome of parsing. For example, code 1 with records []
                    // clears the list, so empty is true, the no-records view shows and the list is
                    // hidden.
                    showEmpty(records.isEmpty())
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    Logger.d(TAG, "requestRecords onError " + e.message)
                    // A failed request keeps any rows already shown.
                    showEmpty(records.isEmpty())
                }
            })
    }

    private fun showEmpty(empty: Boolean) {
        binding.noCashingRecord.visibility = if (empty) View.VISIBLE else View.GONE
        binding.reviewingCashingList.visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun getPageId(): String {
        return "p_withdraw_record"
    }
}

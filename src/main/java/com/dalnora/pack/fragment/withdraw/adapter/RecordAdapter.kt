/*
 * Shows a list of withdrawal records in a RecyclerView, with one row layout for pending records
 * and another for finished ones. getItemViewType maps status 0 to type 1 and every other status to
 * type 0. onCreateViewHolder builds the holder class for that type, and onBindViewHolder works the
 * type out again to pick handleCheckingRecord or handleNormalRecord. Each handler casts the holder
 * and fills its views from the same list entry, and the adapter only reads the list.
 */
package com.dalnora.pack.fragment.withdraw.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalnora.pack.fragment.withdraw.entry.RecordEntity
import com.galteno.zmjc.R
import com.galteno.zmjc.databinding.WithdrawRecordItem1Binding
import com.galteno.zmjc.databinding.WithdrawRecordItem2Binding

class RecordAdapter(private val mContext: Context, private val recordEntityList: List<RecordEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Type 1 is what getItemViewType returns for status 0; any other type falls to the else
        // branch and gets the normal layout.
        if (viewType == 1) {
            val binding: WithdrawRecordItem1Binding = WithdrawRecordItem1Binding.inflate(LayoutInflater.from(mContext))
            val layoutView: View = binding.root
            holder = CheckingItemHolder(layoutView, binding)
        } else {
            val binding: WithdrawRecordItem2Binding = WithdrawRecordItem2Binding.inflate(LayoutInflater.from(mContext))
            val layoutView: View = binding.root
            holder = NormalItemHolder(layoutView, binding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 0 goes to the normal handler and any other type to the pending one, the same split
        // onCreateViewHolder uses to choose the holder class, so each handler's cast matches.
        val viewType = getItemViewType(position)
        when (viewType) {
            0 -> {
                handleNormalRecord(holder, position)
            }
            else -> {
                handleCheckingRecord(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return recordEntityList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: status 0 gives type 1 (pending layout), while status 1 or 2 both give type 0.
        return if (recordEntityList[position].status == 0) {
            1 //处理中
        } else {
            0 //普通
        }
    }

    class NormalItemHolder(itemView: View, binding: WithdrawRecordItem2Binding) : RecyclerView.ViewHolder(itemView) {
        var binding: WithdrawRecordItem2Binding

        init {
            this.binding = binding
        }
    }

    class CheckingItemHolder(itemView: View, binding: WithdrawRecordItem1Binding) : RecyclerView.ViewHolder(itemView) {
        var binding: WithdrawRecordItem1Binding

        init {
            this.binding = binding
        }
    }

    /**
     * 处理中记录数据和样式设置
     */
    private fun handleCheckingRecord(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this handler is reached only for type 1, which onCreateViewHolder
        // pairs with CheckingItemHolder.
        val itemHolder: CheckingItemHolder = holder as CheckingItemHolder
        val recordEntity: RecordEntity = recordEntityList[position]
        itemHolder.binding.tvWithdrawStatus.text = recordEntity.desc
        itemHolder.binding.tvWithdrawType.text = "现金提现"
        // The amount is the Double's toString with 元 appended, so 5.0 shows as "5.0元".
        itemHolder.binding.tvWithdrawNum.text = recordEntity.withdraw_num.toString() + "元"
        itemHolder.binding.tvWithdrawTime.text = recordEntity.withdraw_time
    }

    /**
     * 处理正常记录数据和样式设置
     */
    private fun handleNormalRecord(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder: NormalItemHolder = holder as NormalItemHolder
        val recordEntity: RecordEntity = recordEntityList[position]
        itemHolder.binding.tvWithdrawTitle.text = "现金提现"
        // Only status 1 gets the success background; any other status reaching this handler gets
        // the fail background, with white text in both cases.
        if (recordEntity.status == 1) {
            itemHolder.binding.withdrawStatusIv.setBackgroundResource(R.drawable.withdraw_record_success)
            itemHolder.binding.withdrawStatusIv.setTextColor(Color.WHITE)
        } else {
            itemHolder.binding.withdrawStatusIv.setBackgroundResource(R.drawable.withdraw_record_fail)
            itemHolder.binding.withdrawStatusIv.setTextColor(Color.WHITE)
        }
        itemHolder.binding.tvWithdrawTime.text = recordEntity.withdraw_time
        itemHolder.binding.tvWithdrawCount.text = recordEntity.withdraw_num.toString() + "元"

        //有提示时显示提示
        if (TextUtils.isEmpty(recordEntity.tip)) {
            itemHolder.binding.layoutTips.visibility = View.GONE
        } else {
            itemHolder.binding.layoutTips.visibility = View.VISIBLE
            itemHolder.binding.tvWithdrawTip.text = recordEntity.tip
        }
    }
}

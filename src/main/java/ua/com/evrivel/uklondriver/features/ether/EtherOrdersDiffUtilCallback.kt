/*
 * Tells DiffUtil how two snapshots of wrappers relate: rows match when their order timestamps are
 * equal, and a matched row changes only when its deleted flag differs.
 */
package ua.com.evrivel.uklondriver.features.ether

import androidx.recyclerview.widget.DiffUtil

class EtherOrdersDiffUtilCallback : DiffUtil.Callback() {

    private var oldList = ArrayList<EtherOrderWrapper>()

    private var newList = ArrayList<EtherOrderWrapper>()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].deleted == newList[newItemPosition].deleted

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].order.timeStamp == newList[newItemPosition].order.timeStamp

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    /**
     * Stores both list references as given; must be called before each calculateDiff.
     */
    fun initOrdersDiffUtil(
        oldList: ArrayList<EtherOrderWrapper>,
        newList: ArrayList<EtherOrderWrapper>
    ) {
        this.oldList = oldList
        this.newList = newList
    }
}

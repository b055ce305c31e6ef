/*
 * Binds the user's house rows with a cover image, a type and community title, a detail line, the
 * signing date and the price, each with a selection checkbox. The checked row is held in
 * selectedId. The caller changes it through setCheckId, which rebinds every row so that only the
 * row whose eallId matches stays checked. Taps on the row root and on the checkbox are reported as
 * child clicks, and the caller decides the selection.
 */
package app.rights.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalmevio.tangshan.model.vo.MineHouseListVO
import com.shaoxing.zzhf.R
import com.galveren.basic_lib.utils.ext.format
import com.galveren.basic_lib.utils.ext.join
import com.galveren.basic_lib.utils.ext.load

class ToppingHouseAdapter : BaseQuickAdapter<MineHouseListVO, BaseViewHolder>(R.layout.item_topping_hosue) {

    private var selectedId:Int? = null

    init {
        addChildClickViewIds(R.id.clRoot,R.id.checkbox)
    }


    override fun convert(holder: BaseViewHolder, item: MineHouseListVO) {

        holder.getView<ImageView>(R.id.ivHouse).load(context,item?.coverImgUrl,4f,R.drawable.ic_pic_holder_raw,R.drawable.ic_is_shooting_small)
        holder.setText(R.id.tvHouseTitle,join(item.houseType,item.community,separator = " "))
        // Area is shown with two decimals and a ㎡ suffix, or as an empty part when it is null.
        holder.setText(R.id.tvLine1,join(if (item.area == null) "" else item.area.format(2)+"㎡",item.direction,item.floorLayer,item.district))
        holder.setText(R.id.tvLine2,"签约日期："+item.creatTime)
        holder.setText(R.id.tvLine3,"成交金额："+item.price.format(2)+item.priceUnit)

        holder.getView<CheckBox>(R.id.checkbox).apply {
            // A null selectedId leaves every row unchecked, even rows whose eallId is also null.
            setChecked(selectedId!=null && selectedId==item.eallId)
        }
    }

    fun setCheckId(id:Int?){
        selectedId=id
        // Rebinds all rows so that the row checked before is also unchecked.
        notifyDataSetChanged()
    }
}

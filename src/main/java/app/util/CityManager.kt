/*
 * Each call reads the saved city again. When none is saved it builds a fresh default, so the
 * result is never null.
 */
package app.util

import com.dalmevio.tangshan.model.vo.CityListVO
import com.galveren.basic_lib.utils.PreferenceUtils

/**
 * 当前城市:切换城市时保存的 city_switch,没有时为默认城市(唐山 0315)
 */
object CityManager {
    @JvmStatic
    fun getCity(): CityListVO =
        PreferenceUtils.getObject("city_switch") ?: CityListVO(null, "0315", "唐山", null)
}

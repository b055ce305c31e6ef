/*
 * Collects house stats with one entry per resource id. Unlike HouseStatHelper.recordHouseStat, the
 * page type is ignored.
 */
package app.util;

import com.dalmevio.tangshan.model.dto.HouseStatDTO;

import java.util.ArrayList;

/**
 * 列表工具
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * 同一房源只收一次
     */
    public static void addHouseStat(ArrayList<HouseStatDTO> houses, HouseStatDTO house) {
        for (HouseStatDTO item : houses) {
            // Null ids compare equal, so at most one entry with a null id is kept.
            if (java.util.Objects.equals(item.getResourceId(), house.getResourceId())) {
                return;
            }
        }
        houses.add(house);
    }
}

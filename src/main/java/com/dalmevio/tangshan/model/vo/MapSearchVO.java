/*
 * Map search result for one community. Equality and hashing use only communityId, so two results
 * for the same community collapse into one in a set even when their counts or prices differ.
 */
package com.dalmevio.tangshan.model.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * 地图找房搜索结果:小区及其某类房源的套数与均价
 */
public class MapSearchVO implements Serializable {

    public Integer communityId;

    public String communityName;

    public String address;

    public Integer houseNum;

    public String avgPrice;

    public Double latitude;

    public Double longitude;

    public String getCommunityName() {
        return communityName;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null ids as equal, so all results without an id count as the
        // same entry.
        return o instanceof MapSearchVO && Objects.equals(((MapSearchVO) o).communityId, communityId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(communityId);
    }
}

/*
 * Holds one closed home sale as a value object built on HouseVO, with public fields mirrored by
 * getters and setters. It also builds a styled one-line summary of the sale. charSequence joins
 * the name from communityFromat, the room and living-room counts, and a price masked by
 * getMoneyFromat, colouring only the masked digits. The two helpers are plain string functions
 * that charSequence calls in turn.
 */
package com.dalmevio.tangshan.model.vo;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.dalmevio.tangshan.R;
import com.dalmevio.tangshan.model.vo.base.HouseVO;

public class HomeDealVO extends HouseVO {

    public String id;
    public float area;
    /**
     * 成交价
     */
    public Float dealPrice;
    /**
     * 成交单价
     */
    public Float dealUnitPrice;
    public String direction;
    public String floor;
    public int livingRoom;
    public int room;
    /**
     * 小区名称
     */
    public String community;
    public int communityId;
    public String coverImageUrl;
    // 成交时间
    public String dealTime;
    /**
     * 模糊成交价
     */
    public String fuzzyDealPrice;
    // 房屋id
    public int houseId;
    public int imageCount;
    public String title;
    /**
     * Declared as Object, so the stored value has no fixed type, and a caller must check its
     * runtime type before using it.
     */
    public Object houseTypeCode;

    /**
     * Reads community and dealPrice from the homeDealVO argument but room and livingRoom from this
     * instance, so the label mixes both objects when they differ. The Activity is used only to
     * look up R.color.colorMoney.
     */
    public CharSequence charSequence(Activity activity, HomeDealVO homeDealVO) {
        // With community "ABCD", room 3 and livingRoom 2, the base text is "ABCD", one pad space,
        // two spaces, "3室2厅", two spaces and "成交价". A null community throws NullPointerException
        // inside communityFromat.
        String charsequence = communityFromat(homeDealVO.getCommunity()) + "  " + getRoom() + "室" + getLivingRoom() + "厅  成交价";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charsequence);
        // When dealPrice is null the label ends at "成交价", with no figure and no unit.
        if (homeDealVO.getDealPrice() != null) {
            // intValue truncates toward zero, so 125.8 becomes "125" and is shown as is, while
            // 1250.0 becomes "1250" and is masked to "1*0".
            spannableStringBuilder.append(getMoneyFromat(homeDealVO.getDealPrice().intValue() + ""));
            // The span runs from the end of the base text to the current end, so it covers only
            // the price digits. Its exclusive end keeps the "万元" appended next in the default
            // colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorMoney)), charsequence.length(), spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("万元");
        }
        return spannableStringBuilder;
    }

    /**
     * Names of 1 to 4 characters are padded with spaces to 5, and lengths 0, 5 and 6 pass through
     * unchanged. Longer names are cut to their first 4 characters plus "···", 7 in all, so
     * "ABCDEFG" becomes "ABCD···". Null input throws NullPointerException.
     */
    public String communityFromat(String sequence) {
        if (sequence.length() == 1) {
            sequence += ("    ");
        } else if (sequence.length() == 2) {
            sequence += ("   ");
        } else if (sequence.length() == 3) {
            sequence += ("  ");
        } else if (sequence.length() == 4) {
            sequence += (" ");
        } else if (sequence.length() > 6) {
            sequence = sequence.substring(0, 4) + "···";
        }
        return sequence;
    }

    public float getArea() {
        return area;
    }

    public String getCommunity() {
        return community;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public Float getDealPrice() {
        return dealPrice;
    }

    public String getDealTime() {
        return dealTime;
    }

    public Float getDealUnitPrice() {
        return dealUnitPrice;
    }

    public String getDirection() {
        return direction;
    }

    public String getFloor() {
        return floor;
    }

    public String getFuzzyDealPrice() {
        return fuzzyDealPrice;
    }

    public int getHouseId() {
        return houseId;
    }

    public Object getHouseTypeCode() {
        return houseTypeCode;
    }

    public String getId() {
        return id;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getLivingRoom() {
        return livingRoom;
    }

    /**
     * A string longer than 3 characters becomes its first character, an asterisk and its last
     * character, so "12345" becomes "1*5". Shorter strings, the empty one included, are returned
     * unchanged, and null input throws.
     */
    public String getMoneyFromat(String sequence) {
        String newmony = sequence;
        if (sequence.length() > 3) {
            newmony = sequence.substring(0, 1) + "*" + sequence.substring(sequence.length() - 1);
        }
        return newmony;
    }

    public int getRoom() {
        return room;
    }

    public String getTitle() {
        return title;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public void setDealPrice(Float dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setDealUnitPrice(Float dealUnitPrice) {
        this.dealUnitPrice = dealUnitPrice;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFuzzyDealPrice(String fuzzyDealPrice) {
        this.fuzzyDealPrice = fuzzyDealPrice;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseTypeCode(Object houseTypeCode) {
        this.houseTypeCode = houseTypeCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public void setLivingRoom(int livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

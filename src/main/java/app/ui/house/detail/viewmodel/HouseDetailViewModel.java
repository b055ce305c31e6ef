package app.ui.house.detail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.RecommendRentHouseResultVO;
import com.galveren.basic_lib.base.BaseViewModel;

/**
 * 租房详情正文(house_detail_rent_info)绑定的头部信息与同小区在租
 */
public class HouseDetailViewModel extends BaseViewModel {

    private final MutableLiveData<HeadInfoResultVO> headInfo = new MutableLiveData<>();

    private final MutableLiveData<RecommendRentHouseResultVO> recommendRentHouse = new MutableLiveData<>();

    public LiveData<HeadInfoResultVO> getHeadInfo() {
        return headInfo;
    }

    public LiveData<RecommendRentHouseResultVO> getRecommendRentHouse() {
        return recommendRentHouse;
    }
}

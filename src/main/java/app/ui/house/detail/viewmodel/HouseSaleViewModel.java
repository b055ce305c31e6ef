/*
 * Holds a sale detail screen's head info and its page of deals in the same community. The fields
 * are mutable and protected, so subclasses or code in this package can post values. The getters
 * hand views read-only LiveData.
 */
package app.ui.house.detail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalmevio.tangshan.model.vo.HomeDealVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.galveren.basic_lib.base.BaseViewModel;
import com.galveren.basic_lib.model.PageResultVO;

import java.util.List;

/**
 * 二手房(出售)详情的头部信息与同小区成交
 */
public class HouseSaleViewModel extends BaseViewModel {

    protected final MutableLiveData<HeadInfoResultVO> headInfo = new MutableLiveData<>();

    protected final MutableLiveData<PageResultVO<List<HomeDealVO>>> sameDealPage = new MutableLiveData<>();

    public LiveData<HeadInfoResultVO> getHeadInfo() {
        return headInfo;
    }

    public LiveData<PageResultVO<List<HomeDealVO>>> getSameDealPage() {
        return sameDealPage;
    }
}

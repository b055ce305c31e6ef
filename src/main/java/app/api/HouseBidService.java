package app.api;

import com.dalmevio.tangshan.model.vo.CountSubmitOfferVO;
import com.galveren.basic_lib.model.ResultVO;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 类名:  HouseBidService
 * 功能:  房源出价接口
 */
public interface HouseBidService {

    /**
     * 出价人数
     */
    @GET("house/offer/count")
    Observable<ResultVO<CountSubmitOfferVO>> countSubmitOffer(@Query("houseCode") String houseCode);
}

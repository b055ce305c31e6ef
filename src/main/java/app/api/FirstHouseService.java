/*
 * Declares the Retrofit endpoints behind a first-hand house detail page, each returning an RxJava
 * Observable of ResultVO. Every GET is keyed by the house code, and nearbyHouses and dynamics also
 * take the community id. A null houseCode or communityId drops that parameter from the URL, as
 * Retrofit does for null query values. Only describe posts a request object instead.
 */
package app.api;

import com.dalmevio.tangshan.model.dto.HouseDescribeDTO;
import com.dalmevio.tangshan.model.vo.house_detail.AllHouseResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO;
import com.dalmevio.tangshan.model.vo.house_detail.HouseDescribeVO;
import com.dalmevio.tangshan.model.vo.house_detail.HousingStockVO;
import com.dalmevio.tangshan.model.vo.house_detail.NewHousePropertyDetailsResultVO;
import com.dalmevio.tangshan.model.vo.house_detail.PropertyNewsResultVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 一手房详情接口
 */
public interface FirstHouseService {

    /**
     * 头部信息,含楼盘的优惠券、底价券与限时秒杀
     */
    @GET("firstHouse/headInfo")
    Observable<ResultVO<HeadInfoResultVO>> headInfo(@Query("houseCode") String houseCode);

    /**
     * 所属新房楼盘
     */
    @GET("firstHouse/newHouse")
    Observable<ResultVO<NewHousePropertyDetailsResultVO>> newHouse(@Query("houseCode") String houseCode);

    /**
     * 同楼栋在售套数
     */
    @GET("firstHouse/stats")
    Observable<ResultVO<AllHouseResultVO>> stats(@Query("houseCode") String houseCode);

    /**
     * 同小区的一手房
     */
    @GET("firstHouse/nearby")
    Observable<ResultVO<List<HomeNewHouseVO>>> nearbyHouses(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    /**
     * 楼盘动态:优惠信息
     */
    @GET("firstHouse/dynamics")
    Observable<ResultVO<PropertyNewsResultVO>> dynamics(@Query("communityId") Integer communityId, @Query("houseCode") String houseCode);

    /**
     * 楼盘的在售房源
     */
    @GET("firstHouse/housingStock")
    Observable<ResultVO<HousingStockVO>> housingStock(@Query("houseCode") String houseCode);

    /**
     * Sends the HouseDescribeDTO as the request body and returns a HouseDescribeVO; unlike the
     * other calls here, it has no query parameters.
     */
    @POST("firstHouse/describe")
    Observable<ResultVO<HouseDescribeVO>> describe(@Body HouseDescribeDTO describe);
}

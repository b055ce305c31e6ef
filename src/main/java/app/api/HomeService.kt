/*
 * Declares the Retrofit endpoints for the home screen, the city list, paged house, new-house and
 * community lists, and keyword search. Most calls return an RxJava Observable of ResultVO; cities
 * is a suspend function that returns the ResultVO directly. Nullable cityId parameters are left
 * out of the URL when null.
 */
package app.api

import com.dalmevio.tangshan.model.common.IconListButtonItemVO
import com.dalmevio.tangshan.model.common.IconListVO
import com.dalmevio.tangshan.model.common.QueryPageDTO
import com.dalmevio.tangshan.model.vo.AdvertisementVO
import com.dalmevio.tangshan.model.vo.CityListVO
import com.dalmevio.tangshan.model.vo.HomeHouseVO
import com.dalmevio.tangshan.model.vo.MapCommunityVO
import com.dalmevio.tangshan.model.vo.SearchVO
import com.dalmevio.tangshan.model.vo.VariableIconVO
import com.dalmevio.tangshan.model.vo.house_detail.HomeNewHouseVO
import com.galveren.basic_lib.model.PageResultVO
import com.galveren.basic_lib.model.ResultVO
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 首页、城市、房源(新房、小区)列表与搜索接口
 */
interface HomeService {

    @GET("home/icons")
    fun icons(@Query("type") type: Int, @Query("cityId") cityId: Int?): Observable<ResultVO<List<IconListVO>>>

    @GET("home/adIcons")
    fun adIcons(@Query("cityId") cityId: Int?): Observable<ResultVO<List<IconListButtonItemVO.IconsBean>?>>

    @GET("home/variableIcon")
    fun variableIcon(@Query("cityId") cityId: Int?): Observable<ResultVO<VariableIconVO?>>

    @GET("home/advertisements")
    fun advertisements(@Query("cityId") cityId: Int?): Observable<ResultVO<List<AdvertisementVO>>>

    @GET("city/list")
    fun cityList(): Observable<ResultVO<MutableList<CityListVO>?>>

    /**
     * Calls the same city/list path as cityList. cityList wraps the result in an Observable and
     * allows a null list, while cities must be called from a coroutine and declares the list
     * non-null.
     */
    @GET("city/list")
    suspend fun cities(): ResultVO<MutableList<CityListVO>>

    /**
     * The three paged calls share QueryPageDTO<Any> as the body, and each wraps its items in
     * PageResultVO.
     */
    @POST("house/page")
    fun houses(@Body queryPageDTO: QueryPageDTO<Any>): Observable<ResultVO<PageResultVO<List<HomeHouseVO>>>>

    @POST("newHouse/page")
    fun newHouses(@Body queryPageDTO: QueryPageDTO<Any>): Observable<ResultVO<PageResultVO<List<HomeNewHouseVO>>>>

    @POST("community/page")
    fun communities(@Body queryPageDTO: QueryPageDTO<Any>): Observable<ResultVO<PageResultVO<List<MapCommunityVO>>>>

    @GET("search/house")
    fun searchHouse(@Query("keyword") keyword: String?, @Query("type") type: String, @Query("cityId") cityId: Int?): Observable<ResultVO<List<SearchVO>>>
}

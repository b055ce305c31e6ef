/*
 * Declares RxJava Retrofit calls that report chat, exposure and usage events. Each returns an
 * Observable that sends its request when subscribed and replies with an untyped ResultVO.
 */
package app.api;

import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.galveren.basic_lib.model.ResultVO;
import com.galveren.tim.helper.CustomMessage;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 类名:  StatService
 * 功能:  上报与统计接口(IM 聊天、经纪人曝光、VR 看房、浏览、点击)
 */
public interface StatService {

    /**
     * 经纪人未及时回复, 上报房源以推荐其他经纪人; type: house / new
     */
    @FormUrlEncoded
    @POST("im/agent/busy")
    Observable<ResultVO<Object>> reportHouse(@Field("agentId") String agentId, @Field("houseId") String houseId, @Field("type") String type);

    /**
     * 用户与经纪人的会话
     */
    @FormUrlEncoded
    @POST("im/conversation")
    Observable<ResultVO<Object>> reportConversation(@Field("agentId") String agentId, @Field("userId") String userId);

    /**
     * 咨询其他经纪人, 带上消息助手卡片
     */
    @POST("im/agent/ask")
    Observable<ResultVO<Object>> askOtherAgent(@Query("type") String type, @Body CustomMessage card);

    /**
     * 房源曝光
     */
    @POST("stat/house")
    Observable<ResultVO<Object>> houseStat(@Body HouseStatDTO houseStat);

    /**
     * Agent exposure records go up together as one list body, with one AgentStatDTO per agent.
     */
    @POST("stat/agent")
    Observable<ResultVO<Object>> uploadAgents(@Body List<AgentStatDTO> agents);

    /**
     * VR, browse and click records are free-form maps whose keys come entirely from the caller.
     */
    @POST("stat/vr")
    Observable<ResultVO<Object>> uploadVr(@Body Map<String, Object> record);

    /**
     * Uses the same map shape as the VR and click uploads, posted to its own path.
     */
    @POST("stat/browse")
    Observable<ResultVO<Object>> uploadBrowse(@Body Map<String, Object> record);

    @POST("stat/click")
    Observable<ResultVO<Object>> uploadClick(@Body Map<String, Object> record);
}

/*
 * Declares RxJava Retrofit calls for the user's settings, password, agent, contact, contract,
 * property and points features. Each returns an Observable that runs its request on subscription.
 */
package app.api;

import com.dalmevio.tangshan.model.dto.AgentDTO;
import com.dalmevio.tangshan.model.dto.ContactDTO;
import com.dalmevio.tangshan.model.vo.CheckUpdateVO;
import com.dalmevio.tangshan.model.vo.ContactListVO;
import com.dalmevio.tangshan.model.vo.MineHouseListVO;
import com.dalmevio.tangshan.model.vo.PageUrlVO;
import com.dalmevio.tangshan.model.vo.mine.AccountInfoVO;
import com.dalmevio.tangshan.model.vo.mine.ExclusiveAgentVO;
import com.dalmevio.tangshan.model.vo.mine.LookManageVO;
import com.dalmevio.tangshan.model.vo.mine.integral.TaskItemVO;
import com.galveren.basic_lib.model.PageResultVO;
import com.galveren.basic_lib.model.ResultVO;

import java.util.List;
import java.util.Map;

import app.ui.agent.search.SearchInfo;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 我的:设置、密码、经纪人、联系人、电子合同、房产、积分
 */
public interface MineService {

    /**
     * Sends the app's version code as an int query value.
     */
    @GET("app/checkUpdate")
    Observable<ResultVO<CheckUpdateVO>> checkUpdate(@Query("versionCode") int versionCode);

    /**
     * Map bodies carry whatever keys the caller puts in, because the interface fixes none.
     */
    @POST("user/password")
    Observable<ResultVO<Object>> setPassword(@Body Map<String, String> body);

    @POST("sms/code")
    Observable<ResultVO<Object>> sendCode(@Body Map<String, String> body);

    @POST("user/password/modify")
    Observable<ResultVO<Object>> modifyPassword(@Body Map<String, String> body);

    /**
     * exclusiveAgents and searchAgents decode into the same ExclusiveAgentVO list.
     */
    @GET("agent/exclusive/list")
    Observable<ResultVO<List<ExclusiveAgentVO>>> exclusiveAgents();

    @POST("agent/exclusive/set")
    Observable<ResultVO<Object>> setExclusiveAgent(@Body AgentDTO agentDTO);

    @POST("agent/exclusive/change")
    Observable<ResultVO<Object>> changeExclusiveAgent(@Body AgentDTO agentDTO);

    /**
     * Cancelling passes agentId in the query, while set and change send an AgentDTO body.
     */
    @POST("agent/exclusive/cancel")
    Observable<ResultVO<Object>> cancelExclusiveAgent(@Query("agentId") int agentId);

    @GET("agent/searchInfo")
    Observable<ResultVO<SearchInfo>> agentSearchInfo();

    @GET("agent/search")
    Observable<ResultVO<List<ExclusiveAgentVO>>> searchAgents(@Query("keyword") String keyword);

    @GET("look/list")
    Observable<ResultVO<List<LookManageVO>>> lookList();

    /**
     * The reply nests the contact list inside a PageResultVO.
     */
    @POST("contact/list")
    Observable<ResultVO<PageResultVO<List<ContactListVO>>>> contactList(@Body ContactDTO contactDTO);

    @GET("contract/payPage")
    Observable<ResultVO<PageUrlVO>> payPageUrl(@Query("phone") String phone);

    @GET("contract/account")
    Observable<ResultVO<AccountInfoVO>> accountInfo();

    /**
     * The reply is a plain string inside ResultVO.
     */
    @GET("contract/url")
    Observable<ResultVO<String>> contractUrl();

    @POST("contract/sign")
    Observable<ResultVO<Object>> signContract(@Body Map<String, String> body);

    /**
     * Unlike the other Map-body posts here, this one decodes its reply as a string-keyed map.
     */
    @POST("property/certificate")
    Observable<ResultVO<Map<String, Object>>> submitCertificate(@Body Map<String, String> body);

    @POST("property/price")
    Observable<ResultVO<Object>> changePrice(@Body Map<String, String> body);

    /**
     * Returns a paged result, yet takes no page arguments.
     */
    @GET("mine/houses")
    Observable<ResultVO<PageResultVO<List<MineHouseListVO>>>> mineHouses();

    @GET("integral/tasks")
    Observable<ResultVO<List<TaskItemVO>>> integralTasks();

    /**
     * taskId is an int query value, so it is always sent.
     */
    @POST("integral/task/claim")
    Observable<ResultVO<Object>> claimTask(@Query("taskId") int taskId);
}

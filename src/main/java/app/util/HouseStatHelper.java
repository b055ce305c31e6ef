/*
 * Sends chat-related stats through one StatService created per helper. The report methods send and
 * forget. recordHouseStat first filters duplicates against a list the caller keeps, then hands
 * each new stat to HouseBidViewModel for upload.
 */
package app.util;

import com.dalmevio.tangshan.model.dto.HouseStatDTO;
import com.galveren.basic_lib.model.ResultVO;
import com.galveren.tim.helper.CustomMessage;

import java.util.ArrayList;
import java.util.Objects;

import app.api.StatService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;
import app.viewmodel.HouseBidViewModel;
import io.reactivex.Observable;

/**
 * 类名:  HouseStatHelper
 * 功能:  IM 聊天里的上报: 经纪人未回复的房源、会话、咨询其他经纪人、房源卡片曝光
 */
public class HouseStatHelper {

    private final StatService statService = AppApi.getInstance().createService(StatService.class);

    public void reportHouse(String agentId, String houseId, String type) {
        report(statService.reportHouse(agentId, houseId, type));
    }

    public void reportConversation(String agentId, String userId) {
        report(statService.reportConversation(agentId, userId));
    }

    public void askOtherAgent(CustomMessage card, String type) {
        // StatService takes the type before the card, the reverse of this method's order.
        report(statService.askOtherAgent(type, card));
    }

    /**
     * 同一页面类型的同一房源只上报一次, houseStats 记录已上报的
     */
    public void recordHouseStat(ArrayList<HouseStatDTO> houseStats, HouseStatDTO houseStat, HouseBidViewModel viewModel) {
        for (HouseStatDTO item : houseStats) {
            // Objects.equals treats two nulls as equal. Example: resource A on page type 1 and
            // then on page type 2 are both sent, but a second A on type 1 is skipped.
            if (Objects.equals(item.getResourceId(), houseStat.getResourceId()) && Objects.equals(item.getPageType(), houseStat.getPageType())) {
                return;
            }
        }
        houseStats.add(houseStat);
        // The stat is added to the list before the request, so it counts as sent even if the
        // upload fails.
        viewModel.reportHouseStat(houseStat);
    }

    private void report(Observable<ResultVO<Object>> observable) {
        observable.compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                });
    }
}

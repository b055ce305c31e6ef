/*
 * Reports how long a VR viewing lasted. It builds a record of type, house id, elapsed seconds,
 * restart flag and page source, then posts it through StatService with an observer that overrides
 * nothing.
 */
package app.tracking;

import android.content.Context;

import com.galveren.basic_lib.model.ResultVO;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.api.StatService;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * VR 看房时长上报
 */
public final class VrTracker {

    private VrTracker() {
    }

    /**
     * start 为开始看的时间,上报从 start 到现在的秒数
     */
    public static void track(Context context, Date start, int type, String houseId, boolean isRestart, String pageSource) {
        // A null start time means no record is sent.
        if (start == null) {
            return;
        }
        Map<String, Object> record = new HashMap<>();
        record.put("type", type);
        record.put("houseId", houseId);
        // Elapsed time is truncated to whole seconds, so 90500 ms gives 90.
        record.put("seconds", (System.currentTimeMillis() - start.getTime()) / 1000);
        record.put("restart", isRestart);
        record.put("pageSource", pageSource);
        AppApi.getInstance().createService(StatService.class).uploadVr(record)
                .compose(AppApi.getInstance().<ResultVO<Object>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<Object>>() {
                });
    }
}

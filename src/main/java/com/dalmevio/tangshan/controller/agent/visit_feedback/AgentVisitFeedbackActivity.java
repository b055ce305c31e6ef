/*
 * Lists all visit feedback for one listing. The listing arrives as a serialized message card, and
 * its houseId is sent to the feedback endpoint. The list that comes back replaces the adapter's
 * data. Each row shows the maintaining agent's name, a description built from the visit count and
 * time, and the feedback text.
 */
package com.dalmevio.tangshan.controller.agent.visit_feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevio.tangshan.model.vo.agent.HouseVisitBackVO;
import com.galveren.basic_lib.model.ResultVO;
import com.galveren.tim.helper.CustomMessage;
import com.shaoxing.zzhf.R;

import java.util.List;

import app.api.SecondHouseService;
import app.databinding.AgentVisitFeedbackBinding;
import app.network.api.AppApi;
import app.network.observer.BaseObserver;

/**
 * 类名:  AgentVisitFeedbackActivity
 * 功能:  房源的全部带看反馈; extras: feedback_custom_message(房源卡片)
 */
public class AgentVisitFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AgentVisitFeedbackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_visit_feedback);
        BaseQuickAdapter<HouseVisitBackVO, BaseViewHolder> adapter = new BaseQuickAdapter<HouseVisitBackVO, BaseViewHolder>(R.layout.item_visit_feedback) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, HouseVisitBackVO feedback) {
                // A missing maintaining agent leaves the name empty instead of failing. The
                // description format receives the visit count first, then the visit time.
                holder.setText(R.id.tvAgentName, feedback.getMaintainAgentInfo() == null ? null : feedback.getMaintainAgentInfo().getAgentName())
                        .setText(R.id.tvFeedbackDesc, getString(R.string.agent_visit_feedback_desc, feedback.getNum(), feedback.getVisitTime()))
                        .setText(R.id.tvFeedbackContent, feedback.getContent());
            }
        };
        // The list is set up before the request so the result has an adapter to fill.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Callers must pass this extra, because the next statement reads house.houseId.
        CustomMessage house = (CustomMessage) getIntent().getSerializableExtra("feedback_custom_message");
        AppApi.getInstance().createService(SecondHouseService.class).visitFeedback(house.houseId, "null")
                .compose(AppApi.getInstance().<ResultVO<List<HouseVisitBackVO>>>networkTransformer())
                .subscribe(new BaseObserver<ResultVO<List<HouseVisitBackVO>>>() {
                    @Override
                    public void handleResult(ResultVO<List<HouseVisitBackVO>> result) {
                        // Replaces the whole list; only one request is made, with no paging.
                        adapter.setNewInstance(result.getData());
                    }
                });
    }
}

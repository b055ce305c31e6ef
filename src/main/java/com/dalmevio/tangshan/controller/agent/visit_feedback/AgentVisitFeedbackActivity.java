package com.dalmevio.tangshan.controller.agent.visit_feedback;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.shaoxing.zzhf.R;

/**
 * 类名:  AgentVisitFeedbackActivity
 * 功能:  房源的全部带看反馈; extras: feedback_custom_message(房源卡片)
 */
public class AgentVisitFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_visit_feedback);
    }
}

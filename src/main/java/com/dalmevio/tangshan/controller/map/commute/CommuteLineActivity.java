/*
 * Shows one line of commute text. It reads the CommuteDistanceVO passed in the launching intent
 * and fills the commute_line string with its start point, its end point and its time, which
 * DateTimeUtil.formatMinute formats.
 */
package com.dalmevio.tangshan.controller.map.commute;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalmevio.tangshan.model.vo.commute.CommuteDistanceVO;
import com.shaoxing.zzhf.R;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

/**
 * 类名:  CommuteLineActivity
 * 功能:  通勤路线:从房源到通勤地址的公交用时; extras: commuteDistanceVO
 */
public class CommuteLineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commute_line);
        // Callers must put a CommuteDistanceVO under this key before they start the activity,
        // because the getters below run on the cast result directly.
        CommuteDistanceVO commute = (CommuteDistanceVO) getIntent().getSerializableExtra("commuteDistanceVO");
        ((TextView) findViewById(R.id.tvCommuteLine)).setText(getString(R.string.commute_line,
                commute.getStartPoint(), commute.getEndPoint(), DateTimeUtil.formatMinute(commute.getTime())));
    }
}

/*
 * Fills a relation card from head info: community name and title in the upper row, and a record
 * row that is visible only when the look count is positive. The constructor keeps the views and
 * wires the "more" text to a refresh callback supplied by the caller, so reloading stays with
 * whoever built the module. bindHeadInfo can be called again with new head info and overwrites the
 * texts and visibility it set before.
 */
package com.dalmevio.tangshan.controller.house.detail.module.relationship;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmevio.tangshan.model.vo.house_detail.HeadInfoResultVO;
import com.shaoxing.zzhf.R;

/**
 * 联系卡片:我与这套房的关系(小区、预约看房次数);有看房记录时显示记录一栏,点"刷新"重新加载
 */
public class RelationshipModule {

    private final Activity activity;
    private final View relationLayout;
    private final TextView relationTitle;
    private final TextView relationDesc;
    private final View recordLayout;
    private final TextView recordTitle;
    private final TextView recordDesc;

    public RelationshipModule(Activity activity, View relationLayout, TextView relationTitle, TextView relationDesc,
                              View recordLayout, TextView recordTitle, TextView recordDesc, TextView recordMore,
                              RecyclerView recordList, int sourceType, Runnable refresh) {
        this.activity = activity;
        this.relationLayout = relationLayout;
        this.relationTitle = relationTitle;
        this.relationDesc = relationDesc;
        this.recordLayout = recordLayout;
        this.recordTitle = recordTitle;
        this.recordDesc = recordDesc;
        // The click only runs the callback; new data reaches the card through a later bindHeadInfo
        // call.
        recordMore.setOnClickListener(v -> refresh.run());
    }

    public void bindHeadInfo(HeadInfoResultVO vo) {
        relationLayout.setVisibility(View.VISIBLE);
        relationTitle.setText(vo.getCommunity());
        relationDesc.setText(vo.getTitle());
        // Example: lookNum 0 hides the record row and lookNum 2 shows it. The record texts below
        // are set either way, so they are ready if a later bind shows the row.
        recordLayout.setVisibility(vo.lookNum > 0 ? View.VISIBLE : View.GONE);
        recordTitle.setText(R.string.house_relation_record);
        recordDesc.setText(activity.getString(R.string.house_relation_look, vo.lookNum));
    }
}

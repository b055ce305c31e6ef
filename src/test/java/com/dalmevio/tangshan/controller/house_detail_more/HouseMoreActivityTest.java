/*
 * Robolectric tests for a community's list of more houses in sale, rent and deal modes. setUp
 * loads ApiTestServer with 25 sale houses, one rent house, one deal and one agent filing, all in
 * community 11. Each test calls one of the static starters, and open() relaunches the intent that
 * starter recorded. Lists load asynchronously, so every check first waits with
 * ApiTestServer.await. Laying out with item() also binds the last row, which is what triggers
 * loading the next page.
 */
package com.dalmevio.tangshan.controller.house_detail_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.model.bo.data.HouseDetailCommunity;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.SearchVO;
import com.galveren.tim.chat.ChatActivity;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ApiTestServer;
import app.databinding.ActivityHouseMoreBinding;

@RunWith(RobolectricTestRunner.class)
public class HouseMoreActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The loop builds houses with ids 201 to 225 and codes SH201 to SH225. Area runs from 61
        // to 85 and price falls from 299 to 275, so house 25 is the cheapest.
        StringBuilder houses = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            // A comma is written before every entry except the first, so the joined string is a
            // valid JSON array body.
            houses.append(i > 1 ? "," : "").append("{\"id\": \"").append(200 + i).append("\", \"houseCode\": \"SH").append(200 + i).append("\", \"type\": 3081, \"communityId\": 11,")
                    .append(" \"title\": \"在售").append(i).append("\", \"communityName\": \"镜湖花园\", \"room\": 3, \"area\": ")
                    .append(60 + i).append(", \"price\": ").append(300 - i).append("}");
        }
        // Sale houses carry type 3081 and the single rent house carries 3082; the rent-mode test
        // expects only that one rent house.
        ApiTestServer.load("{\"houses\": [" + houses + ","
                + " {\"id\": \"301\", \"type\": 3082, \"communityId\": 11, \"title\": \"在租一\", \"room\": 2, \"area\": 70, \"price\": 3000}],"
                + "\"deals\": [{\"id\": \"401\", \"communityId\": 11, \"community\": \"镜湖花园\", \"room\": 2, \"livingRoom\": 1,"
                + "  \"dealPrice\": 120, \"dealTime\": \"2024-03-01\"}],"
                + "\"agents\": [{\"id\": 7, \"filing\": {\"name\": \"王磊\", \"company\": \"镜湖门店\", \"licenseNo\": \"ZJ-0007\"}}]}");
        // A running plain activity is set up before each test, because the static starters take no
        // context.
        Robolectric.setupActivity(Activity.class);
    }

    private static SearchVO community() {
        SearchVO searchVO = new SearchVO();
        searchVO.setId("11");
        searchVO.setName("镜湖花园");
        return searchVO;
    }

    private ActivityHouseMoreBinding open() {
        // This consumes the next recorded intent, so it must follow a starter call.
        HouseMoreActivity activity = Robolectric.buildActivity(HouseMoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int size(RecyclerView list) {
        // The adapter's data list is counted instead of getItemCount, which in this adapter
        // library can include header, footer and load-more views.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) item(list, position).findViewById(R.id.tvHouseTitle)).getText().toString();
    }

    @Test
    public void pagesSortsAndOpensTheCommunitysHousesWithTheAgentBar() throws Exception {
        HouseDetailCommunity broker = new HouseDetailCommunity(11, "镜湖花园");
        // Agent id 7 matches the agents entry in setUp, whose filing has license ZJ-0007;
        // isEnableFilings is set so the filing button has something to show.
        broker.agentId = 7;
        broker.agentName = "王磊";
        broker.agentCompany = "镜湖门店";
        broker.isEnableFilings = true;
        AgentStatDTO agent = new AgentStatDTO();
        agent.setPropertyId(7);
        agent.setAgentName("王磊");
        agent.setAgentPhone("13900000007");
        // The sale-mode starter receives the community, the broker, the agent DTO whose phone is
        // dialled later, and a last argument passed as given.
        HouseMoreActivity.startHouseMoreActivity(community(), broker, HouseMoreActivity.TYPE_SALE, agent, "44");
        ActivityHouseMoreBinding binding = open();
        RecyclerView list = binding.rvHouse;
        // Only 20 of the 25 houses come back on the first page.
        ApiTestServer.await(() -> size(list) == 20);
        assertEquals("镜湖花园(在售)", binding.tvTitle.getText().toString());

        // the second page follows the first
        item(list, 20);
        // The second page brings the remaining 5, so the list reaches 25 and row 24 is the last
        // house.
        ApiTestServer.await(() -> size(list) == 25);
        assertEquals("在售25", title(list, 24));

        // sorting by price (ascending) starts again from the cheapest
        ((View) binding.houseContainer.findViewById(R.id.sortPrice)).performClick();
        // After sorting by price, house 25 comes first because at 275 it is the cheapest.
        ApiTestServer.await(() -> "在售25".equals(title(list, 0)));

        // Row 0 is now house 225, so the detail intent carries that house, serialized as JSON, in
        // its "houseCode" extra.
        item(list, 0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalmevio.tangshan.controller.house.house_detail.HouseSecondDetailActivity", detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("houseCode").contains("\"houseId\":\"225\",\"houseCode\":\"SH225\""));

        assertEquals(View.VISIBLE, binding.bottomAgent.agentLayout.getVisibility());
        assertEquals("王磊", binding.bottomAgent.agentName.getText().toString());
        binding.bottomAgent.contactButton.performClick();
        // The contact button dials the agent DTO's phone, not anything on the broker object.
        assertEquals("tel:13900000007", shadowOf(app).getNextStartedActivity().getData().toString());
        // The "login" flag is written before the chat button is tapped, so the tap opens the chat
        // screen.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putBoolean("login", true).commit();
        binding.bottomAgent.phoneButton.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        binding.bottomAgent.filingButton.performClick();
        // The filing dialog appears asynchronously, after agent 7's filing has been fetched, and
        // its message contains the license number.
        ApiTestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("ZJ-0007"));
    }

    @Test
    public void rentAndDealListsWithoutTheAgentBar() throws Exception {
        // Rent mode is started without an agent DTO, so the bottom agent bar is expected to stay
        // hidden.
        HouseMoreActivity.startHouseMoreActivity(community(), new HouseDetailCommunity(11, "镜湖花园"), HouseMoreActivity.TYPE_RENT, false);
        ActivityHouseMoreBinding rent = open();
        ApiTestServer.await(() -> size(rent.rvHouse) == 1);
        assertEquals("镜湖花园(在租)", rent.tvTitle.getText().toString());
        assertEquals(View.GONE, rent.bottomAgent.agentLayout.getVisibility());
        item(rent.rvHouse, 0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.dalmevio.tangshan.controller.house.house_detail.HouseRentDetailActivity", detail.getComponent().getClassName());
        // Rent rows open the rent detail screen with the house under "houseRent", not "houseCode".
        assertTrue(detail.getStringExtra("houseRent").contains("\"houseId\":\"301\""));

        HouseMoreActivity.startHouseMoreActivity(community(), new HouseDetailCommunity(11, "镜湖花园"), HouseMoreActivity.TYPE_DEAL, false);
        ActivityHouseMoreBinding deal = open();
        ApiTestServer.await(() -> size(deal.rvHouse) == 1);
        assertEquals("镜湖花园(已成交)", deal.tvTitle.getText().toString());
        TextView dealTitle = item(deal.rvHouse, 0).findViewById(R.id.tvDealTitle);
        // A deal row's title begins with the deal's community name from setUp.
        assertTrue(dealTitle.getText().toString().startsWith("镜湖花园"));

        // a store's deals: no community, no broker
        HouseMoreActivity.startHouseMoreActivity(5, HouseMoreActivity.TYPE_DEAL, true, "44");
        // The store starter needs no list wait here: the fixed title and the hidden bar are set as
        // soon as the screen is created.
        ActivityHouseMoreBinding store = open();
        assertEquals("门店成交房源", store.tvTitle.getText().toString());
        assertEquals(View.GONE, store.bottomAgent.agentLayout.getVisibility());
    }
}

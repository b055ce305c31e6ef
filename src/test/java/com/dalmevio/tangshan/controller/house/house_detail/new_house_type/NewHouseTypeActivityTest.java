/*
 * Robolectric tests for the floor-plan list screen. Each test builds the screen through open(),
 * which parses the TYPES JSON and calls the companion starter. The intent that the starter records
 * on the application's shadow is then relaunched as a real activity. binding() reads the
 * data-binding object off that activity, and row() lays the list out so a row's views can be read.
 * The tests cover tab grouping and counts, the empty-tab page, opening the photo pager at the
 * right photo, calling the agent, and the sign-up web page.
 */
package com.dalmevio.tangshan.controller.house.house_detail.new_house_type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmevio.tangshan.controller.house.house_detail.photo.HouseTypePhotoFragment;
import com.dalmevio.tangshan.controller.webview.WebViewActivity;
import com.dalmevio.tangshan.databinding.ActivityNewHouseTypeBinding;
import com.dalmevio.tangshan.model.bo.data.HouseDetailNew;
import com.dalmevio.tangshan.model.bo.data.WebViewData;
import com.dalmevio.tangshan.model.dto.AgentStatDTO;
import com.dalmevio.tangshan.model.vo.house_detail.MainHouseTypeListVO;
import com.google.gson.Gson;
import com.shaoxing.zzhf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.databinding.FragmentNewHouseTypeBinding;

@RunWith(RobolectricTestRunner.class)
public class NewHouseTypeActivityTest {

    /** Two rooms of 3, one of 4 and none of 5, grouped by room count as the server sends them. */
    private static final String TYPES = "{\"allSize\": 3,"
            + "\"roomType\": [{\"roomType\": \"3室\", \"roomSize\": 2}, {\"roomType\": \"4室\", \"roomSize\": 1}, {\"roomType\": \"5室\", \"roomSize\": 0}],"
            + "\"mainHouseType\": ["
            + " {\"roomType\": \"3室\", \"roomSize\": 2, \"roomList\": ["
            + "   {\"roomCount\": 3, \"hallCount\": 2, \"washroomCount\": 1, \"buildingArea\": 89.0, \"direction\": \"南\", \"basePrice\": 160.9, \"url\": \"u1\"},"
            + "   {\"roomCount\": 3, \"hallCount\": 2, \"washroomCount\": 2, \"url\": \"u2\"}]},"
            + " {\"roomType\": \"4室\", \"roomSize\": 1, \"roomList\": ["
            + "   {\"roomCount\": 4, \"hallCount\": 2, \"washroomCount\": 2, \"buildingArea\": 125.5, \"url\": \"u3\"}]},"
            + " {\"roomType\": \"5室\", \"roomSize\": 0, \"roomList\": []}]}";

    /**
     * Started intents are recorded on this application's shadow, and the tests consume them one at
     * a time with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private NewHouseTypeActivity open(String agentPhone) {
        // A running plain activity is set up before the static starter is called, because that
        // starter takes no context of its own.
        Robolectric.setupActivity(Activity.class);
        // The id "101" and the title reappear as the id and name parameters of the sign-up URL
        // checked at the end of the file.
        HouseDetailNew house = new HouseDetailNew("101", 11, "镜湖花园");
        house.setTitle("镜湖花园");
        // The house's phone is the one the contact button uses: with null here the toast shows,
        // even though the agent DTO below still has a number.
        house.setAgentPhone(agentPhone);
        AgentStatDTO agent = new AgentStatDTO();
        agent.setAgentPhone("4001234567");
        NewHouseTypeActivity.Companion.startNewHouseTypeActivity(new Gson().fromJson(TYPES, MainHouseTypeListVO.class), house, agent);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() runs create, start and resume, so the data binding is inflated and filled before
        // the tests read it.
        return Robolectric.buildActivity(NewHouseTypeActivity.class, intent).setup().get();
    }

    private static ActivityNewHouseTypeBinding binding(Activity activity) {
        // Child 0 of the content frame is the root view inflated by data binding, so its binding
        // can be fetched back from it.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static TextView row(RecyclerView list, int position, int id) {
        // Measuring and laying out in a 1000x2000 box makes the RecyclerView create and bind view
        // holders; without it findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsTheTypesByRoomCountTab() {
        ActivityNewHouseTypeBinding binding = binding(open("4001234567"));
        assertEquals("户型列表", binding.tvTitle.getText().toString());
        // Four tabs are expected: the "all" tab plus one per roomType entry, and that includes the
        // 5-room group whose roomSize is 0. The count 3 in the first title comes from allSize.
        assertEquals(4, binding.tabLayout.getTabCount());
        assertEquals("全部(3)", binding.tabLayout.getTitleView(0).getText().toString());
        assertEquals(3, binding.recyclerView.getAdapter().getItemCount());
        assertEquals("3室2厅1卫", row(binding.recyclerView, 0, R.id.tv_title).getText().toString());
        // The area 89.0 is shown as 89, and the price 160.9 is shown as 160, so the fraction is
        // dropped rather than rounded up.
        assertEquals("建面89㎡", row(binding.recyclerView, 0, R.id.tv_area).getText().toString());
        assertEquals("约160万/套", row(binding.recyclerView, 0, R.id.tv_money).getText().toString());
        // The second 3-room type has no buildingArea in the JSON, so its area text is empty rather
        // than a placeholder.
        assertEquals("", row(binding.recyclerView, 1, R.id.tv_area).getText().toString());

        // Tab 0 is "all" and tab 1 is the 3-room group, so index 2 is the 4-room group, which
        // holds the single type u3.
        binding.tabLayout.getTitleView(2).performClick();
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        assertEquals("4室2厅2卫", row(binding.recyclerView, 0, R.id.tv_title).getText().toString());

        // a tab without rooms shows the empty floor-plan page
        binding.tabLayout.getTitleView(3).performClick();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) binding.recyclerView.getAdapter();
        // The count is 1, not 0, because the library's empty layout is counted as one item.
        assertEquals(1, adapter.getItemCount());
        assertTrue(DataBindingUtil.getBinding(adapter.getEmptyLayout().getChildAt(0)) instanceof FragmentNewHouseTypeBinding);
    }

    @Test
    public void aRowOpensThePhotoPagerAtThatTypesPhoto() {
        NewHouseTypeActivity activity = open("4001234567");
        // The 4-room tab is selected so that its only row is the third type overall.
        binding(activity).tabLayout.getTitleView(2).performClick();
        // row() is called only for its layout side effect, so the view holder exists before it is
        // clicked.
        row(binding(activity).recyclerView, 0, R.id.tv_title);
        binding(activity).recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling the main looper lets the fragment transaction started by the click commit before
        // the fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.houseDetailPhotoFragment);
        assertEquals(HouseTypePhotoFragment.class, pager.getClass());
        // The position is 2 because u3 is third among all types, not first in the filtered tab;
        // the index text shows that position plus one over the total, "3/3".
        assertEquals(2, pager.requireArguments().getInt("PHOTO_POSITION"));
        assertEquals("4室2厅2卫 3/3", ((TextView) pager.requireView().findViewById(R.id.indexText)).getText().toString());
    }

    @Test
    public void contactCallsTheAgentOnlyWhenThereIsAPhone() {
        binding(open("4001234567")).contactAgent.performClick();
        assertEquals("tel:4001234567", shadowOf(app).getNextStartedActivity().getData().toString());

        // A second screen is opened with no house phone, so the click shows a toast instead of
        // starting a dialer.
        binding(open(null)).contactAgent.performClick();
        assertEquals("暂未设置联系方式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpOpensTheOrderPageInTheWebView() {
        binding(open("4001234567")).signUp.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewData data = (WebViewData) page.getSerializableExtra(WebViewActivity.WEB_VIEW_DATA);
        // The URL query carries the house id and its URL-encoded title with type=android, and
        // isTitle is false for this page.
        assertEquals("https://receivable.app.example/client_order.html#/ClientOrder?id=101&name=%E9%95%9C%E6%B9%96%E8%8A%B1%E5%9B%AD&type=android", data.getUrl());
        assertFalse(data.isTitle());
    }
}

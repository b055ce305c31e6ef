/*
 * Checks that SearchRouteEnum.routeSearch opens the list screen for each search code and passes
 * the SearchVO on as the "searchVO" extra. The routed helper returns the class name of the started
 * screen, or null when nothing started. It asserts that the name set on the SearchVO arrives
 * unchanged. Codes 0 and 1 both lead to the sale list and code 9 opens nothing.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.dalmevio.tangshan.controller.home_house_community.HomeCommunityActivity;
import com.dalmevio.tangshan.controller.home_house_new.HouseNewActivity;
import com.dalmevio.tangshan.controller.home_house_sale.HouseSaleActivity;
import com.dalmevio.tangshan.model.vo.SearchVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchRouteEnumTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String routed(int code) {
        SearchVO searchVO = new SearchVO();
        searchVO.setName("镜湖");
        SearchRouteEnum.routeSearch(code, searchVO);
        // Taking the next started intent also removes it, so each routed call sees only its own
        // start.
        android.content.Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // This fails if the SearchVO is not passed as a serializable extra under "searchVO" with
        // its name kept.
        assertEquals("镜湖", ((SearchVO) next.getSerializableExtra("searchVO")).getName());
        return next.getComponent().getClassName();
    }

    @Test
    public void eachCodeOpensItsListScreenAndAnUnknownCodeNone() {
        // screens open from the current activity
        Robolectric.setupActivity(Activity.class);
        assertEquals(HouseSaleActivity.class.getName(), routed(0));
        assertEquals(HouseSaleActivity.class.getName(), routed(1));
        assertEquals(HouseNewActivity.class.getName(), routed(3));
        assertEquals(HomeCommunityActivity.class.getName(), routed(4));
        assertNull(routed(9));
    }
}

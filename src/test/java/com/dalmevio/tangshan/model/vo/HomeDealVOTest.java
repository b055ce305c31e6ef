/*
 * Robolectric tests for HomeDealVO's deal label, built for a deal with three rooms and two living
 * rooms. The label pads or cuts the community name to seven characters and then adds the room
 * counts and the price. A price of 1865.5 is shown masked as "1*5" and is the only coloured text.
 * A price of 95 is shown whole, and a missing price leaves nothing after the price label.
 */
package com.dalmevio.tangshan.model.vo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeDealVOTest {

    /**
     * A live activity gives charSequence a context to resolve the colour of the price span.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Fixes the room counts at 3 and 2, so only the name and price vary between cases.
     */
    private HomeDealVO deal(String community, Float price) {
        HomeDealVO vo = new HomeDealVO();
        vo.setCommunity(community);
        vo.room = 3;
        vo.livingRoom = 2;
        vo.setDealPrice(price);
        return vo;
    }

    @Test
    public void labelMasksThePriceAndColoursOnlyIt() {
        HomeDealVO vo = deal("阳光花园", 1865.5f);

        Spanned label = (Spanned) vo.charSequence(activity, vo);

        // The four-character name is followed by three spaces, which brings it to seven characters
        // before the room counts.
        assertEquals("阳光花园   3室2厅  成交价1*5万元", label.toString());
        ForegroundColorSpan span = label.getSpans(0, label.length(), ForegroundColorSpan.class)[0];
        assertEquals("1*5", label.subSequence(label.getSpanStart(span), label.getSpanEnd(span)).toString());
    }

    @Test
    public void longNamesAreCutAndShortPricesOrNoPriceStayPlain() {
        HomeDealVO vo = deal("滨江国际公寓小区", 95f);
        // An eight-character name is cut to its first four characters plus "···", again seven in
        // total. The two-character name below gets five spaces, also seven.
        assertEquals("滨江国际···  3室2厅  成交价95万元", vo.charSequence(activity, vo).toString());

        HomeDealVO unpriced = deal("湖畔", null);
        assertEquals("湖畔     3室2厅  成交价", unpriced.charSequence(activity, unpriced).toString());
    }
}

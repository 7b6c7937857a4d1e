package com.velvoro.velvoro.food.statistics;

import static org.junit.Assert.assertEquals;

import com.velvoro.velvoro.AppTest;

import org.json.JSONArray;
import org.junit.Test;

public class StatisticsLogUtilTest extends AppTest {

    /**
     * The home cards' show events go to the statistics store, which is emptied when it reaches ten:
     * nine kept from earlier and the first card make ten, so only the second card's event remains.
     */
    @Test
    public void homeCardEventsAreStoredAndClearedAtTen() throws Exception {
        for (int i = 0; i < 9; i++) {
            StatisticsLogUtil.eventDataCollect("home", "home_card", "small", "show", "home", "");
        }
        startHome();
        JSONArray events = StatisticsLogUtil.readBorrowStatistics();
        assertEquals(1, events.length());
        assertEquals("large", events.getJSONObject(0).getString("section_type"));
        assertEquals("home_card", events.getJSONObject(0).getString("section"));
    }
}

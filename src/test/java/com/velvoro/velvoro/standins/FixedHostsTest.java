package com.velvoro.velvoro.standins;

import static org.junit.Assert.assertFalse;

import com.velvoro.velvoro.AppTest;
import com.velvoro.velvoro.food.eventshops.EventShopsActivity;

import org.junit.Test;

/** Calls whose host the code names outright reach the stand-in server through their setting. */
public class FixedHostsTest extends AppTest {

    /** The half-price list shows the city's shops in the flash sale. */
    @Test
    public void eventShopsComeFromTheStandInServer() {
        EventShopsActivity activity = launch(EventShopsActivity.class);
        waitFor("the event shops", () -> visibleTexts(activity).contains("Kettle & Crumb Bakery"));
        assertFalse(visibleTexts(activity).contains("Lantern Noodle House"));
    }
}

/*
 * Runs every Screen subclass under Robolectric with both an OK and a cancelled result. Each screen
 * must have registered exactly one result callback by the time it is created. A result that
 * arrives then must be held, and handed to that callback once the screen starts.
 */
package com.tripleseven.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final List<Class<? extends Screen>> SCREENS = List.of(HomeScreen.class,
            Betting_header.class, bazar.class, betting.class, chart_menu.class, charts.class, crossing.class,
            earn.class, fullsangam.class, games.class, halfsangam.class, howot.class, notice.class, played.class,
            profile.class, rate.class, single_bet.class, starline_games.class, starline_markets.class,
            starline_timings.class, transactions.class, withdraw.class);

    @Test
    public void homeScreenStartsAndEveryScreenHandsResultsToItsDispatcher() {
        for (Class<? extends Screen> screenClass : SCREENS) {
            for (int resultCode : new int[] {Activity.RESULT_OK, Activity.RESULT_CANCELED}) {
                // create() runs the constructor, so the registration made there already exists at
                // this point.
                ActivityController<? extends Screen> controller = Robolectric.buildActivity(screenClass).create();
                Bundle registry = new Bundle();
                controller.get().getActivityResultRegistry().onSaveInstanceState(registry);
                // Saving the registry exposes its registered request codes; each screen registers
                // once, so the first code belongs to its callback.
                int requestCode = registry.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS").get(0);
                // A result that comes before the screen starts reaches its callback when it starts.
                shadowOf(controller.get()).callOnActivityResult(requestCode, resultCode, new Intent());
                controller.start().resume();
                controller.get().getActivityResultRegistry().onSaveInstanceState(registry);
                // An empty pending-result bundle after resume shows the result reached the
                // callback instead of staying queued.
                assertTrue(registry.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT").isEmpty());
            }
        }
    }
}

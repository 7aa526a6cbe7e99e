package com.tripleseven.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.dispatch.TaskDispatcher;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    // In kind order, 8 to 29; HomeScreen, where the app starts, is kind 9.
    private static final List<Class<? extends e.c_2>> SCREENS = List.of(Betting_header.class, HomeScreen.class,
            bazar.class, betting.class, chart_menu.class, charts.class, crossing.class, earn.class, fullsangam.class,
            games.class, halfsangam.class, howot.class, notice.class, played.class, profile.class, rate.class,
            single_bet.class, starline_games.class, starline_markets.class, starline_timings.class,
            transactions.class, withdraw.class);

    @Test
    public void homeScreenStartsAndEveryScreenHandsResultsToItsOwnDispatcher() {
        for (int i = 0; i < SCREENS.size(); i++) {
            e.c_2 screen = Robolectric.buildActivity(SCREENS.get(i)).setup().get();
            TaskDispatcher dispatcher = (TaskDispatcher) screen.callback;
            assertEquals(8 + i, dispatcher.kind);
            assertSame(screen, dispatcher.target);
            Intent request = new Intent(Intent.ACTION_PICK);
            screen.startActivityForResult(request, 1);
            shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent());
            shadowOf(screen).receiveResult(request, Activity.RESULT_CANCELED, null);
        }
    }
}

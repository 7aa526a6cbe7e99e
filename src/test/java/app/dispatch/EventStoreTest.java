/*
 * Runs TaskDispatcher units of work against a real SQLiteEventStore database under Robolectric:
 * raising attempt counts, grouping event metadata and scheduling uploads. The tests write rows
 * straight into the tables that SQLiteEventStore.onCreate defines, so they depend on that schema.
 * Calling getWritableDatabase in the field initializer creates those tables before any test body
 * runs.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import transport.AlarmManagerScheduler;
import transport.SQLiteEventStore;
import transport.WorkInitializer;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SQLiteEventStore store = new SQLiteEventStore(context);
    private final SQLiteDatabase database = store.getWritableDatabase();

    private void addEvent(long id, String backend, int attempts) {
        // Sets _id explicitly so that the assertions can refer to rows by id.
        database.execSQL("INSERT INTO events (_id, backend_name, num_attempts) VALUES (?, ?, ?)", new Object[] {id, backend, attempts});
    }

    @Test
    public void failedAttemptDeletesEventsThatReachSixteenAndStoreCountsTheRest() {
        // After one increment, event 1 goes from 15 to 16 and is deleted, while event 2 goes from
        // 10 to 11 and stays.
        addEvent(1, "cct", 15);
        addEvent(2, "cct", 10);
        new TaskDispatcher("UPDATE events SET num_attempts = num_attempts + 1").apply(database);
        try (Cursor cursor = database.rawQuery("SELECT _id, num_attempts FROM events", null)) {
            assertTrue(cursor.moveToNext());
            assertEquals(2, cursor.getLong(0));
            assertEquals(11, cursor.getInt(1));
            assertEquals(1, cursor.getCount());
        }
        // One event is left; the expected value is written as 1L because assertEquals compares a
        // boxed Long here, and an Integer 1 would not match it.
        assertEquals(1L, new TaskDispatcher(store).execute());
    }

    @Test
    public void metadataIsGroupedByEventId() {
        String insert = "INSERT INTO event_metadata (event_id, name, value) VALUES (?, ?, ?)";
        // Event 1 has two rows and event 2 has one, so the result must gather them into one set
        // per event id, keyed as Long.
        database.execSQL(insert, new Object[] {1, "a", "x"});
        database.execSQL(insert, new Object[] {1, "b", "y"});
        database.execSQL(insert, new Object[] {2, "a", "z"});
        Map<Long, Set<SQLiteEventStore.Metadata>> metadata = new HashMap<>();
        try (Cursor cursor = database.rawQuery("SELECT event_id, name, value FROM event_metadata", null)) {
            new TaskDispatcher(metadata).apply(cursor);
        }
        // Metadata is a record, so the set and map comparisons go by name and value.
        assertEquals(Map.of(1L, Set.of(new SQLiteEventStore.Metadata("a", "x"), new SQLiteEventStore.Metadata("b", "y")), 2L, Set.of(new SQLiteEventStore.Metadata("a", "z"))), metadata);
    }

    @Test
    public void everyContextWithEventsIsScheduledWithAttemptOne() {
        // Robolectric's shadow records the alarms set through AlarmManager without firing them.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        WorkInitializer initializer = new WorkInitializer(store, new AlarmManagerScheduler(context));
        new TaskDispatcher(initializer).execute();
        // With no events there is no active context, so the first run schedules nothing.
        assertEquals(0, alarms.getScheduledAlarms().size());
        // Two cct events and one logs event give two distinct backends; event 2's three attempts
        // do not change the attempt passed, which is 1 for both backends.
        addEvent(1, "cct", 0);
        addEvent(2, "cct", 3);
        addEvent(3, "logs", 0);
        new TaskDispatcher(initializer).execute();
        Set<String> scheduled = new HashSet<>();
        // The two intents differ only in their data, which PendingIntent compares, so each backend
        // keeps its own alarm instead of one replacing the other.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Uri data = shadowOf(alarm.operation).getSavedIntent().getData();
            // fromParts puts the backend in the scheme-specific part and the attempt in the
            // fragment, so cct at attempt 1 reads back as cct#1.
            scheduled.add(data.getSchemeSpecificPart() + "#" + data.getFragment());
        }
        assertEquals(Set.of("cct#1", "logs#1"), scheduled);
    }
}

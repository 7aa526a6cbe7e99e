// Stand-in for the transport runtime's SQLite event store: its schema, the contexts that have events
// and how many events it holds.
package transport;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public final class SQLiteEventStore extends SQLiteOpenHelper implements EventStore {
    public SQLiteEventStore(Context context) {
        super(context, "events.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE event_metadata (event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
    }

    /**
     * Empty in this stub, so a version change leaves the old tables as they are; the transport
     * runtime's schema manager migrates them step by step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public Iterable<TransportContext> loadActiveContexts() {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT DISTINCT backend_name FROM events", null)) {
            while (cursor.moveToNext()) {
                contexts.add(TransportContext.builder().setBackendName(cursor.getString(0)).build());
            }
        }
        return contexts;
    }

    @Override
    public Object countEvents() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "events");
    }

    // A unit of work run against the store's database.
    public interface Function {
        Object apply(Object obj);
    }

    // One metadata pair of an event; the third argument carries nothing.
    public record Metadata(String name, String value) {
        public Metadata(String name, String value, Object unused) {
            this(name, value);
        }
    }
}

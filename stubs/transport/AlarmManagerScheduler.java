// Stand-in for the transport runtime's work scheduler: one alarm through AlarmManager for each
// context and attempt.
package transport;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.datatransport.runtime.TransportContext;

public final class AlarmManagerScheduler {
    private final Context context;

    public AlarmManagerScheduler(Context context) {
        this.context = context;
    }

    // The alarm's data names the backend and, as its fragment, the attempt; it fires 30 s per attempt.
    public void schedule(TransportContext transportContext, int attempt) {
        Intent intent = new Intent().setData(Uri.fromParts("transport", transportContext.getBackendName(), String.valueOf(attempt)));
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Waits a fixed 30 s per attempt here; the transport runtime takes the delay from its
        // scheduler config.
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 30000L * attempt, operation);
    }
}

/*
 * Packs many unrelated callbacks into one class: each constructor stores a target and a fixed kind
 * number, and each interface method switches on that kind, casts the target back and runs one
 * behaviour. Kind 0 sends a gzip-compressed JSON POST for a CctTransportBackend and turns the
 * outcome into a status, a redirect URL and a wait time. Kinds 5 and 6 work on an SQLite database
 * or cursor, and kinds 1 and 2 serve as SynchronizationGuard critical sections. Kind 7 reports
 * Volley errors with a toast, and kinds 8 to 29 handle activity results for screens. Every branch
 * casts target without checking, so a dispatcher must only be passed to the interface its kind
 * serves.
 */
package app.dispatch;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.tripleseven.android.Betting_header;
import com.tripleseven.android.HomeScreen;
import com.tripleseven.android.bazar;
import com.tripleseven.android.betting;
import com.tripleseven.android.chart_menu;
import com.tripleseven.android.charts;
import com.tripleseven.android.crossing;
import com.tripleseven.android.earn;
import com.tripleseven.android.fullsangam;
import com.tripleseven.android.games;
import com.tripleseven.android.halfsangam;
import com.tripleseven.android.howot;
import com.tripleseven.android.notice;
import com.tripleseven.android.played;
import com.tripleseven.android.profile;
import com.tripleseven.android.rate;
import com.tripleseven.android.single_bet;
import com.tripleseven.android.starline_games;
import com.tripleseven.android.starline_markets;
import com.tripleseven.android.starline_timings;
import com.tripleseven.android.transactions;
import com.tripleseven.android.withdraw;

import helpers.AppFlags;
import helpers.RequestHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.encoders.EncodingException;

import encoders.JsonDataEncoder;
import encoders.JsonEncoderConfig;
import encoders.JsonEncoderContext;

import transport.EventStore;
import transport.SQLiteEventStore;
import transport.WorkInitializer;

// Shared callback object; "kind" selects which call site's behaviour runs.
public final class TaskDispatcher implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Response.ErrorListener, ActivityResultCallback  {
    /**
     * Set once by the constructor and never changed. The values used are 0, 1, 2, 5, 6, 7 and 8 to
     * 29, and each switch compares against it.
     */
    public final int kind;
    /**
     * Typed as Object, so each branch casts it back to the class that its kind's constructor
     * accepted. Calling a method that does not match the kind throws ClassCastException.
     */
    public final Object target;

    /**
     * Each screen constructor fixes its own kind, from 8 to 29, and onActivityResult() uses that kind
     * to pick its case.
     */
    public TaskDispatcher(Betting_header owner) {
        this.kind = 8;
        this.target = owner;
    }
    public TaskDispatcher(HomeScreen owner) {
        this.kind = 9;
        this.target = owner;
    }

    public TaskDispatcher(bazar owner) {
        this.kind = 10;
        this.target = owner;
    }

    public TaskDispatcher(betting owner) {
        this.kind = 11;
        this.target = owner;
    }

    public TaskDispatcher(chart_menu owner) {
        this.kind = 12;
        this.target = owner;
    }

    public TaskDispatcher(charts owner) {
        this.kind = 13;
        this.target = owner;
    }

    public TaskDispatcher(crossing owner) {
        this.kind = 14;
        this.target = owner;
    }


    public TaskDispatcher(earn owner) {
        this.kind = 15;
        this.target = owner;
    }
    public TaskDispatcher(fullsangam owner) {
        this.kind = 16;
        this.target = owner;
    }

    public TaskDispatcher(games owner) {
        this.kind = 17;
        this.target = owner;
    }

    public TaskDispatcher(halfsangam owner) {
        this.kind = 18;
        this.target = owner;
    }

    public TaskDispatcher(howot owner) {
        this.kind = 19;
        this.target = owner;
    }


    public TaskDispatcher(notice owner) {
        this.kind = 20;
        this.target = owner;
    }

    public TaskDispatcher(played owner) {
        this.kind = 21;
        this.target = owner;
    }

    public TaskDispatcher(profile owner) {
        this.kind = 22;
        this.target = owner;
    }

    public TaskDispatcher(rate owner) {
        this.kind = 23;
        this.target = owner;
    }

    public TaskDispatcher(single_bet owner) {
        this.kind = 24;
        this.target = owner;
    }

    public TaskDispatcher(starline_games owner) {
        this.kind = 25;
        this.target = owner;
    }

    public TaskDispatcher(starline_markets owner) {
        this.kind = 26;
        this.target = owner;
    }

    public TaskDispatcher(starline_timings owner) {
        this.kind = 27;
        this.target = owner;
    }

    public TaskDispatcher( transactions owner) {
        this.kind = 28;
        this.target = owner;
    }

    public TaskDispatcher(withdraw owner) {
        this.kind = 29;
        this.target = owner;
    }


    /**
     * Kind 5 is for apply() with an SQLiteDatabase argument. The stored string is compiled and run
     * as SQL before the attempt-limit cleanup.
     */
    public TaskDispatcher(String str) {
        this.kind = 5;
        this.target = str;
    }

    /**
     * Kind 6 reaches the default branch of apply(), which expects a Cursor and fills this map in
     * place. The caller reads the results from the map it passed, not from the null return.
     */
    public TaskDispatcher(Map map) {
        this.kind = 6;
        this.target = map;
    }

    /**
     * Kind 0 is for apply() with a CctTransportBackend.HttpRequest. The backend supplies the read
     * timeout and the JSON encoder configuration.
     */
    public TaskDispatcher(CctTransportBackend backend) {
        this.kind = 0;
        this.target = backend;
    }

    /**
     * Kind 2 falls to the default branch of execute(), which schedules each active transport
     * context.
     */
    public TaskDispatcher(WorkInitializer initializer) {
        this.kind = 2;
        this.target = initializer;
    }

    /**
     * Kind 1 makes execute() return the store's event count.
     */
    public TaskDispatcher(EventStore source) {
        this.kind = 1;
        this.target = source;
    }

    /**
     * Kind 7 is the only kind whose target onErrorResponse() can cast, and it supplies the context
     * for the toast.
     */
    public TaskDispatcher(RequestHelper helper) {
        this.kind = 7;
        this.target = helper;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Prints the stack trace and then shows the same short toast for any VolleyError, whatever
        // its cause. Nothing is retried here.
        RequestHelper helper = (RequestHelper) this.target;
        error.printStackTrace();
        Toast.makeText(helper.context, "Check your internet connection", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Object apply(Object obj) {
        // Any Throwable from a branch, including an IOException from getResponseCode() or from
        // reading the response, is caught below and rethrown unchanged. Callers can therefore see
        // checked exceptions that the signature does not declare.
        try {
            switch (this.kind) {
                case 0: {
                    CctTransportBackend backend = (CctTransportBackend) this.target;
                    CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
                    Logging.d("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms (30 s), while the read timeout
                    // comes from the backend.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 comes back
                    // with its Location for the caller to retry against.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is added only when the request carries a key. With a null
                    // key the request is sent without it.
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The JSON body is written through a gzip stream, matching the
                    // Content-Encoding header set above. Leaving this block closes the gzip stream
                    // first, which writes the gzip trailer, before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
                        JsonEncoderConfig config = ((JsonDataEncoder) backend.dataEncoder).config;
                        // A new encoder context is built for each request from the backend's
                        // encoder config. It writes into the buffered writer that wraps the gzip
                        // stream.
                        JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.fallbackEncoder, config.ignoreNullValues, config.indent);
                        encoderContext.add(request.requestBody, false);
                        encoderContext.close();
                        // Flushes the JSON writer into the gzip stream so that buffered text
                        // reaches the body before the streams are closed.
                        encoderContext.jsonWriter.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
                    } catch (EncodingException | IOException e2) {
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                        return new CctTransportBackend.HttpResponse(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
                    }
                    // From here on, failures are outside the catches above. An IOException while
                    // reading the status therefore propagates instead of becoming a 500 or 400
                    // response.
                    int responseCode = connection.getResponseCode();
                    Logging.i("CctTransportBackend", "Status Code: " + responseCode);
                    Logging.i("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    Logging.i("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // If the Location header is missing, the URL constructor throws, and that
                    // exception leaves apply() through sneakyThrow.
                    if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == 307) {
                        return new CctTransportBackend.HttpResponse(responseCode, new URL(connection.getHeaderField("Location")), 0L);
                    }
                    // Any other status other than 200, such as 204 or 503, returns with no
                    // redirect URL and a wait of 0.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
                    }
                    // The response is gunzipped only when the server's Content-Encoding header is
                    // exactly gzip; otherwise the raw stream is parsed. Both streams are closed
                    // when the method returns.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                        // The parsed next-request wait, in milliseconds, is the only value taken
                        // from the body. A 200 response therefore yields status 200, no redirect
                        // URL and that wait.
                        long waitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                        return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
                    }
                }
                case 5: {
                    String statement = (String) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    // The stored statement runs first, so the cleanup that follows sees any rows
                    // it changed.
                    database.compileStatement(statement).execute();
                    // Removes every event whose attempt count has reached 16. A row with 15
                    // attempts stays, and a row with 16 or more is deleted.
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                    return null;
                }
                // Reached for every kind other than 0 and 5. Only a kind 6 dispatcher holds a Map
                // target, so any other kind fails the cast.
                default: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // Reads rows from the cursor's current position until it is exhausted. Column
                    // 0 is the grouping id, and columns 1 and 2 feed the metadata entry.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to Long for the lookup, so the map must be keyed by
                        // Long for existing sets to be found. Example: rows (7, a, b) then (7, c,
                        // d) create the set for 7 on the first row and add to it on the second.
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        // The third Metadata argument is always null here.
                        set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object execute() {
        // Runs as a critical section. Kind 1 returns the count directly, and any other kind is
        // treated as a WorkInitializer, which only a kind 2 dispatcher holds.
        switch (this.kind) {
            case 1:
                return ((EventStore) this.target).countEvents();
            default:
                WorkInitializer initializer = (WorkInitializer) this.target;
                // Calls schedule with 1 for each transport context listed. An empty list makes no calls
                // and still returns null.
                for (TransportContext transportContext : initializer.store.loadActiveContexts()) {
                    initializer.scheduler.schedule(transportContext, 1);
                }
                return null;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Every case behaves alike: on RESULT_OK it reads AppFlags.flag into a local. On any other
        // result code, such as RESULT_CANCELED, it returns at once.
        switch (this.kind) {
            case 8: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 9: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 10: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 11: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 12: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 13: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 14: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 15: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 16: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 17: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 18: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 19: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 20: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 21: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 22: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 23: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 24: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 25: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 26: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 27: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            case 28: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
            // Covers kind 29 from the withdraw constructor, as well as any kind outside 8 to 28.
            default: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Boolean flag = AppFlags.flag;
                }
                return;
            }
        }
    }

    // Rethrows checked exceptions that the implemented method does not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original throwable is thrown unchanged. The declared return type lets apply()
        // write throw sneakyThrow(...), so the compiler treats the branch as ending, though this
        // method never returns.
        throw (T) thrown;
    }
}

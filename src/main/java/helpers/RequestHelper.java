/*
 * Sends GET requests through Volley for a given Context and passes each successful response body,
 * as a String, to the caller's listener.
 */
package helpers;

import android.content.Context;

import app.dispatch.TaskDispatcher;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class RequestHelper {
    public final Context context;

    public RequestHelper(Context context) {
        this.context = context;
    }

    // Queues a GET for url; a failure reaches the TaskDispatcher, which tells the user.
    public void request(String url, Response.Listener<String> listener) {
        // Volley.newRequestQueue builds and starts a new queue on every call, so the request goes
        // out with no further setup.
        Volley.newRequestQueue(context).add(new StringRequest(Request.Method.GET, url, listener, new TaskDispatcher(this)));
    }
}

// Stand-in for the transport runtime's log-response decoder.
package q2;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class s_2 {
    // Reads the reply's JSON object; nextRequestWaitMillis may be a number or a numeric string.
    public static m_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long waitMillis = 0L;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        return new m_2(waitMillis);
    }
}

// Stand-in for the encoders library's object encoder: writes one object's fields through the context.
package z4;

import java.io.IOException;

public interface b_2 {
    void a(Object value, b5.f_2 context) throws IOException;
}

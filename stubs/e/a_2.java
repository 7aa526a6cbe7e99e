// Stand-in for AndroidX's activity result: the result code and the data an activity hands back.
package e;

import android.content.Intent;

public final class a_2 {
    public final int b;
    public final Intent c;

    public a_2(int b, Intent c) {
        this.b = b;
        this.c = c;
    }
}

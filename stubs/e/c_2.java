// Stand-in for AndroidX's component activity and its activity-result API: the registered callback gets each result.
package e;

import android.app.Activity;
import android.content.Intent;

public class c_2 extends Activity {
    public b_2 callback;

    public void a(b_2 callback) {
        this.callback = callback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callback.a(new a_2(resultCode, data));
    }
}

/*
 * Stores the sku on the helper, then calls its a with a new f_2 on the activity's UI thread.
 */
package c.g.o;

import android.app.Activity;

public class a implements h {

    public final b a_5;

    public a(Activity activity) {
        this.a_5 = new b(activity);
    }

    @Override
    public void a(String sku) {
        b helper = this.a_5;
        helper.sku = sku;
        helper.activity.runOnUiThread(() -> helper.a(new f_2(helper)));
    }
}

// Stand-in for MaterialPreferences' Utils (library not served): c = dp to px.
package d.q.a;

import android.content.Context;

public class e_2 {
    public static int c(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

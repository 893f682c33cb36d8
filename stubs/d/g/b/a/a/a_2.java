// Stand-in for the native-ad templates' com.google.android.ads.nativetemplates.NativeTemplateStyle
// (R8 name d.g.b.a.a.a_2); `a` = the main background colour drawable.
package d.g.b.a.a;

import android.graphics.drawable.ColorDrawable;

public class a_2 {
    public ColorDrawable a;
}

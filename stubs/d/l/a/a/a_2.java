// Stands in for com.nabinbhandari.android.permissions.PermissionHandler (R8 name d.l.a.a.a_2):
// b() is onGranted(), called once every asked permission is granted.
package d.l.a.a;

public abstract class a_2 {
    public abstract void b();
}

// Stand-in for the Firebase data-collection-default change event's payload.
package c.a.c;

public class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        a = enabled;
    }
}

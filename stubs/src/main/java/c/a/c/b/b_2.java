// Stand-in for the Firebase event handler.
package c.a.c.b;

public interface b_2<T> {
    void a(a_2<T> event);
}

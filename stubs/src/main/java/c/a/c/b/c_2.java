// Stand-in for the Firebase event publisher.
package c.a.c.b;

public interface c_2 {
    void a(a_2<?> event);
}

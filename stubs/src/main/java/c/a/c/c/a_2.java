// Stand-in for the Firebase provider: gives an instance on get().
package c.a.c.c;

public interface a_2<T> {
    T get();
}

// Stand-in for the Firebase event subscriber: handlers by event type, on a given or the default
// executor.
package c.a.c.b;

import java.util.concurrent.Executor;

public interface d {
    <T> void a(Class<T> type, b_2<? super T> handler);

    <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}

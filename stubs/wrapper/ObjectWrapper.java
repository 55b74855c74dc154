// Stand-in for the ad library: wraps an object.
package wrapper;

public class ObjectWrapper<T> {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}

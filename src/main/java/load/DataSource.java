package load;

/**
 * Where loaded data came from.
 */
public enum DataSource {
    LOCAL
}

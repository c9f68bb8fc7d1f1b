package unnamed;

/**
 * MVP 中的 Model
 */
public interface Model {
}

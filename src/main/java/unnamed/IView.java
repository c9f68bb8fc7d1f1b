package unnamed;

/**
 * MVP 中的 View（界面）
 */
public interface IView {
}

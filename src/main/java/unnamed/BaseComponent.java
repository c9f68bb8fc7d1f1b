/*
 * Subclasses override only initView or initListener; both are empty by default and run in that
 * order.
 */
package unnamed;

/**
 * 用车、请假模块的基础Fragment：在 AbstractComponent 的流程中，initViews() 依次调用 initView()、initListener()
 */
public abstract class BaseComponent extends AbstractComponent {

    @Override
    protected void initViews() {
        initView();
        initListener();
    }

    public void initView() {
    }

    protected void initListener() {
    }
}

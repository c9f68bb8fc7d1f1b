package com.taldedor.intelligentparty.base;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.IView;
import unnamed.Model;

public abstract class BasePresenter<V extends IView> {

    protected V iView;

    /**
     * Each presenter has its own list. getIView returns the first view attached
     * since the last detachView.
     */
    private ArrayList<IView> list;

    //设置绑定的View对象
    public void attachView(IView iView) {
        if (list == null) {
            list = new ArrayList<IView>();
        }
        list.add(iView);
    }

    //销毁已绑定的视图
    public void detachView() {
        if (list != null) {
            list.clear();
            list = null;
        }
    }

    /**
     * After detachView the list is null, so this throws until attachView runs again.
     */
    public V getIView() {
        return (V) list.get(0);
    }

    //注入model
    public abstract HashMap<String, Model> loadModelMap(Model... iModels);

    public abstract HashMap<String, Model> getiModelMap();

}

package com.example.administrator.housedemo.featuer.base;

/**
 * Base of the screens' controllers: the constructor hands the view to bindView, where each
 * controller keeps it.
 */
public abstract class BaseController<V extends IBaseView> {

    public BaseController(V view) {
        bindView(view);
    }

    protected abstract void bindView(V view);
}

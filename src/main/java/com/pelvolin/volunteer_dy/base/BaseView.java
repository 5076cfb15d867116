/*
 * Callbacks a presenter drives: progress, a typed result, an error.
 */
package com.pelvolin.volunteer_dy.base;

//父类的View接口
public interface BaseView<T> {

    void showProgress();

    void dismissProgress();

    void getResult(T list);

    void showError(String e);
}

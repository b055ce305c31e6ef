package com.galveren.basic_lib.base;

import androidx.lifecycle.ViewModel;

/**
 * 类名:  BaseViewModel
 * 功能:  页面 ViewModel 的基类
 */
public class BaseViewModel extends ViewModel {
}

package com.dalmevio.tangshan.model.vo.base;

import java.io.Serializable;

/**
 * 房源列表项的基类
 */
public class HouseVO implements Serializable {
}

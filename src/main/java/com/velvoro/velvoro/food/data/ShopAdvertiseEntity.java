package com.velvoro.velvoro.food.data;

import java.io.Serializable;

/**
 * 商家菜单广告
 */
public class ShopAdvertiseEntity implements Serializable {
}

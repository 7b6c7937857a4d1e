package com.velvoro.velvoro.food.data;

/**
 * 资金管理列表项
 */
public class MoneyManagerItemEntity {
}
